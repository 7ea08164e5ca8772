/*
 * Formats Joda DateTime values as locale medium dates and 24-hour times, and parses Chinese lunar
 * date text into a Lunar. Parsing drops the leap marker, then reads the year before the year
 * marker, the last two characters as the day, and the remaining month name, and resolves the month
 * through LunarYear.
 */
package com.briverex.ticker.util

import com.nlf.calendar.I18n
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object LunarDateUtil {
  private val TRADITIONAL_MONTHS = arrayOf(
    "", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊",
  )
  private val NUMBERED_MONTHS = arrayOf(
    "", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二",
  )

  fun formatDate(date: DateTime): String {
    val simpleDateFormat = DateTimeFormat.mediumDate()
    return simpleDateFormat.withLocale(LocaleHelper.currentLocale).print(date)
  }

  fun parseLunarDate(lunarString: String): Lunar {
    // The lunar library fills its number and day names in the language set here; the text parsed is Chinese.
    I18n.setLanguage("chs")
    val newLunarDateStr = StringBuilder(lunarString)

    val index = newLunarDateStr.indexOf(ContactsHelper.yearMarker())
    if (index == -1) {
      throw RuntimeException("wrong lunar date format:$lunarString")
    }
    val index2 = newLunarDateStr.indexOf("闰")
    val leap = index2 > -1
    if (leap) {
      newLunarDateStr.delete(index2, index2 + 1)
    }

    val yearString = newLunarDateStr.substring(0, index)
    // delete(0, index + 1) removes the year together with the one-character year marker.
    newLunarDateStr.delete(0, index + 1)

    // each year character is mapped to its digit and the digits are joined
    val yearNumberString = yearString.toCharArray().map {
      LunarUtil.NUMBER.indexOf(it.toString()).toString()
    }.reduce { total, next -> total + next }

    // If the marker is the first character, the year part is empty and reduce throws. Otherwise
    // each character becomes one digit, so digits 2, 0, 2 and 3 join to 2023.
    val year = yearNumberString.toInt()

    val monthDay = newLunarDateStr.substring(newLunarDateStr.length - 2)
    newLunarDateStr.delete(newLunarDateStr.length - 2, newLunarDateStr.length)
    // If the month suffix is absent, indexOf gives -1 and deleteCharAt throws.
    newLunarDateStr.deleteCharAt(newLunarDateStr.indexOf("月"))

    val day = LunarUtil.DAY.indexOf(monthDay)
    val monthString = newLunarDateStr.toString()

    // Both tables start with an empty entry, so an entry's index equals its month number; for
    // example, the eleventh entry gives 11. An empty remainder matches index 0.
    var month = TRADITIONAL_MONTHS.indexOf(monthString)
    if (month == -1) {
      month = NUMBERED_MONTHS.indexOf(monthString)
    }
    if (month == -1) {
      throw RuntimeException("wrong lunar date format:$lunarString")
    }
    val lunarYear = LunarYear(year)
    // a leap month is looked up with a negative month number
    var lunarMonth = if (leap) lunarYear.getMonth(-1 * month) else lunarYear.getMonth(month)
    // When the year has no leap month with that number, the plain month is used instead.
    if (lunarMonth == null) {
      lunarMonth = lunarYear.getMonth(month)
    }
    val lunarDay = lunarMonth.month

    return Lunar(year, lunarDay, day)
  }

  fun formatTime(dateTime: DateTime): String {
    val timeFormat = DateTimeFormat.forPattern("HH:mm")
    return timeFormat.print(dateTime)
  }
}
