/*
 * Paints the icon in code rather than from a resource. setPlay and setPause only flip one flag and
 * request a redraw, and draw picks the shape from that flag, scaled to whatever bounds the
 * drawable is given. Both shapes share one paint, so alpha and the colour filter apply to either.
 */
package com.briverex.ticker.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.briverex.ticker.R

/**
 * The pause button's icon: two bars while the countdown runs (the button pauses it), a play
 * triangle while it is paused (the button resumes it). The switch is drawn at once.
 */
class PlayPauseDrawable(context: Context) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    /**
     * True draws the two bars and false the triangle; it starts true, so a new icon shows the
     * bars.
     */
    private var running = true

    fun setPlay(animate: Boolean) {
        running = true
        invalidateSelf()
    }

    fun setPause(animate: Boolean) {
        running = false
        invalidateSelf()
    }

    /**
     * Shapes are fractions of the bounds. At 96 x 96 the bars span x 24 to 40.32 and 55.68 to 72
     * over y 19.2 to 76.8, and the triangle's corners are (28.8, 19.2), (76.8, 48) and (28.8,
     * 76.8).
     */
    override fun draw(canvas: Canvas) {
        val b = bounds
        val w = b.width().toFloat()
        val h = b.height().toFloat()
        if (running) {
            canvas.drawRect(b.left + w * 0.25f, b.top + h * 0.2f, b.left + w * 0.42f, b.bottom - h * 0.2f, paint)
            canvas.drawRect(b.left + w * 0.58f, b.top + h * 0.2f, b.left + w * 0.75f, b.bottom - h * 0.2f, paint)
        } else {
            val path = Path().apply {
                moveTo(b.left + w * 0.3f, b.top + h * 0.2f)
                lineTo(b.left + w * 0.8f, b.top + h * 0.5f)
                lineTo(b.left + w * 0.3f, b.bottom - h * 0.2f)
                close()
            }
            canvas.drawPath(path, paint)
        }
    }

    override fun getIntrinsicWidth() = 96

    override fun getIntrinsicHeight() = 96

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
