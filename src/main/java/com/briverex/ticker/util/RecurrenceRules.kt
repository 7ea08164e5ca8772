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
import org.joda.time.c_2
import org.joda.time.t_2

object RecurrenceRules {

    fun daily(interval: Int = 1): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.DAILY).apply {
            L(interval)
        }
        return RecurrenceRule(builder.p())
    }

    fun weekly(
        dayOfWeek: DayOfWeek,
        interval: Int = 1
    ): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.WEEKLY).apply {
            s(dayOfWeek)
            L(interval)
        }
        return RecurrenceRule(builder.p())
    }

    fun monthly(
        @IntRange(from = 1, to = 31) dayOfMonth: Int
    ): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.MONTHLY).apply {
            A(dayOfMonth)
        }
        return RecurrenceRule(builder.p())
    }

    fun yearly(
        @IntRange(from = 1, to = 12) month: Int,
        @IntRange(from = 1, to = 31) dayOfMonth: Int
    ): RecurrenceRule {
        val builder = Recurrence.Builder(Frequency.YEARLY).apply {
            y(month)
            A(dayOfMonth)
        }
        return RecurrenceRule(builder.p())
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

    fun nextDate(rule: RecurrenceRule, date: t_2): t_2? {
        // The iterator runs in the device's default time zone, so changing that zone can move
        // which instant each occurrence lands on.
        val iterator = rule.getDateIterator(date.c1(), TimeZone.getDefault())
        // Null only when the rule yields no occurrence at all from the start date.
        return if (iterator.hasNext()) {
            // Skip occurrences that lie before the current moment.
            iterator.advanceTo(c_2.l1().x())
            val date = iterator.next()
            t_2(date.time)
        } else {
            null
        }
    }

    fun nextDateFromText(rule: String, date: t_2): t_2? {
        // Any parse failure propagates to the caller rather than giving null.
        return nextDate(parse(rule), date)
    }

    fun parse(value: String): RecurrenceRule {
        val scribe = RecurrenceRuleScribe()
        val ctx = ParseContext()
        // Rules are read with iCalendar 2.0 syntax, matching what format writes, so text from
        // format parses back.
        ctx.setVersion(ICalVersion.V2_0)
        return scribe.parseText(value, null, ICalParameters(), ctx)
    }

    fun format(rule: RecurrenceRule): String? {
        // The declared type allows null, so callers must handle a missing string.
        return RecurrenceRuleScribe().writeText(
            rule,
            WriteContext(ICalVersion.V2_0, TimezoneInfo(), null)
        )
    }

    fun RecurrenceRule.toText(): String? {
        return format(this)
    }
}
