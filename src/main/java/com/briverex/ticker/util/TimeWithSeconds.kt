package com.briverex.ticker.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** The time of day with seconds, e.g. 09:05:30 (for logs of exact alarm times). */
fun formatTimeWithSeconds(dateTime: DateTime): String =
    DateTimeFormat.forPattern("HH:mm:ss").print(dateTime)
