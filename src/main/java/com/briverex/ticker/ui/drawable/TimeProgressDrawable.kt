/*
 * Renders the ring into a new bitmap on each toBitmap call, from the three values the setters
 * hold; nothing is drawn or kept between calls.
 */
package com.briverex.ticker.ui.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/** A ring of [size] x [size] px showing a percentage, with the number in its middle. */
class TimeProgressDrawable(private val size: Int) {
    private var progress = 0
    private var textColor = Color.WHITE
    private var bgColor = Color.GRAY

    /** Percent, 0..100. */
    fun setProgress(progress: Int) { this.progress = progress.coerceIn(0, 100) }
    fun setTextColor(color: Int) { textColor = color }
    fun setBgColor(color: Int) { bgColor = color }

    fun toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(size.coerceAtLeast(1), size.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The stroke is a tenth of the size, and the arc's rect is inset by half of it so the
        // stroke's outer edge meets the bitmap's edge; at size 200 the stroke is 20 and the rect
        // runs from 10 to 190.
        val stroke = size / 10f
        val rect = RectF(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
        }
        paint.color = bgColor
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = textColor
        // Starts at the top and sweeps clockwise, so 25 percent gives 90 degrees.
        canvas.drawArc(rect, -90f, 360f * progress / 100, false, paint)
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = size / 4f
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText("$progress%", size / 2f, size / 2f - (text.descent() + text.ascent()) / 2, text)
        return bitmap
    }
}
