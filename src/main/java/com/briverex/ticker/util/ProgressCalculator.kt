/*
 * Computes, for each requested period type, the fraction of that period still remaining from the
 * current moment. Type 0 is the day, 1 the week ending at the start of next Monday, 2 the calendar
 * month and 3 the calendar year. Other type values add no entry to the map keyed by type.
 */
package com.briverex.ticker.util

import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDate

object ProgressCalculator {
    private const val DAY_IN_SECONDES: Float = (60 * 60 * 24).toFloat()
    private const val WEEK_IN_SECONDES = DAY_IN_SECONDES * 7
    /**
     * Day and week are divided by fixed second counts, while month and year are divided by the
     * actual seconds between their start and the next start. At 18:00, type 0 gives 21600 / 86400
     * = 0.25.
     */
    fun calculateProgress(supportTypes: List<Int>, transform: Boolean = true): HashMap<Int, Float> {
        val result = hashMapOf<Int, Float>()
        val now = DateTime.now()
        supportTypes.forEach { type ->
            when (type) {
                0 -> {
                    val endOfDay = LocalDate().plusDays(1)
                    val interval = Interval(now, endOfDay.toDateTimeAtStartOfDay())
                    result[0] = interval.toDuration().standardSeconds / getDayInSeconds()
                }
                1 -> {
                    // Joda dayOfWeek runs from 1 for Monday to 7 for Sunday, so adding 8 minus it
                    // reaches next Monday. On Wednesday, which is 3, that is 5 days ahead.
                    val endOfWeek = now.plusDays(7 - now.dayOfWeek + 1).toLocalDate()
                    val interval = Interval(now, endOfWeek.toDateTimeAtStartOfDay())
                    result[1] = interval.toDuration().standardSeconds / getWeekInSeconds()
                }
                2 -> {
                    val startOfMonth = DateTime(now.year, now.monthOfYear, 1, 0, 0)
                    val endTime = startOfMonth.plusMonths(1)
                    val inter = Interval(startOfMonth, endTime)
                    val resumeInter = Interval(now, endTime)
                    result[2] = resumeInter.toDuration().standardSeconds.toFloat() / inter.toDuration().standardSeconds
                }
                3 -> {
                    val startOfYear = DateTime(now.year, 1, 1, 0, 0)
                    val endTime = startOfYear.plusYears(1)
                    val inter = Interval(startOfYear, endTime)
                    val resumeInter = Interval(now, endTime)
                    result[3] = resumeInter.toDuration().standardSeconds.toFloat() / inter.toDuration().standardSeconds
                }
            }
        }
        return result
    }

    fun getWeekInSeconds(): Float {
        return WEEK_IN_SECONDES
    }

    fun getDayInSeconds(): Float {
        return DAY_IN_SECONDES
    }
}
