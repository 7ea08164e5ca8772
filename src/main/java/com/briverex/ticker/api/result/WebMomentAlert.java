/*
 * Links an alert to a moment through the moment's uuid and carries a length of time and a text.
 */
package com.briverex.ticker.api.result;

import org.joda.time.Duration;

public class WebMomentAlert {
    private String momentUuid;
    /**
     * A Joda Duration is a fixed number of milliseconds and is not tied to any start instant.
     */
    private Duration duration;
    private String content;

    public String getMomentUuid() {
        return momentUuid;
    }

    public void setMomentUuid(String momentUuid) {
        this.momentUuid = momentUuid;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
