package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Chart area of the focus page.
 */
class TimeUsageChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)
