/*
 * Persists one named time span: a start time, a finish time, a duration and a link to one Moment.
 * TimeSpanCursor reads each getter when it saves the object. It then writes the store-assigned id
 * back through setId and sets __boxStore. The DateTime and Duration fields are saved as longs
 * through converters.
 */
package com.briverex.ticker.bean;

import androidx.databinding.BaseObservable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import androidx.annotation.NonNull;

@Entity
public class TimeSpan extends BaseObservable implements Serializable {
    private String name;

    /**
     * Assignable id: a null id reaches the cursor as 0, and whatever id put returns replaces this
     * value.
     */
    @Id(assignable = true)
    private Long id;

    @Index
    private String uuid;

    private boolean sync = false;

    /**
     * Saved as a Long through DateTimeConverter; when the field is null, the cursor writes nothing
     * for it.
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime startAt;

    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime finishAt;

    /**
     * Saved as a Long through DurationConverter; setDuration is marked NonNull, but the cursor
     * still skips a null value.
     */
    @Convert(converter = ConverterUtil.DurationConverter.class, dbType = Long.class)
    private Duration duration;

    public ToOne<Moment> getMoment() {
        return moment;
    }

    public void setMoment(ToOne<Moment> moment) {
        this.moment = moment;
    }

    /**
     * Bound to TimeSpan_.moment, so the target's id is written as the momentId property, not as a
     * field of this class.
     */
    private ToOne<Moment> moment = new ToOne<>(this, TimeSpan_.moment);

    public TimeSpan() {

    }

    public Duration getDuration() {
        return duration;
    }

    public DateTime getFinishAt() {
        return finishAt;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDuration(@NonNull Duration duration) {
        this.duration = duration;
    }

    public void setFinishAt(DateTime finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    public boolean getSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Set by TimeSpanCursor.attachEntity after each put; transient keeps it out of Java
     * serialization.
     */
    transient BoxStore __boxStore;
}
