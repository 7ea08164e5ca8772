package com.briverex.ticker.util

import kotlin.math.abs

/** The magnitude of a count, for showing a count that may be negative (time since a date). */
fun Int.absInt(): Int = abs(this)
