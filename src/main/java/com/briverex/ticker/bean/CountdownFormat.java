/*
 * Holds seven on/off flags for the units a countdown shows, in the order year, month, week, day,
 * hour, minute, second. It converts between those flags, a string of unit letters and a Joda
 * PeriodType. fromString and toString are inverses apart from letter order and repeats, and
 * equality and hashing compare the toString form.
 */
package com.briverex.ticker.bean;

import org.joda.time.DurationFieldType;
import org.joda.time.PeriodType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Which units a countdown shows. Stored as the Joda period letters of the shown units, e.g.
 * "dHms".
 */
public class CountdownFormat implements Serializable {
    /**
     * Index i here, in shown and in toPeriodType's array must name the same unit. Case matters: M
     * is month and m is minute.
     */
    private static final String LETTERS = "yMwdHms";
    private final boolean[] shown;

    public CountdownFormat(boolean showYear, boolean showMonth, boolean showWeek, boolean showDay,
                           boolean showHour, boolean showMinute, boolean showSecond) {
        shown = new boolean[]{showYear, showMonth, showWeek, showDay, showHour, showMinute, showSecond};
    }

    public static CountdownFormat getDefault() {
        return fromString("dHms");
    }

    public static CountdownFormat getDaysOnly() {
        return fromString("d");
    }

    public static CountdownFormat fromString(String letters) {
        boolean[] s = new boolean[LETTERS.length()];
        for (int i = 0; i < s.length; i++) {
            // Letters are tested only for presence, so order, repeats and unknown characters are
            // ignored. For example, "smHx" gives hour, minute and second. A null string throws
            // NullPointerException.
            s[i] = letters.indexOf(LETTERS.charAt(i)) >= 0;
        }
        return new CountdownFormat(s[0], s[1], s[2], s[3], s[4], s[5], s[6]);
    }

    public boolean isShowYear() {
        return shown[0];
    }

    public boolean isShowMonth() {
        return shown[1];
    }

    public boolean isShowWeek() {
        return shown[2];
    }

    public boolean isShowDay() {
        return shown[3];
    }

    public boolean isShowHour() {
        return shown[4];
    }

    public boolean isShowMinute() {
        return shown[5];
    }

    public boolean isShowSecond() {
        return shown[6];
    }

    public PeriodType toPeriodType() {
        DurationFieldType[] all = {DurationFieldType.years(), DurationFieldType.months(), DurationFieldType.weeks(),
                DurationFieldType.days(), DurationFieldType.hours(), DurationFieldType.minutes(), DurationFieldType.seconds()};
        List<DurationFieldType> types = new ArrayList<>();
        for (int i = 0; i < all.length; i++) {
            if (shown[i]) {
                types.add(all[i]);
            }
        }
        // Only shown units become fields, in year-to-second order. With the default "dHms", a span
        // of 90061 seconds splits into 1 day, 1 hour, 1 minute and 1 second.
        return PeriodType.forFields(types.toArray(new DurationFieldType[0]));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i]) {
                sb.append(LETTERS.charAt(i));
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Compares the rebuilt letters, so formats built from "mH" and "Hm" are equal.
        return o instanceof CountdownFormat && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
