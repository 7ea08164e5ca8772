/*
 * Carries one time span from the API: two string ids (uuid and momentUuid), a start instant, a
 * finish instant, a Joda Duration and a deleteAt instant. Every field starts null and has a plain
 * getter and setter, with no checks.
 */
package com.briverex.ticker.api.result;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class WebTimeSpan {
    private String uuid;
    private String momentUuid;
    private DateTime startAt;
    private DateTime finishAt;
    private Duration duration;
    private DateTime deleteAt;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMomentUuid() {
        return momentUuid;
    }

    public void setMomentUuid(String momentUuid) {
        this.momentUuid = momentUuid;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    public DateTime getFinishAt() {
        return finishAt;
    }

    public void setFinishAt(DateTime finishAt) {
        this.finishAt = finishAt;
    }

    public Duration getDuration() {
        return duration;
    }

    /**
     * Set on its own; no setter works it out from startAt and finishAt.
     */
    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

}
