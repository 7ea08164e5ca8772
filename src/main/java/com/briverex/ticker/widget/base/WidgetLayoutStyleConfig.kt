package com.briverex.ticker.widget.base

import androidx.annotation.DrawableRes

/**
 * A layout style of a moment widget and the settings its screen offers for it. The three
 * settings screens name the same switches differently (enable*, isSupport*, enabledEdit*): each
 * name is taken here and read through the one getter the screen's binding uses. Switches the
 * screen has no row for (shadow, padding, alignment and the like) are accepted and not offered.
 */
class WidgetLayoutStyleConfig(
    @DrawableRes previewId: Int,
    title: String,
    layoutStyle: Int = 0,
    layoutStyleIndex: Int = layoutStyle,
    // Banner names
    enableTextSize: Boolean = false,
    enableTextColor: Boolean = false,
    enableTextStyle: Boolean = false,
    enableBlurRadius: Boolean = false,
    enableBgColor: Boolean = false,
    enableImage: Boolean = false,
    enableShadow: Boolean = false,
    enablePadding: Boolean = false,
    isCornerConfigurable: Boolean = false,
    // Mini names
    isSupportTitle: Boolean = false,
    isSupportDate: Boolean = false,
    isSupportWeekday: Boolean = false,
    isSupportAlign: Boolean = false,
    isSupportBgColor: Boolean = false,
    isSupportKMode: Boolean = false,
    isSupportPaddingY: Boolean = false,
    fontSizeRange: IntRange? = null,
    // Small names
    enabledEditBackgroundImage: Boolean = false,
    enabledEditTextColor: Boolean = false,
    enabledEditBackgroundAlpha: Boolean = false,
    enabledEditTextSize: Boolean = false,
    enabledEditBorderWidth: Boolean = false,
    enabledEditBorderRadius: Boolean = false,
    enabledEditShadow: Boolean = false,
    enabledEditText: Boolean = true,
    enabledEditBackgroundColor: Boolean = false,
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
    val backgroundHeight: Boolean = false

    companion object {
        val DEFAULT_FONT_SIZE_RANGE = 14..56
    }
}
