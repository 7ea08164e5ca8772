package com.briverex.ticker.util.ext

/** A view's padding as it was before any window inset was added to it. */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
