package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Background area of an expanded moment card.
 */
class MediaStyleBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
