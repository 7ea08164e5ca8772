/*
 * Countdown display formats, each with an id, mapped to Joda-Time period types without
 * milliseconds. The companion converts formats to and from integers and cycles through them. The
 * nested converter stores a format in ObjectBox as its id.
 */
package com.briverex.ticker.bean.enumeration

import io.objectbox.converter.PropertyConverter
import org.joda.time.PeriodType

enum class CountdownFormatType(val id: Int) {
    YDHms(0),
    DHms(1),
    YMDHms(2),
    YWDHms(3),
    YMWDHms(4),
    Hms(5),
    ms(6),
    s(7),
    ;

    /**
     * YMDHms falls to the else branch, which keeps years, months, days and time fields.
     */
    fun toPeriodType(): PeriodType = when (this) {
        YDHms -> PeriodType.yearDayTime().withMillisRemoved()
        DHms -> PeriodType.dayTime().withMillisRemoved()
        YMWDHms -> PeriodType.standard().withMillisRemoved()
        YWDHms -> PeriodType.yearWeekDayTime().withMillisRemoved()
        Hms -> PeriodType.time().withMillisRemoved()
        ms -> PeriodType.time().withHoursRemoved().withMillisRemoved()
        s -> PeriodType.seconds().withMillisRemoved()
        else -> PeriodType.yearMonthDayTime().withMillisRemoved()
    }

    companion object {
        fun intValueOf(countdownFormatType: CountdownFormatType) = when (countdownFormatType) {
            YDHms -> 1
            DHms -> 2
            YWDHms -> 3
            YMWDHms -> 4
            Hms -> 5
            ms -> 6
            s -> 7
            else -> 0
        }

        /**
         * Returns the entry whose id equals i; 0 and any unknown value give YDHms.
         */
        fun valueOf(i: Int) = when (i) {
            1 -> DHms
            2 -> YMDHms
            3 -> YWDHms
            4 -> YMWDHms
            5 -> Hms
            6 -> ms
            7 -> s
            else -> YDHms
        }

        /**
         * With includeHMS false, YMWDHms (4) steps to Hms, ms and s, which are all skipped, then
         * wraps to YDHms. The recursion stops there because YDHms is never skipped.
         */
        fun nextType(type: CountdownFormatType, includeHMS: Boolean): CountdownFormatType {
            val nextType = valueOf((type.id + 1) % 8)

            // Formats made only of hours, minutes and seconds are skipped unless included
            return if (includeHMS || (Hms != nextType && ms != nextType && s != nextType)) {
                nextType
            } else {
                nextType(nextType, includeHMS)
            }
        }
    }

    class CountdownFormatTypeConverter : PropertyConverter<CountdownFormatType, Int> {
        override fun convertToDatabaseValue(entityProperty: CountdownFormatType?): Int {
            // A null format is stored as YDHms's id.
            return entityProperty?.id ?: YDHms.id
        }

        override fun convertToEntityProperty(databaseValue: Int?): CountdownFormatType {
            if (databaseValue == null) {
                return YDHms
            }
            // Scans by id; an unknown stored value falls back to YDHms.
            for (format in CountdownFormatType.values()) {
                if (format.id == databaseValue) {
                    return format
                }
            }
            return YDHms
        }
    }
}
