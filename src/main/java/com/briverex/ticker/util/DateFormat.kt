package com.briverex.ticker.util

import org.joda.time.DateTime

/** The date time written with a joda pattern such as "MM月dd日". */
fun DateTime.formatWithPattern(pattern: String): String = toString(pattern)
