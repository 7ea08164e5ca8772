package com.briverex.ticker.util

import biweekly.util.DayOfWeek
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RecurrenceRulesTest {

    @Test
    fun theNextOccurrenceIsTheRuleDayAfterTodayAndTheTextReadsBack() {
        val today = LocalDate.now()
        // Weekly on Monday, from a Monday long ago: the next one is a Monday within the coming week.
        val next = RecurrenceRules.nextDate(RecurrenceRules.weekly(DayOfWeek.MONDAY), LocalDate(2020, 1, 6))!!
        assertEquals(DateTimeConstants.MONDAY, next.dayOfWeek)
        assertTrue(next.isAfter(today) && !next.isAfter(today.plusDays(7)))

        // The written rule parses back to the same occurrences: yearly on 29 February lands only on leap days.
        val text = RecurrenceRules.format(RecurrenceRules.yearly(2, 29))!!
        val leap = RecurrenceRules.nextDateFromText(text, LocalDate(2020, 2, 29))!!
        assertEquals(2, leap.monthOfYear)
        assertEquals(29, leap.dayOfMonth)
        assertTrue(leap.isAfter(today))

        // A rule whose occurrences have all passed has no next date.
        assertNull(RecurrenceRules.nextDateFromText("FREQ=DAILY;COUNT=2", LocalDate(2020, 1, 1)))
    }
}
