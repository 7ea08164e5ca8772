package com.briverex.ticker.widget.base

import androidx.annotation.DrawableRes

/**
 * A layout style of a time-progress widget and what its settings screen offers. The two screens
 * pass differently named switches; all are kept, and the rows the screen's binding shows are
 * read from them: a style drawing the time progress of every period (withTime) has no progress
 * type row, opacity follows isSupportOpacity. Image, font size and date text have no row.
 * Both screens' ranges are the corner radius range, as their rows' defaults (radius 16) show.
 */
class ProgressLayoutStyleConfig(
    @DrawableRes previewImage: Int,
    title: String,
    layoutStyle: Int,
    val isSupportBgImage: Boolean = false,
    val isSupportOpacity: Boolean = true,
    val isSupportFontSize: Boolean = false,
    fontSizeRange: IntRange? = null,
    val withImage: Boolean = false,
    val withTime: Boolean = false,
    val withDescribe: Boolean = false,
    val withDate: Boolean = false,
    val withProgress: Boolean = true,
    exampleRange: IntRange? = null,
) : BaseLayoutStyleConfig(previewImage, title, layoutStyle) {
    val timeProgressType: Boolean = !withTime
    val moment: Boolean = true
    val backgroundAlpha: Boolean = isSupportOpacity
    val backgroundColor: Boolean = true
    val textColor: Boolean = true
    val cornerRadius: Boolean = true
    val cornerRadiusRange: IntRange = fontSizeRange ?: exampleRange ?: 0..40
}
