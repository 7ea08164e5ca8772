/*
 * Builds iCalendar recurrence rules for a few fixed frequencies and finds the next date a rule
 * produces. Each builder function wraps a biweekly Recurrence in a RecurrenceRule. parse and
 * format convert between rules and iCalendar 2.0 text, so a rule stored as text can go back
 * through nextDateFromText. nextDate starts a date iterator at the given local date and skips
 * ahead to the present moment. It uses the JVM default time zone for both the start and the
 * result.
 */
package com.briverex.ticker.util

import androidx.annotation.IntRange
import biweekly.ICalVersion
import biweekly.io.ParseContext
import biweekly.io.TimezoneInfo
import biweekly.io.WriteContext
import biweekly.io.scribe.property.RecurrenceRuleScribe
import biweekly.parameter.ICalParameters
import biweekly.property.RecurrenceRule
import biweekly.util.DayOfWeek
import biweekly.util.Frequency
import biweekly.util.Recurrence
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.LocalDate

object RecurrenceRules {

    fun daily(interval: Int = 1): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.DAILY).apply {
            // An interval of 2 makes the rule fire every second day.
            interval(interval)
        }
        return RecurrenceRule(builder.build())
    }

    fun weekly(
        dayOfWeek: DayOfWeek,
        interval: Int = 1
    ): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.WEEKLY).apply {
            byDay(dayOfWeek)
            interval(interval)
        }
        return RecurrenceRule(builder.build())
    }

    fun monthly(
        @IntRange(from = 1, to = 31) dayOfMonth: Int
    ): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.MONTHLY).apply {
            // No interval is set, so the rule repeats every month on this day of the month.
            byMonthDay(dayOfMonth)
        }
        return RecurrenceRule(builder.build())
    }

    fun yearly(
        @IntRange(from = 1, to = 12) month: Int,
        @IntRange(from = 1, to = 31) dayOfMonth: Int
    ): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.YEARLY).apply {
            // Month and day together fix one calendar date per year; for example, 3 and 15 give
            // every March 15.
            byMonth(month)
            byMonthDay(dayOfMonth)
        }
        return RecurrenceRule(builder.build())
    }

    // 1..6 map to Monday..Saturday; any other value is Sunday.
    fun DayOfWeek.toDayOfWeek(
        @IntRange(from = 1, to = 7) dayNumber: Int
    ): DayOfWeek {
        val dayOfWeek = when (dayNumber) {
            1 -> DayOfWeek.MONDAY
            2 -> DayOfWeek.TUESDAY
            3 -> DayOfWeek.WEDNESDAY
            4 -> DayOfWeek.THURSDAY
            5 -> DayOfWeek.FRIDAY
            6 -> DayOfWeek.SATURDAY
            else -> DayOfWeek.SUNDAY
        }
        return dayOfWeek
    }

    fun nextDate(rule: RecurrenceRule, date: LocalDate): LocalDate? {
        // The start is midnight of the given date in the default zone, so occurrences are counted
        // from that day.
        val iterator = rule.getDateIterator(date.toDate(), TimeZone.getDefault())
        // Null when the rule yields no occurrence from the start date, or none after now (an end
        // date or count that has passed).
        return if (iterator.hasNext()) {
            // Skip occurrences that lie before the current moment.
            iterator.advanceTo(DateTime.now().toDate())
            if (!iterator.hasNext()) return null
            val date = iterator.next()
            // Turns the occurrence's epoch millis back into a date in the default zone, the same
            // zone used for the start.
            LocalDate(date.time)
        } else {
            null
        }
    }

    fun nextDateFromText(rule: String, date: LocalDate): LocalDate? {
        return nextDate(parse(rule), date)
    }

    fun parse(value: String): RecurrenceRule {
        val scribe = RecurrenceRuleScribe()
        val ctx = ParseContext()
        // Parsing as version 2.0 matches the version that format writes.
        ctx.setVersion(ICalVersion.V2_0)
        return scribe.parseText(value, null, ICalParameters(), ctx)
    }

    fun format(rule: RecurrenceRule): String? {
        // The write context has no time zone data, so only the rule's own text is produced.
        return RecurrenceRuleScribe().writeText(
            rule,
            WriteContext(ICalVersion.V2_0, TimezoneInfo(), null)
        )
    }

    fun RecurrenceRule.toText(): String? {
        return format(this)
    }
}
