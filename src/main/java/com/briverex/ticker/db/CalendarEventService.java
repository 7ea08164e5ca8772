/*
 * Static helpers that read and write CalendarEvent records through the box returned by
 * DBBox.INSTANCE.getCalendarEventBox(). Only put changes the object before storing it, by stamping
 * updateAt; the other methods pass straight through to the box.
 */
package com.briverex.ticker.db;

import com.briverex.ticker.bean.CalendarEvent;

import java.util.List;

import org.joda.time.DateTime;

public class CalendarEventService {
    public static long put(CalendarEvent calendarEvent) {
        // Stamped with the current time on every put, inserts and updates alike, so updateAt
        // always reflects the last save.
        calendarEvent.setUpdateAt(new DateTime());
        return DBBox.INSTANCE.getCalendarEventBox().put(calendarEvent);
    }

    public static void remove(Long id) {
        DBBox.INSTANCE.getCalendarEventBox().remove(id);
    }

    public static void remove(CalendarEvent calendarEvent) {
        DBBox.INSTANCE.getCalendarEventBox().remove(calendarEvent);
    }

    public static CalendarEvent get(long id) {
        return DBBox.INSTANCE.getCalendarEventBox().get(id);
    }

    public static List<CalendarEvent> getAll() {

        // A query with no conditions, so every stored event is returned.
        return DBBox.INSTANCE.getCalendarEventBox().query().build().find();
    }

    public static long count() {
        return DBBox.INSTANCE.getCalendarEventBox().count();
    }

    public static boolean exists(long id) {
        // Loads the whole record only to test for null; returns false for an id that has no
        // record.
        return DBBox.INSTANCE.getCalendarEventBox().get(id) != null;
    }
}
