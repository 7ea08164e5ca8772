package com.briverex.ticker.widget.base

import androidx.annotation.DrawableRes

/**
 * One layout style a widget offers in its settings screen: a preview picture, a name, and the
 * style id that the provider reads from the widget row's layoutStyle.
 */
open class BaseLayoutStyleConfig(
    @DrawableRes private val previewImage: Int,
    val title: String,
    val layoutStyle: Int,
) {
    @DrawableRes
    fun getPreviewImage(): Int = previewImage
}
