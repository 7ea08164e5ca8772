package com.briverex.ticker.util.ext

import com.briverex.ticker.util.absInt
import org.joda.time.DurationFieldType
import org.joda.time.MutablePeriod

/**
 * Mutates the receiver in place, one field at a time over its own field types.
 */
fun MutablePeriod.normalizeFields() {
    fieldTypes.forEach {
        set(it, get(it).absInt())
    }
}

/**
 * 是否包含时间字段
 */
fun MutablePeriod.hasTimeFields(): Boolean {
    return hours != 0 ||
            minutes != 0 ||
            seconds != 0 ||
            millis != 0
}

/**
 * 是否包含年月日
 */
fun MutablePeriod.hasDateFields(): Boolean {
    return years != 0 ||
            months != 0 ||
            days != 0
}

/**
 * 是否包含公历时间字段
 */
fun MutablePeriod.hasCalendarFields(): Boolean {
    // This checks whether the period type supports these fields, not whether their values are
    // nonzero.
    return isSupported(DurationFieldType.years()) ||
            isSupported(DurationFieldType.months()) ||
            isSupported(DurationFieldType.weeks())
}

/** The period runs backwards (its end is before its start): one of its fields is negative. */
fun MutablePeriod.isNegative(): Boolean = values.any { it < 0 }

/** The period counts whole days or more: one of its year, month, week or day fields is set. */
fun MutablePeriod.isOverADay(): Boolean = years != 0 || months != 0 || weeks != 0 || days != 0

/** The period's type counts days and no smaller unit. */
fun MutablePeriod.isDaysOnly(): Boolean = isSupported(DurationFieldType.days()) &&
        !isSupported(DurationFieldType.hours()) &&
        !isSupported(DurationFieldType.minutes()) &&
        !isSupported(DurationFieldType.seconds())
