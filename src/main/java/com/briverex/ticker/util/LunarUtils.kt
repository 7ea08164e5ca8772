package com.briverex.ticker.util

import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear

object LunarUtils {
    /**
     * The lunar date for a month number that may run past the year's twelfth month (it then goes
     * on into the next years). A negative month is a leap month, taken as the plain month in a
     * year without that leap month. With [clampDay], a day past the month's last day becomes the
     * last day, as the 30th of a 29-day month.
     */
    fun checkLunar(year: Int, month: Int, day: Int, clampDay: Boolean): Lunar {
        val y = if (month < 0) year else year + Math.floorDiv(month - 1, 12)
        val m = when {
            month > 0 -> Math.floorMod(month - 1, 12) + 1
            LunarYear.fromYear(year).getMonth(month) != null -> month
            else -> -month
        }
        val d = if (clampDay) minOf(day, LunarMonth.fromYm(y, m).dayCount) else day
        return Lunar.fromYmd(y, m, d)
    }
}
