package com.briverex.ticker.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Draws a home-screen widget's background, a filled rounded rectangle of [width] x [height] px,
 * into a bitmap for RemoteViews.
 */
class WidgetBackground(private val width: Int, private val height: Int) {
    private var color = Color.WHITE
    private var alpha = 255
    private var topRadius = 0f
    private var bottomRadius = 0f
    private var topOnly = false

    fun setColor(color: Int) { this.color = color }
    fun setBgColor(color: Int) = setColor(color)
    fun setBackgroundColor(color: Int) = setColor(color)

    /** Opacity 0..255, applied on top of the colour's own alpha. */
    fun setAlpha(alpha: Int) { this.alpha = alpha.coerceIn(0, 255) }
    fun setBackgroundAlpha(alpha: Int) = setAlpha(alpha)

    fun setCornerRadius(radius: Float) = setCornerRadii(radius, radius)
    fun setCornerRadius(radius: Int) = setCornerRadius(radius.toFloat())

    /** Radius of the two top corners and of the two bottom corners, in px. */
    fun setCornerRadii(top: Float, bottom: Float) {
        topRadius = top
        bottomRadius = bottom
    }

    /** A title bar sits on top of another piece: only its top corners are rounded. */
    fun setTopOnly(topOnly: Boolean) { this.topOnly = topOnly }
    fun setTitleBar(titleBar: Boolean) = setTopOnly(titleBar)

    fun build(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@WidgetBackground.color
            alpha = Color.alpha(this@WidgetBackground.color) * this@WidgetBackground.alpha / 255
        }
        val bottom = if (topOnly) 0f else bottomRadius
        val radii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottom, bottom, bottom, bottom)
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radii, Path.Direction.CW)
        }
        Canvas(bitmap).drawPath(path, paint)
        return bitmap
    }

    fun createBitmap(): Bitmap = build()
}
