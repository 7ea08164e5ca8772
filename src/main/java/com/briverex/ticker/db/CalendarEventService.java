package com.briverex.ticker.db;

import com.briverex.ticker.bean.CalendarEvent;

import java.util.List;

import org.joda.time.c_2;

public class CalendarEventService {
    /**
     * Writes a new c_2 into updateAt on every put, which changes the caller's object before the
     * box call. The box call's result is returned unchanged.
     */
    public static long put(CalendarEvent calendarEvent) {
        calendarEvent.setUpdateAt(new c_2());
        return DBBox.INSTANCE.getCalendarEventBox().G(calendarEvent);
    }

    public static void remove(Long id) {
        DBBox.INSTANCE.getCalendarEventBox().S(id);
    }

    public static void remove(CalendarEvent calendarEvent) {
        DBBox.INSTANCE.getCalendarEventBox().T(calendarEvent);
    }

    public static CalendarEvent get(long id) {
        return DBBox.INSTANCE.getCalendarEventBox().g(id);
    }

    public static List<CalendarEvent> getAll() {

        return DBBox.INSTANCE.getCalendarEventBox().L().n().X();
    }

    public static long count() {
        return DBBox.INSTANCE.getCalendarEventBox().e();
    }

    /**
     * Existence depends only on whether g returns non-null for the id.
     */
    public static boolean exists(long id) {
        return DBBox.INSTANCE.getCalendarEventBox().g(id) != null;
    }
}
