package com.briverex.ticker.widget.base

import androidx.annotation.DrawableRes

/**
 * A layout style of a time-progress widget and what its settings screen offers. The two screens
 * pass differently named switches; the ones the screen has rows for are read through its
 * binding's getters, the rest (image, font size, time/date text) are accepted and not offered.
 * Both screens' ranges are the corner radius range, as their rows' defaults (radius 16) show.
 */
class ProgressLayoutStyleConfig(
    @DrawableRes previewImage: Int,
    title: String,
    layoutStyle: Int,
    isSupportBgImage: Boolean = false,
    isSupportOpacity: Boolean = true,
    isSupportFontSize: Boolean = false,
    fontSizeRange: IntRange? = null,
    withImage: Boolean = false,
    withTime: Boolean = false,
    withDescribe: Boolean = false,
    withDate: Boolean = false,
    withProgress: Boolean = true,
    exampleRange: IntRange? = null,
) : BaseLayoutStyleConfig(previewImage, title, layoutStyle) {
    val timeProgressType: Boolean = true
    val moment: Boolean = true
    val backgroundAlpha: Boolean = isSupportOpacity
    val backgroundColor: Boolean = true
    val textColor: Boolean = true
    val cornerRadius: Boolean = true
    val cornerRadiusRange: IntRange = fontSizeRange ?: exampleRange ?: 0..40
}
