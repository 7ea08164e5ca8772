package com.briverex.ticker.api.result;

/**
 * One event of today in history from the server (moments/public/toh): its date, its title, a
 * short text and where it comes from (both may be absent).
 */
public class TodayHistory {
    private int year;
    private int month;
    private int day;
    private String title;
    private String content;
    private String source;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}
