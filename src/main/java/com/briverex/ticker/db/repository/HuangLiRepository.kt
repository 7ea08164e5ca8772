/*
 * Stores Huangli day records whose localDate is held as start-of-day epoch millis, and looks them
 * up by id, by date, or for the next future day that has status 1.
 */
package com.briverex.ticker.db.repository

import com.briverex.ticker.bean.Huangli
import com.briverex.ticker.bean.Huangli_
import com.briverex.ticker.db.DBBox
import org.joda.time.LocalDate

object HuangLiRepository {

    private val box = DBBox.huangLiBox

    fun exists(id: Long): Boolean {
        return box.contains(id)
    }

    /**
     * Each candidate costs one extra findByDate query for its previous day; the first candidate
     * kept is returned, or null when none remain.
     */
    fun findNextVacation(): Huangli? {
        val now = LocalDate.now()
        // Matching is strictly greater than today's start-of-day millis, so today itself is never
        // a candidate.
        val countDate = now.toDateTimeAtStartOfDay().millis
        return box.query()
            .greater(Huangli_.localDate, countDate)
            .equal(Huangli_.status, 1)
            .build()
            .find()
            .filter {
                // 前一天状态同为 1 的日期不计入，只保留连续区间的第一天
                val nonWorkDay = findByDate(it.localDate.minusDays(1))?.status == 1
                // A previous day with no stored record gives null, which is not equal to 1, so
                // that day is kept.
                !nonWorkDay
            }
            .firstOrNull()
    }

    fun removeAll() {
        box.removeAll()
    }

    fun put(huangli: Huangli) {
        box.put(huangli)
    }


    fun findByDate(date: LocalDate): Huangli? {
        val localDate = date.toDateTimeAtStartOfDay().millis
        return box.query()
            .equal(Huangli_.localDate, localDate)
            .build()
            .findFirst()
    }
}
