package com.briverex.ticker.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.briverex.ticker.R

/**
 * Chart area of the focus page: one bar for each day, as high as the time timed that day.
 */
class TimeUsageChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }

    /** The time of each day, oldest first. */
    var values: List<Long> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val max = values.maxOrNull()?.takeIf { it > 0 } ?: return
        val barWidth = width.toFloat() / values.size
        values.forEachIndexed { i, value ->
            val top = height * (1 - value.toFloat() / max)
            canvas.drawRect(i * barWidth + barWidth / 5, top, (i + 1) * barWidth - barWidth / 5, height.toFloat(), barPaint)
        }
    }
}
