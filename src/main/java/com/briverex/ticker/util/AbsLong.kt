package com.briverex.ticker.util

/** The magnitude of this value, e.g. a delay computed in either order. */
fun Long.absLong(): Long = kotlin.math.abs(this)
