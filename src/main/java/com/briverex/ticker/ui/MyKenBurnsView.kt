package com.briverex.ticker.ui

import android.content.Context
import android.util.AttributeSet
import com.flaviofaria.kenburnsview.KenBurnsView

/**
 * The app's Ken Burns picture background.
 */
class MyKenBurnsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    KenBurnsView(context, attrs, defStyleAttr)
