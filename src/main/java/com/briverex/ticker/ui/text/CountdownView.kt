package com.briverex.ticker.ui.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.FontCache
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * Days, hours, minutes and seconds between now and a moment's target time, one item per unit,
 * refreshed every second between onResume and onPause; the values in the chosen numerals font.
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val units = intArrayOf(R.string.unit_day, R.string.unit_h, R.string.unit_min, R.string.unit_s)
    private val items = units.map { unit ->
        LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(TextView(context).apply { typeface = FontCache.getInstance().currentTypeface })
            addView(TextView(context).apply { setText(unit) })
            this@CountdownView.addView(this)
        }
    }
    private var moment: Moment? = null
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            update()
            if (running) postDelayed(this, 1000L)
        }
    }

    init {
        gravity = Gravity.CENTER
        setItemOrientation(VERTICAL)
    }

    fun setMoment(moment: Moment?) {
        this.moment = moment
        update()
    }

    fun onResume() {
        running = true
        removeCallbacks(tick)
        post(tick)
    }

    fun onPause() {
        running = false
        removeCallbacks(tick)
    }

    fun setItemOrientation(orientation: Int) {
        items.forEach { it.orientation = orientation }
    }

    /** The same padding on all four sides, in px. */
    fun setPadding(padding: Int) = setPadding(padding, padding, padding, padding)

    fun setTextSizes(valueSize: Float, unitSize: Float) {
        items.forEach {
            (it.getChildAt(0) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSize)
            (it.getChildAt(1) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, unitSize)
        }
    }

    fun setItemMargins(left: Int, top: Int, right: Int, bottom: Int) {
        items.forEach { (it.layoutParams as LayoutParams).setMargins(left, top, right, bottom) }
        requestLayout()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(tick)
    }

    private fun update() {
        val date = moment?.targetDate
        // Before the target the view counts down; after it, the time since.
        val seconds = if (date == null) 0L else Math.abs(
            date.toDateTime(moment?.time ?: LocalTime.MIDNIGHT).millis - DateTime.now().millis) / 1000L
        val values = longArrayOf(seconds / 86400L, seconds / 3600L % 24L, seconds / 60L % 60L, seconds % 60L)
        items.forEachIndexed { i, item -> (item.getChildAt(0) as TextView).text = values[i].toString() }
    }
}
