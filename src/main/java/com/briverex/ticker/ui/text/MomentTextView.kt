package com.briverex.ticker.ui.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.briverex.ticker.util.FontCache

/**
 * Text view for a moment's time text, in the chosen numerals font.
 */
class MomentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = FontCache.getInstance().currentTypeface
    }
}
