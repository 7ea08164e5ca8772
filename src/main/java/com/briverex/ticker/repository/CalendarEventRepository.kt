/*
 * Wraps the ObjectBox box of CalendarEvent entities in stateless functions that look up, save and
 * delete events by id or by instance; every save through here first stamps updateAt with the
 * current time.
 */
package com.briverex.ticker.repository

import com.briverex.ticker.bean.CalendarEvent
import com.briverex.ticker.db.DBBox
import org.joda.time.DateTime

object CalendarEventRepository {
    fun isValidEventId(eventId: Long): Boolean {
        // Ids below 1 are rejected before the box is read, so 0 or a negative id returns false
        // without a lookup.
        return eventId >= 1 && DBBox.calendarEventBox[eventId] != null
    }

    fun getCalendarEvent(eventId: Long): CalendarEvent? {
        return DBBox.calendarEventBox[eventId]
    }

    fun findCalendarEvent(id: Long): CalendarEvent? {
        return DBBox.calendarEventBox[id]
    }

    fun saveCalendarEvent(calendarEvent: CalendarEvent): Long {
        calendarEvent.updateAt = DateTime()
        // Returns the id from put, which ObjectBox assigns when the event is new.
        return DBBox.calendarEventBox.put(calendarEvent)
    }

    fun deleteCalendarEventById(eventId: Long) {
        DBBox.calendarEventBox.remove(eventId)
    }

    fun deleteCalendarEvent(event: CalendarEvent?) {
        DBBox.calendarEventBox.remove(event)
    }

    fun deleteAllCalendarEvents() {
        DBBox.calendarEventBox.removeAll()
    }
}
