/*
 * Data-binding adapters that grow a view's padding or bottom margin by the system window insets.
 * Both adapters go through applyInsetsListener. It records the view's padding once, installs an
 * insets listener that passes that recorded padding to a callback on every dispatch, and then asks
 * for insets right away or when the view attaches. The padding adapter adds insets to the recorded
 * values, so repeated dispatches replace the padding rather than stack it. The margin adapter
 * instead uses the view tag so the margin is added only once.
 */
package com.briverex.ticker.util.ext

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.BarUtils

@BindingAdapter(
    value = ["paddingLeftSystemWindowInsets", "paddingTopSystemWindowInsets", "paddingRightSystemWindowInsets", "paddingBottomSystemWindowInsets"],
    requireAll = false
)
/**
 * With requireAll false, unset attributes arrive as false. The top side is handled by BarUtils as
 * a margin equal to the status bar height, so a view with only top set gets no listener at all.
 */
fun applyPaddingSystemWindowInsets(
    view: View,
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean
) {
    if (applyTop) BarUtils.addMarginTopEqualStatusBarHeight(view)
    if (!applyTop || applyLeft || applyRight || applyBottom) view.applyInsetsListener { v, windowInsets, padding ->
        val systemWindowInsetLeft = if (applyLeft) windowInsets.systemWindowInsetLeft else 0
        val systemWindowInsetRight = if (applyRight) windowInsets.systemWindowInsetRight else 0
        val systemWindowInsetBottom = if (applyBottom) windowInsets.systemWindowInsetBottom else 0
        v.setPadding(
            padding.left + systemWindowInsetLeft,
            // The top inset is applied as a margin above, so it is not added to the padding.
            padding.top,
            padding.right + systemWindowInsetRight,
            padding.bottom + systemWindowInsetBottom,
        )
    }
}

@BindingAdapter("marginBottomSystemWindowInsets", requireAll = false)
fun View.applyMarginBottomSystemWindowInsets(applyBottom: Boolean) {
    applyInsetsListener { v, windowInsets, padding ->
        // The tag records that the inset margin was already added, so it is applied only once
        if (tag == null) {
            val systemWindowInsetBottom = if (applyBottom) windowInsets.systemWindowInsetBottom else 0
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin += systemWindowInsetBottom
            tag = systemWindowInsetBottom
        }
    }
}

fun View.applyInsetsListener(f: (v: View, windowInsets: WindowInsets, padding: Padding) -> Unit) {
    // The padding is read before the listener exists, so each dispatch starts from the XML
    // padding: left 16 plus inset 24 gives 40 every time, not 40 then 64.
    val initialPadding = getInitialPadding(this)
    setOnApplyWindowInsetsListener { v, windowInsets ->
        f(v, windowInsets, initialPadding)
        // The insets are returned unconsumed, so child views still receive them.
        windowInsets
    }
    requestInsetsWhenAttached()
}

private fun getInitialPadding(view: View) =
    Padding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

/**
 * Insets are only dispatched to attached views, so a detached view waits for attach. The one-shot
 * listener then removes itself so the request happens once.
 */
fun View.requestInsetsWhenAttached() {
    when {
        isAttachedToWindow -> requestApplyInsets()
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
