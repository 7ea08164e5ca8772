/*
 * Sums the durations of a TimeSpan list. An empty list returns zero, because reduce would throw on
 * it.
 */
package com.briverex.ticker.util.ext

import com.briverex.ticker.bean.TimeSpan
import org.joda.time.Duration

/**
 * 各 span 时长之和
 */
fun List<TimeSpan>.sumDurations(): Duration {
    return if (isEmpty()) Duration.ZERO else map { it.duration }.reduce { acc, duration -> acc + duration }
}

fun List<TimeSpan>.sumDurationMillis(): Long {
    return if (isEmpty()) 0L else map { it.duration }.reduce { acc, duration -> acc + duration }.millis
}
