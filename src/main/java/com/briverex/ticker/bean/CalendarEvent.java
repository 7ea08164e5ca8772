/*
 * Links a Moment to a calendar event id and keeps its own creation, update and deletion times
 * instead of extending Base; the id is assignable and may be null.
 */
package com.briverex.ticker.bean;

import androidx.annotation.NonNull;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

@Entity
public class CalendarEvent {
    transient BoxStore __boxStore;

    /**
     * assignable lets the caller set the id; it is a Long, so it stays null until one is set.
     */
    @Id(assignable = true)
    private Long id;

    /**
     * 事项ID
     */
    @NonNull
    private ToOne<Moment> moment = new ToOne<>(this, CalendarEvent_.moment);
    /**
     * 日历事件ID
     */
    private Long eventId;
    /**
     * 创建时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime createAt;

    /**
     * 修改时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime updateAt;

    /**
     * 逻辑删除时间
     */
    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime deleteAt;

    public DateTime getCreateAt() {
        return createAt;
    }

    public DateTime getDeleteAt() {
        return deleteAt;
    }

    /**
     * Null when no calendar event id has been set.
     */
    public Long getEventId() {
        return eventId;
    }

    public Long getId() {
        return id;
    }

    public ToOne<Moment> getMoment() {
        return moment;
    }

    public DateTime getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setDeleteAt(DateTime deleteAt) {
        this.deleteAt = deleteAt;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoment(Moment moment) {
        // Changes the target inside the existing ToOne, so the relation stays bound to this event.
        this.moment.setTarget(moment);
    }

    public void setUpdateAt(DateTime updateAt) {
        this.updateAt = updateAt;
    }

    public void setMoment(ToOne<Moment> moment) {
        // Replaces the whole ToOne object, unlike the overload taking a Moment, which only changes
        // its target.
        this.moment = moment;
    }
}
