// Stand-in for EasyFloat (princekin-f/EasyFloat, not served here): float windows added to the WindowManager and kept by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import kotlin.math.abs

class EasyFloat {

    private class FloatWindow(val root: FloatFrame, val view: View, val params: WindowManager.LayoutParams, val callbacks: FloatCallbacks)

    /** The window's root: while dragging is on, a drag beyond the touch slop moves the window. */
    @SuppressLint("ViewConstructor")
    private class FloatFrame(context: Context, val params: WindowManager.LayoutParams) : FrameLayout(context) {
        var dragEnable = false
        var sidePattern: SidePattern? = null
        private val slop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0
        private var startY = 0

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (!dragEnable) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    startX = params.x
                    startY = params.y
                }
                MotionEvent.ACTION_MOVE -> return abs(ev.rawX - downX) > slop || abs(ev.rawY - downY) > slop
            }
            return false
        }

        /** Offsets are taken from the left edge, as for a window placed with START gravity. */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (!dragEnable) return super.onTouchEvent(ev)
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // The window is not held inside the screen while it is dragged, unlike the
                    // library, which stops it at the screen edges.
                    params.x = startX + (ev.rawX - downX).toInt()
                    params.y = startY + (ev.rawY - downY).toInt()
                    windowManager(context).updateViewLayout(this, params)
                }
                // Only RESULT_HORIZONTAL is handled, and the window jumps straight to the nearer
                // edge, while the library also supports its other side patterns and animates the
                // move.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                    val screenWidth = resources.displayMetrics.widthPixels
                    params.x = if (params.x + width / 2 < screenWidth / 2) 0 else screenWidth - width
                    windowManager(context).updateViewLayout(this, params)
                }
            }
            return true
        }
    }

    class Builder internal constructor(private val context: Context) {
        private var showPattern = ShowPattern.ALL_TIME
        private var sidePattern: SidePattern? = null
        private var immersionStatusBar = false
        private var animator: OnFloatAnimator? = null
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var tag: String? = null
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var dragEnable = true
        private var widthMatch = false
        private var heightMatch = false
        private val callbacks = FloatCallbacks()

        /** Windows here are application overlays, so they show over every app. */
        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        /** Lets the window reach over the status bar. */
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = apply { this.immersionStatusBar = immersionStatusBar }

        fun setAnimator(animator: OnFloatAnimator?) = apply { this.animator = animator }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.Builder().builder() }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            if (windows.containsKey(key)) {
                callbacks.createResult?.invoke(false, "a float window tagged $key is already shown", null)
                return
            }
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                format = PixelFormat.RGBA_8888
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    (if (immersionStatusBar) WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS else 0)
                width = if (widthMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                height = if (heightMatch) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = this@Builder.gravity
                x = offsetX
                y = offsetY
            }
            val root = FloatFrame(context, params)
            root.dragEnable = dragEnable
            root.sidePattern = sidePattern
            val view = LayoutInflater.from(context).inflate(layoutId, root, false)
            root.addView(view)
            invokeView?.invoke(view)
            // Nothing checks the overlay permission first: the library asks for it when it is
            // missing, but this stub only reports the failure through createResult.
            try {
                windowManager(context).addView(root, params)
            } catch (e: RuntimeException) {
                // For example, no permission to draw over other apps.
                callbacks.createResult?.invoke(false, e.message, null)
                return
            }
            windows[key] = FloatWindow(root, view, params, callbacks)
            animator?.enterAnim(view)?.start()
            callbacks.createResult?.invoke(true, null, view)
        }
    }

    companion object {
        private const val DEFAULT_TAG = "default"
        private val windows = HashMap<String, FloatWindow>()

        private fun windowManager(context: Context) = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        fun dismiss(tag: String? = null) {
            val window = windows.remove(tag ?: DEFAULT_TAG) ?: return
            // The window is removed at once and no exit animation runs, unlike the library, which
            // plays the animator's exit animation before it removes the window.
            windowManager(window.root.context).removeView(window.root)
            window.callbacks.dismiss?.invoke()
        }

        @JvmStatic
        fun show(tag: String? = null) {
            windows[tag ?: DEFAULT_TAG]?.root?.visibility = View.VISIBLE
        }

        /** Lays the window out again, for example after its content changed size. */
        @JvmStatic
        fun updateFloat(tag: String? = null) {
            val window = windows[tag ?: DEFAULT_TAG] ?: return
            windowManager(window.root.context).updateViewLayout(window.root, window.params)
        }

        @JvmStatic
        fun getFloatView(tag: String? = null): View? = windows[tag ?: DEFAULT_TAG]?.view
    }
}
