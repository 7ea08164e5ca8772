/*
 * Inflates its binding into itself, reads the functionTitle attribute and keeps the checked state
 * in a field, which it copies into the binding's selected variable. Each setter pushes one value
 * into the binding and flushes it at once with executePendingBindings, so the view has changed
 * before the setter returns. A click flips the state first and then reports the new value.
 */
package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.briverex.ticker.R
import com.briverex.ticker.databinding.MomentFunctionButtonsBinding

/**
 * A checkable function button of the moment page: icon, title and a check mark, bound through
 * view_moment_function_button. A click flips the checked state and tells the listener.
 */
class MomentFunctionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface OnCheckChangeListener {
        fun onCheckedChanged(isCheck: Boolean, view: MomentFunctionButton)
    }

    private val binding = MomentFunctionButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnCheckChangeListener? = null
    private var checked = false

    val iconView: ImageView
        get() = binding.iconCenter

    init {
        // The binding's checked variable is set to true once here and never changed afterwards.
        // The toggled state lives in selected.
        binding.setChecked(true)
        val styled = context.obtainStyledAttributes(attrs, R.styleable.MomentFunctionButton)
        setTitle(styled.getString(R.styleable.MomentFunctionButton_functionTitle))
        styled.recycle()
        setOnClickListener {
            setChecked(!checked)
            // The listener gets the state after the flip. Calling setChecked from code does not
            // notify it.
            listener?.onCheckedChanged(checked, this)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.setSelected(checked)
        binding.executePendingBindings()
    }

    fun setTitle(title: String?) {
        binding.setTitle(title)
        binding.executePendingBindings()
    }

    fun setShowLeftIcon(show: Boolean) {
        binding.setVisible(show)
        binding.executePendingBindings()
    }

    fun setColor(color: Int) {
        binding.setColor(color)
        binding.executePendingBindings()
    }

    fun setListener(listener: OnCheckChangeListener?) {
        this.listener = listener
    }
}
