/*
 * An AlertDialog with a row of swatches built once in init, each tagged with its colour. A tap
 * shows that swatch at full scale and the rest at 0.7, then calls the listener with the colour.
 * originalColor is only stored and returned for the caller; the dialog does not select it by
 * itself. The button setters wrap setButton with a string resource and return the dialog for
 * chaining.
 */
package com.briverex.ticker.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.briverex.ticker.R
import com.briverex.ticker.util.ext.dpToPx

/**
 * Picks a colour from a palette (R.array.time_progress_colors and the default theme colour). A tap
 * selects the swatch, shown full size, and tells the listener at once; buttons are set as on an
 * AlertDialog.Builder.
 */
class ColorPickerDialog(context: Context) : AlertDialog(context) {
    /**
     * Starts at 0 and is only changed by setOriginalColor.
     */
    private var originalColor = 0
    private var listener: ((ColorPickerDialog, Int) -> Unit)? = null
    private val swatches = LinearLayout(context)

    init {
        // The palette array comes first, and the default theme colour is appended as the last
        // swatch.
        val colors = context.resources.getIntArray(R.array.time_progress_colors).toList() +
            ContextCompat.getColor(context, R.color.black_space_shuttle)
        for (color in colors) {
            swatches.addView(View(context).apply {
                // The tag lets setSelectedColor find this swatch by colour value.
                tag = color
                background = ColorDrawable(color)
                setOnClickListener {
                    setSelectedColor(color)
                    listener?.invoke(this@ColorPickerDialog, color)
                }
            }, LinearLayout.LayoutParams(40.dpToPx(), 40.dpToPx()).apply { setMargins(8.dpToPx(), 16.dpToPx(), 0, 0) })
        }
        // The swatch row is the dialog's custom view.
        setView(swatches)
    }

    fun setOnColorChangedListener(listener: ((ColorPickerDialog, Int) -> Unit)?) {
        this.listener = listener
    }

    fun setOriginalColor(color: Int) {
        originalColor = color
    }

    fun getOriginalColor() = originalColor

    fun setSelectedColor(color: Int) {
        for (i in 0 until swatches.childCount) {
            val swatch = swatches.getChildAt(i)
            // The tag is compared by value. A colour outside the palette leaves every swatch at
            // 0.7, and a colour listed twice enlarges both swatches.
            val scale = if (swatch.tag == color) 1f else 0.7f
            swatch.scaleX = scale
            swatch.scaleY = scale
        }
    }

    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener) = button(BUTTON_POSITIVE, text, listener)

    fun setNegativeButton(@StringRes text: Int, listener: DialogInterface.OnClickListener) = button(BUTTON_NEGATIVE, text, listener)

    fun setNeutralButton(@StringRes text: Int, listener: DialogInterface.OnClickListener) = button(BUTTON_NEUTRAL, text, listener)

    private fun button(which: Int, @StringRes text: Int, listener: DialogInterface.OnClickListener): ColorPickerDialog {
        // The resource is resolved to text here, and the listener receives the AlertDialog's
        // button click.
        setButton(which, context.getString(text), listener)
        return this
    }
}
