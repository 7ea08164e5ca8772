package com.briverex.ticker.ui.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.briverex.ticker.util.FontCache

/**
 * Text view for a moment's time text in list items, in the numeral font chosen in the settings
 * (FontCache's current typeface), following it while attached.
 */
open class MomentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), FontCache.TypefaceListener {

    init {
        typeface = FontCache.getInstance().currentTypeface
    }

    override fun onTypefaceChanged(typeface: Typeface) {
        setTypeface(typeface)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        typeface = FontCache.getInstance().currentTypeface
        FontCache.getInstance().addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FontCache.getInstance().removeListener(this)
    }
}
