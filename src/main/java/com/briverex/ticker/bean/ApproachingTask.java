/*
 * Holds a creation time, three flags and one Moment link for each record, with an id the caller
 * may set. ApproachingTaskCursor writes it and ApproachingTask_ describes it.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

/**
 * 这是实体类,用来存放即将到来的任务
 */
@Entity
public class ApproachingTask {

    transient BoxStore __boxStore;

    /**
     * assignable lets the caller choose the id; it is a primitive, so an unset id is 0 and is
     * passed to the store as is.
     */
    @Id(assignable = true)
    private long id;

    @Convert(converter = ConverterUtil.DateTimeConverter.class, dbType = Long.class)
    private DateTime createAt;

    /**
     * Stored as momentId; setMoment replaces this whole object rather than its target.
     */
    private ToOne<Moment> moment = new ToOne<>(this, ApproachingTask_.moment);

    /**
     * All three flags start false and are stored as 1 or 0.
     */
    private boolean ignore = false;

    private boolean firstAlerted = false;
    private boolean lastAlerted = false;

    public DateTime getCreateAt() {
        return createAt;
    }

    public long getId() {
        return id;
    }

    public ToOne<Moment> getMoment() {
        return moment;
    }

    public boolean isFirstAlerted() {
        return firstAlerted;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public boolean isLastAlerted() {
        return lastAlerted;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    public void setFirstAlerted(boolean firstAlerted) {
        this.firstAlerted = firstAlerted;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setLastAlerted(boolean lastAlerted) {
        this.lastAlerted = lastAlerted;
    }

    public void setMoment(ToOne<Moment> moment) {
        this.moment = moment;
    }

}
