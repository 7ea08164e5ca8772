package com.rtugeek.percentprogressbar

import java.text.NumberFormat

class CircularPercentProgressBar {
    private object PercentFormatFactory : () -> NumberFormat {
        /**
         * Fresh instance per call, since NumberFormat isn't thread-safe; uses current default
         * locale.
         */
        override fun invoke() = NumberFormat.getPercentInstance()
    }
}
