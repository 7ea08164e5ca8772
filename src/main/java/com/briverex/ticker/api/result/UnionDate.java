package com.briverex.ticker.api.result;

import java.io.Serializable;

/**
 * A solar or lunar date in one number: type and leap flag, then yyyyMMdd. The string form, used
 * on the wire, is the same number in decimal; the store keeps the number.
 */
public class UnionDate implements Serializable {
    private final int type;
    private final boolean leap;
    private final int year;
    private final int monthOfYear;
    private final int dayOfMonth;

    public UnionDate(int year, int monthOfYear, int dayOfMonth) {
        this(0, false, year, monthOfYear, dayOfMonth);
    }

    public UnionDate(int type, boolean leap, int year, int monthOfYear, int dayOfMonth) {
        this.type = type;
        this.leap = leap;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    public UnionDate(String value) {
        int v = Integer.parseInt(value);
        int date = v % 100000000;
        int head = v / 100000000;
        this.type = head / 2;
        this.leap = head % 2 == 1;
        this.year = date / 10000;
        this.monthOfYear = date / 100 % 100;
        this.dayOfMonth = date % 100;
    }

    public String getValue() {
        return String.valueOf((type * 2 + (leap ? 1 : 0)) * 100000000 + year * 10000 + monthOfYear * 100 + dayOfMonth);
    }

    /** 0 is a solar date, 1 a lunar one. */
    public int getType() {
        return type;
    }

    public boolean isLeap() {
        return leap;
    }

    public int getYear() {
        return year;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
