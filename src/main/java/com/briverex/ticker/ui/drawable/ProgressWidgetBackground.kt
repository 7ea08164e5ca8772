package com.briverex.ticker.ui.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

/**
 * The time-progress widget's background bitmap of [width] x [height] px: a rounded rectangle of
 * the background colour, filled from the left to [setProgress] with a gradient, a soft shade
 * after the fill's edge, and an outline.
 */
class ProgressWidgetBackground(private val width: Int, private val height: Int) {
    private var backgroundColor = Color.LTGRAY
    private var cornerRadius = 0f
    private var strokeWidth = 0f
    private var strokeAlpha = 1f
    private var shade = 0f
    private var progress = 0f
    private var gradientStart = Color.GRAY
    private var gradientEnd = Color.DKGRAY
    private var clipToBounds = false

    fun setBackgroundColor(color: Int) { backgroundColor = color }
    fun setCornerRadius(radius: Int) { cornerRadius = radius.toFloat() }
    /** Outline width, in twentieths of the height. */
    fun setStrokeWidth(width: Float) { strokeWidth = width }
    fun setStrokeAlpha(alpha: Float) { strokeAlpha = alpha.coerceIn(0f, 1f) }
    /** Width of the soft edge after the fill, as a fraction of the width. */
    fun setShade(shade: Float) { this.shade = shade.coerceAtLeast(0f) }
    /** Filled part, 0..1. */
    fun setProgress(progress: Float) { this.progress = progress.coerceIn(0f, 1f) }
    fun setGradient(start: Int, end: Int) {
        gradientStart = start
        gradientEnd = end
    }
    fun setClipToBounds(clip: Boolean) { clipToBounds = clip }

    fun build(): Bitmap {
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        val shape = Path().apply { addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW) }
        if (clipToBounds) canvas.clipPath(shape)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = backgroundColor
        canvas.drawPath(shape, paint)

        val fillEnd = w * progress
        paint.shader = LinearGradient(0f, 0f, fillEnd.coerceAtLeast(1f), 0f, gradientStart, gradientEnd, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, fillEnd, h.toFloat(), paint)
        val shadeEnd = fillEnd + w * shade
        if (shadeEnd > fillEnd) {
            paint.shader = LinearGradient(fillEnd, 0f, shadeEnd, 0f, gradientEnd, gradientEnd and 0x00FFFFFF, Shader.TileMode.CLAMP)
            canvas.drawRect(fillEnd, 0f, shadeEnd, h.toFloat(), paint)
        }
        paint.shader = null

        if (strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth * h / 20f
            paint.color = gradientEnd
            paint.alpha = (255 * strokeAlpha).toInt()
            canvas.drawPath(shape, paint)
        }
        return bitmap
    }
}
