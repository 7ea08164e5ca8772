/*
 * Extension functions that format Joda-Time durations, dates and times as display strings, convert
 * between Joda dates, the lunar calendar's Solar and Lunar types and java.util.Calendar, and
 * compute day boundaries, time windows and progress ratios. Locale-aware formats read
 * LocaleHelper.currentLocale on each call. Unit labels come from string resources through
 * Utils.getApp().
 */
package com.briverex.ticker.util.ext

import com.blankj.utilcode.util.Utils
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.briverex.ticker.R
import com.briverex.ticker.util.LocaleHelper
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.PeriodType
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormat
import java.util.Calendar

fun Duration.formatDuration(appendUnit: Boolean = true): String {
    // PeriodType.time() folds whole days into hours, so 26h30m gives hours=26 and minutes=30;
    // seconds are dropped.
    val period = this.toPeriod(PeriodType.time())
    val hours = period.hours
    val minutes = period.minutes

    return buildString {
        // A zero duration lands here and prints "0" with the hours unit.
        if (minutes == 0) {
            append(hours)
            if (appendUnit) {
                append(Utils.getApp().getString(R.string.count_unit_hours))
            }
        }
        else if (hours == 0) {
            append(minutes)
            if (appendUnit) {
                append(Utils.getApp().getString(R.string.count_unit_minute))
            }
        }
        else {
            // Example: 1h20m gives 1 + 20/60 = 1.333, printed as "1.3". The decimal separator
            // follows the default locale.
            append(String.format("%.1f", hours + minutes / 60F))
            if (appendUnit) {
                append(Utils.getApp().getString(R.string.count_unit_hours))
            }
        }
    }
}

fun DateTime.toStartOfDay(): DateTime {
    // The result is in the default time zone, not the receiver's.
    return DateTime(year, monthOfYear, dayOfMonth, 0, 0)
}

/**
 * 获取日期当天的 23:59:59
 */
fun LocalDate.toEndOfDay(): DateTime {
    return this.toDateTime(LocalTime(23, 59, 59))
}

/**
 * 获得当前时间的秒数
 */
fun DateTime.toEpochSeconds(): Long {
    // Integer division truncates toward zero, so -1500 ms gives -1.
    return millis / 1000
}

fun <T : ReadableInstant> T.isBetween(start: ReadableInstant, end: ReadableInstant): Boolean {
    // The interval includes start and excludes end. It throws if end is before start.
    return Interval(start, end).contains(this)
}

fun <T : ReadableInstant> T.isInNearPeriod(): Boolean {
    val now = DateTime.now()
    // The window runs from tomorrow 00:00 (included) to the day after at 00:00 (excluded), so it
    // covers all of tomorrow.
    val nextMonthStart = now.plusDays(1).toLocalDate().toDateTimeAtStartOfDay()
    val nextNextMonthStart = now.plusDays(2).toLocalDate().toDateTimeAtStartOfDay()
    return Interval(nextMonthStart, nextNextMonthStart).contains(this)
}

fun LocalDate.isToday(): Boolean {
    return LocalDate.now() == this
}

fun LocalTime.toHourMinuteString(): String {
    return DateTimeFormat.forPattern("HH:mm").print(this)
}

fun LocalDate.toMonthDayString(): String {
    return DateTimeFormat.forPattern("MM/dd").print(this)
}

fun LocalDate.toDateWithWeekString(withWeek: Boolean = false): String {
    return buildString {
        append(DateTimeFormat.mediumDate().withLocale(LocaleHelper.currentLocale).print(this@toDateWithWeekString))
        if (withWeek) {
            append(" ")
            append(this@toDateWithWeekString.toWeekdayString())
        }
    }
}

/**
 * @param dateType：0: 公历，1: 农历
 */
fun LocalDate.toDateString(dateType: Int = 0): String {
    // Any value other than 1 falls back to the Gregorian date string without a weekday.
    return when (dateType) {
        1 -> {
            this.toLunar().toString()
        }
        else -> {
            this.toDateWithWeekString()
        }
    }
}

fun LocalDate.toWeekdayString(): String {
    return DateTimeFormat.forPattern("E")
            .withLocale(LocaleHelper.currentLocale)
            .print(this)
}

fun DateTime.dateTimeToSolar(): Solar {
    return Solar(this.year, this.monthOfYear, this.dayOfMonth)
}

fun LocalDate.toSolar(): Solar {
    return Solar(this.year, this.monthOfYear, this.dayOfMonth)
}

fun Solar.solarToLocalDate(): LocalDate {
    return LocalDate(this.year, this.month, this.day)
}

fun LocalDate.toLunar(): Lunar {
    return toSolar().lunar
}

/**
 * 进度占比
 */
fun DateTime.progressRatio(targetTime: DateTime, currentTime: DateTime = DateTime.now()) : Float {
    val totalDuration = Duration(this, targetTime)
    val currentDuration = Duration(this, currentTime)
    // Example: start 10:00, target 12:00, now 11:00 gives 0.5. Times outside the span give values
    // below 0 or above 1. A target equal to the start gives Infinity or NaN.
    return currentDuration.millis / totalDuration.millis.toFloat()
}

fun LocalDate.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based. The time-of-day fields keep the current time.
    calendar.set(year, monthOfYear - 1, dayOfMonth)
    return calendar
}
