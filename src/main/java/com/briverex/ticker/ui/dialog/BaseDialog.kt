/*
 * A Dialog whose own content is the fixed dialog_base frame. Every setContentView overload is
 * redirected into the frame's content slot, so callers' views sit between the header and the
 * button row. Buttons are shown by the setter that gives them a listener, and each setter returns
 * the dialog for chaining. Several methods are plain aliases. Dismissing also dismisses an
 * attached target dialog.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.briverex.ticker.R

/**
 * The app's dialog frame: a coloured header with an icon, the caller's content, and up to three
 * buttons (action, cancel, confirm) that appear once a listener is set.
 */
open class BaseDialog(context: Context) : Dialog(context) {

    /**
     * Inflated without a parent, so layout params on the root of dialog_base are not applied.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.dialog_base, null)
    private val content: FrameLayout = root.findViewById(R.id.layout_content)
    private var targetDialog: Dialog? = null

    /**
     * The slot holds at most one view: the setter clears it first, and null leaves it empty.
     */
    var contentView: View?
        get() = if (content.childCount > 0) content.getChildAt(0) else null
        /**
         * Renamed on the JVM because the setter's default name, setContentView(View), would clash
         * with the override below.
         */
        @JvmName("putContentView")
        set(view) {
            content.removeAllViews()
            if (view != null) content.addView(view)
        }

    init {
        // super is needed here: this class's setContentView would put root inside its own child
        // content.
        super.setContentView(root)
    }

    fun setThemeColor(color: Int) {
        root.findViewById<View>(R.id.layout_header).setBackgroundColor(color)
    }

    fun setHeaderColor(color: Int) = setThemeColor(color)

    fun setIconRes(@DrawableRes res: Int) {
        root.findViewById<ImageView>(R.id.img_header_icon).setImageResource(res)
    }

    fun setIcon(@DrawableRes res: Int) = setIconRes(res)

    fun setHeaderIcon(@DrawableRes res: Int) = setIconRes(res)

    fun setContentLayout(@LayoutRes layout: Int) {
        // Inflated against content with attachToRoot false, so FrameLayout params from the XML
        // apply, and the setter adds the view exactly once.
        contentView = LayoutInflater.from(context).inflate(layout, content, false)
    }

    fun setCustomView(view: View) {
        contentView = view
    }

    override fun setContentView(view: View) {
        contentView = view
    }

    override fun setContentView(@LayoutRes layoutResID: Int) = setContentLayout(layoutResID)

    /**
     * The passed params are dropped; the view goes into the slot as it is.
     */
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        contentView = view
    }

    fun findView(id: Int): View = root.findViewById(id)

    /**
     * A null text keeps whatever label the layout gives the button.
     */
    private fun button(id: Int, text: CharSequence?, listener: (View) -> Unit): BaseDialog {
        root.findViewById<Button>(id).apply {
            if (text != null) this.text = text
            visibility = View.VISIBLE
            setOnClickListener(listener)
        }
        return this
    }

    fun setPositiveButton(@StringRes text: Int, listener: (View) -> Unit) =
        button(R.id.btn_positive, context.getString(text), listener)

    fun setNegativeButton(@StringRes text: Int, listener: (View) -> Unit) =
        button(R.id.btn_negative, context.getString(text), listener)

    fun setNegativeButton(text: CharSequence, listener: (View) -> Unit) =
        button(R.id.btn_negative, text, listener)

    /** A third button, left of cancel and confirm. */
    fun setAction(text: String, listener: (View) -> Unit) = button(R.id.btn_action, text, listener)

    /**
     * Shows confirm with its label from the layout, unchanged.
     */
    fun setOnConfirmListener(listener: (View) -> Unit) = button(R.id.btn_positive, null, listener)

    /** Shows the cancel button; without a listener it just closes the dialog. */
    fun setCancelListener(listener: ((View) -> Unit)?) =
        button(R.id.btn_negative, null, listener ?: { dismiss() })

    /** The target dialog is closed together with this one. */
    fun attachTo(target: Dialog?): BaseDialog {
        targetDialog = target
        return this
    }

    fun setTargetDialog(target: Dialog?) = attachTo(target)

    fun showDialog() = show()

    fun dismissDialog() = dismiss()

    /** Shows the progress bar and stops the buttons while a request runs. */
    fun showLoading() {
        // All three buttons are disabled, shown or not; nothing in this class enables them again.
        root.findViewById<View>(R.id.progress_loading).visibility = View.VISIBLE
        listOf(R.id.btn_action, R.id.btn_negative, R.id.btn_positive).forEach {
            root.findViewById<View>(it).isEnabled = false
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after this dialog closes. A BaseDialog target passes dismissal on to its own target
        // in turn.
        targetDialog?.dismiss()
    }
}
