package com.briverex.ticker.widget.base

import androidx.annotation.DrawableRes

/**
 * A layout style of a moment widget and the settings its screen offers for it. The three
 * settings screens name the same switches differently (enable*, isSupport*, enabledEdit*): each
 * is kept, and the rows the screen's binding shows are read from them through one getter each.
 * Switches the screen has no row for (shadow, alignment, border width and the like) are kept and
 * not offered.
 */
class WidgetLayoutStyleConfig(
    @DrawableRes previewId: Int,
    title: String,
    layoutStyle: Int = 0,
    layoutStyleIndex: Int = layoutStyle,
    // Banner names
    val enableTextSize: Boolean = false,
    val enableTextColor: Boolean = false,
    val enableTextStyle: Boolean = false,
    val enableBlurRadius: Boolean = false,
    val enableBgColor: Boolean = false,
    val enableImage: Boolean = false,
    val enableShadow: Boolean = false,
    val enablePadding: Boolean = false,
    val isCornerConfigurable: Boolean = false,
    // Mini names
    val isSupportTitle: Boolean = false,
    val isSupportDate: Boolean = false,
    val isSupportWeekday: Boolean = false,
    val isSupportAlign: Boolean = false,
    val isSupportBgColor: Boolean = false,
    val isSupportKMode: Boolean = false,
    val isSupportPaddingY: Boolean = false,
    fontSizeRange: IntRange? = null,
    // Small names
    val enabledEditBackgroundImage: Boolean = false,
    val enabledEditTextColor: Boolean = false,
    val enabledEditBackgroundAlpha: Boolean = false,
    val enabledEditTextSize: Boolean = false,
    val enabledEditBorderWidth: Boolean = false,
    val enabledEditBorderRadius: Boolean = false,
    val enabledEditShadow: Boolean = false,
    val enabledEditText: Boolean = true,
    val enabledEditBackgroundColor: Boolean = false,
    textSizeRange: IntRange? = null,
) : BaseLayoutStyleConfig(previewId, title, layoutStyleIndex) {

    /** The style draws a moment, so one can be picked. */
    val moment: Boolean = enabledEditText
    val fontSize: Boolean = enableTextSize || enabledEditTextSize || fontSizeRange != null
    val fontSizeRange: IntRange = fontSizeRange ?: textSizeRange ?: DEFAULT_FONT_SIZE_RANGE
    val textColor: Boolean = enableTextColor || enabledEditTextColor || isSupportBgColor
    val backgroundColor: Boolean = enableBgColor || isSupportBgColor || enabledEditBackgroundColor
    val backgroundAlpha: Boolean = enabledEditBackgroundAlpha
    val backgroundImage: Boolean = enableImage || enabledEditBackgroundImage
    val backgroundBlur: Boolean = enableBlurRadius
    val cornerRadius: Boolean = isCornerConfigurable || enabledEditBorderRadius
    /** Vertical padding: the background can be drawn taller than the text. */
    val backgroundHeight: Boolean = isSupportPaddingY || enablePadding

    companion object {
        val DEFAULT_FONT_SIZE_RANGE = 14..56
    }
}
