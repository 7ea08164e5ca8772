package com.briverex.ticker.ui.moment

import android.graphics.Color
import androidx.lifecycle.ViewModel

/** The colours a moment's screen gives its function bar: the bar's tint and the buttons' colour. */
class MomentStyle : ViewModel() {
    var backgroundColor: Int = Color.WHITE
    var buttonColor: Int = Color.DKGRAY
}
