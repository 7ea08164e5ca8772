package com.briverex.ticker.util.ext

import com.briverex.ticker.util.absInt
import org.joda.time.DurationFieldType
import org.joda.time.MutablePeriod

/**
 * Mutates the receiver in place, one field at a time over its own field types.
 */
fun MutablePeriod.normalizeFields() {
    fieldTypes.forEach {
        J(it, T(it).absInt())
    }
}

/**
 * 是否包含时间字段
 */
fun MutablePeriod.hasTimeFields(): Boolean {
    return o0() != 0 ||
            l0() != 0 ||
            n0() != 0 ||
            h0() != 0
}

/**
 * 是否包含年月日
 */
fun MutablePeriod.hasDateFields(): Boolean {
    return i0() != 0 ||
            k0() != 0 ||
            m0() != 0
}

/**
 * 是否包含公历时间字段
 */
fun MutablePeriod.hasCalendarFields(): Boolean {
    // This checks whether the period type supports these fields, not whether their values are
    // nonzero.
    return isSupported(DurationFieldType.l()) ||
            isSupported(DurationFieldType.g()) ||
            isSupported(DurationFieldType.j())
}
