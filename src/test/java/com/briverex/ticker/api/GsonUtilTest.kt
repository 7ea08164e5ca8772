/*
 * Checks the Gson from GsonUtil: Joda dates, times and durations travel as epoch milliseconds,
 * nulls read as null and are left out when writing, and Moment's labels are not serialised.
 */
package com.briverex.ticker.api

import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.Moment
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class GsonUtilTest {
    private val gson = GsonUtil.getGson()

    @Test
    fun readsEpochMillisAndNullDates() {
        // 86400000 ms is one day, so solarDate reads as 1970-01-02; 3600000 ms is one hour, read
        // as 01:00.
        val m = gson.fromJson(
            """{"uuid":"u1","createAt":1000,"deleteAt":null,"solarDate":86400000,"time":3600000,"type":"BIRTHDAY"}""",
            WebMoment::class.java
        )
        assertEquals(1000L, m.createAt.millis)
        assertNull(m.deleteAt)
        assertEquals(LocalDate(1970, 1, 2), m.solarDate)
        assertEquals(LocalTime(1, 0), m.time)
        assertEquals(MomentType.BIRTHDAY, m.type)
    }

    @Test
    fun writesEpochMillisUtcDatesAndOmitsNulls() {
        val zone = DateTimeZone.getDefault()
        // The default zone is moved off UTC so that a local-midnight encoding would give a
        // different number; LocalDate must still encode as midnight UTC, 86400000. The finally
        // restores the zone.
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Shanghai"))
        try {
            val m = WebMoment()
            m.solarDate = LocalDate(1970, 1, 2)
            assertEquals(86400000L, gson.toJsonTree(m).asJsonObject.get("solarDate").asLong)
        } finally {
            DateTimeZone.setDefault(zone)
        }
        val span = WebTimeSpan()
        span.startAt = DateTime(1000L)
        // 90 seconds encode as 90000 ms; deleteAt was never set, so the key is absent rather than
        // null.
        span.duration = Duration.standardSeconds(90)
        val json = gson.toJsonTree(span).asJsonObject
        assertEquals(1000L, json.get("startAt").asLong)
        assertEquals(90000L, json.get("duration").asLong)
        assertFalse(json.has("deleteAt"))
    }

    @Test
    fun skipsLabelsOfMoment() {
        assertFalse(gson.toJsonTree(Moment()).asJsonObject.has("labels"))
    }
}
