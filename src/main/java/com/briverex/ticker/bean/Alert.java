/*
 * An alert kept in the ObjectBox store: a text, a duration, a status and the next time it fires,
 * tied to one Moment. AlertCursor writes it and Alert_ describes its properties.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.DurationConverter;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

@Entity
public class Alert {
    /**
     * Set by AlertCursor after each put; the ToOne relation reaches the store through it, and
     * transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;
    /**
     * Stored as the momentId property; when the target here is an unsaved Moment, the cursor saves
     * it before the alert.
     */
    public ToOne<Moment> moment = new ToOne<>(this, Alert_.moment);
    @Convert(converter = DurationConverter.class, dbType = Long.class)
    private Duration duration;
    private String content;

    public Alert() {
    }

    public Alert(Duration duration, String content) {
        this.duration = duration;
        this.content = content;
    }

    /**
     * 闹铃状态
     */
    private Integer status;

    /**
     * Null until the first put; the cursor sends 0 for null and writes the assigned id back.
     */
    @Id
    private Long id;

    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime nextTime;

    public String getContent() {
        return content;
    }

    public Duration getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public DateTime getNextTime() {
        return nextTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNextTime(DateTime nextTime) {
        this.nextTime = nextTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
