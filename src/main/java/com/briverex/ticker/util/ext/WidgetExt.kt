package com.briverex.ticker.util.ext

import android.graphics.Color
import android.widget.RemoteViews

/** Colour helpers of the home-screen widgets. */
object ColorExt {
    /** [color] with its alpha replaced by [fraction] of full opacity, e.g. 0.5f gives 0x80. */
    fun withAlpha(color: Int, fraction: Float): Int =
        color.withAlpha((fraction.coerceIn(0f, 1f) * 255).toInt())
}

/** This colour with its alpha replaced by [alpha], 0..255. */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

/** This colour with each RGB channel scaled by [factor] (below 1 darker, above 1 lighter); alpha is kept. */
fun Int.adjustBrightness(factor: Float): Int {
    fun channel(value: Int) = (value * factor).toInt().coerceIn(0, 255)
    return Color.argb(Color.alpha(this), channel(Color.red(this)), channel(Color.green(this)), channel(Color.blue(this)))
}

/** [dp] in pixels of this device. */
fun dpToPx(dp: Int): Int = dp.dpToPx()

/** Sets one text colour on each of the views [ids]. */
fun RemoteViews.setTextColors(ids: List<Int>, color: Int) {
    ids.forEach { setTextColor(it, color) }
}

@JvmName("setTextColorsOf")
fun setTextColors(views: RemoteViews, ids: List<Int>, color: Int) = views.setTextColors(ids, color)
