package com.briverex.ticker.api.result;

import com.briverex.ticker.bean.Huangli;

import org.joda.time.LocalDate;

/**
 * One day of the almanac from the server (moments/public/calendar): the day (start-of-day
 * millis), what suits and what to avoid, its festival, and for a day off its holiday's name
 * (term) with status 1.
 */
public class WebHuangLi {
    private long date;
    private String suit;
    private String avoid;
    private String festival;
    private String term;
    private String desc;
    private Integer status;

    /** The day as the store keeps it (HuangLiRepository). */
    public Huangli toHuangli() {
        Huangli huangli = new Huangli();
        huangli.setLocalDate(new LocalDate(date));
        huangli.setSuit(suit);
        huangli.setAvoid(avoid);
        huangli.setFestival(festival);
        huangli.setTerm(term);
        huangli.setDesc(desc);
        huangli.setStatus(status);
        return huangli;
    }
}
