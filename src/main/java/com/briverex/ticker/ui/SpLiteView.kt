package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Decorative view of the anniversary page.
 */
class SpLiteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)
