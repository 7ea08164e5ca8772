package com.briverex.ticker.util

import org.junit.Assert.assertEquals
import org.junit.Test

class LunarDatesTest {

    @Test
    fun aContactsLunarDateParsesToItsMonthAndLunarMonthsRollOver() {
        // 2020 has a leap fourth month: the leap mark picks it (the lunar calendar's month -4).
        val leap = LunarDateUtil.parseLunarDate("二〇二〇年闰四月初八")
        assertEquals(listOf(2020, -4, 8), listOf(leap.year, leap.month, leap.day))
        val plain = LunarDateUtil.parseLunarDate("二〇二〇年冬月十五")
        assertEquals(listOf(2020, 11, 15), listOf(plain.year, plain.month, plain.day))

        // A monthly lunar moment moved past the twelfth month goes on into the next year, and the
        // 30th becomes the last day of a 29-day month.
        val next = LunarUtils.checkLunar(2020, 13, 1, true)
        assertEquals(listOf(2021, 1, 1), listOf(next.year, next.month, next.day))
        val shortMonth = (1..12).first { com.nlf.calendar.LunarMonth.fromYm(2021, it).dayCount == 29 }
        val clamped = LunarUtils.checkLunar(2021, shortMonth, 30, true)
        assertEquals(29, clamped.day)
    }
}
