/*
 * Int and Double helpers that convert between dp, px and sp using the system display metrics. They
 * also pick random numbers and format colors and percentages.
 */
package com.briverex.ticker.util.ext

import android.content.res.Resources
import android.graphics.Color
import java.util.Random
import kotlin.math.roundToInt

fun Int.dpToPx(): Int {
    val scale: Float = Resources.getSystem().displayMetrics.density
    return (this * scale).roundToInt()
}

fun Int.pxToSp(): Int {
    val scaleDensity = Resources.getSystem().displayMetrics.scaledDensity
    return (this / scaleDensity).roundToInt()
}

fun Int.randomInt() = Random().nextInt(this)

fun Int.colorAlpha() = Color.alpha(this)

/**
 * The mask drops alpha, so 0x80FF0000 prints "#FF0000".
 */
fun Int.toHexColor() = String.format("#%06X", 0xFFFFFF and this)

fun Double.toPercentString() = String.format("%.0f%%", this * 100)
