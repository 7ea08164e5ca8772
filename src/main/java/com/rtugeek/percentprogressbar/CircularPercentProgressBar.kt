package com.rtugeek.percentprogressbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.text.NumberFormat

/** The circular progress view of the (not served) PercentProgressBar library; layouts hold it. */
class CircularPercentProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private object PercentFormatFactory : () -> NumberFormat {
        /**
         * Fresh instance per call, since NumberFormat isn't thread-safe; uses current default
         * locale.
         */
        override fun invoke() = NumberFormat.getPercentInstance()
    }
}
