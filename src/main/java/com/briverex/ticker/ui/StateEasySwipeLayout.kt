package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of the swipeable moment item layouts; it holds the item's content.
 */
class StateEasySwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
