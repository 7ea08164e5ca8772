package com.briverex.ticker.bean

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** An event read from a calendar for import; two events with the same name and start are one. */
data class SimpleCalendarEvent(val name: String, var startTime: DateTime) {
    var isAllDay: Boolean = false
    var note: String? = null
    var rrule: String? = null

    /** The start as shown in the import list: the date, and the time unless it is all-day. */
    val timeString: String
        get() = DateTimeFormat.forPattern(if (isAllDay) "yyyy-MM-dd" else "yyyy-MM-dd HH:mm").print(startTime)
}
