package com.briverex.ticker.ui.text

import android.content.Context
import android.util.AttributeSet

/**
 * Text view for the countdown numbers of a moment item, in the chosen numeral font.
 */
class FontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MomentTextView(context, attrs, defStyleAttr)
