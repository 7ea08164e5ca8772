/*
 * Writes Alert entities into the store. put first saves a new related Moment if needed, then packs
 * the fields into one native collect call, records the returned id on the entity and attaches the
 * store to it. Converters turn DateTime and Duration into longs, and property ids come from
 * Alert_. The Factory creates a cursor for each transaction and native cursor handle.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.DurationConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import androidx.annotation.Keep;

public final class AlertCursor extends Cursor<Alert> {
    private static final Alert_.AlertIdGetter ID_GETTER = Alert_.__ID_GETTER;
    private final ConverterUtil.DateTimeConverter nextTimeConverter = new ConverterUtil.DateTimeConverter();
    private final DurationConverter durationConverter = new DurationConverter();
    private static final int __ID_nextTime = Alert_.nextTime.id;
    private static final int __ID_duration = Alert_.duration.id;
    private static final int __ID_content = Alert_.content.id;
    private static final int __ID_status = Alert_.status.id;
    private static final int __ID_momentId = Alert_.momentId.id;


    public AlertCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Alert_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Alert entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Alert entity) {
        {
        ToOne<Moment> relationMoment = entity.moment;
        // internalRequiresPutTarget is true when a target object is set that has not been put yet;
        // putting it first gives getTargetId a real id for momentId.
        if (relationMoment != null && relationMoment.internalRequiresPutTarget()) {
            Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
            try {
                relationMoment.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the Moment cursor is released even if the nested put
                // throws.
                targetCursor.close();
            }
        }
        }

        Long entityId = entity.getId();
        String content = entity.getContent();
        // A property id of 0 leaves that slot unused, so a null field is not written; the same
        // holds for nextTime, duration and status below.
        int __id3 = content != null ? __ID_content : 0;
        DateTime nextTime = entity.getNextTime();
        int __id4 = nextTime != null ? __ID_nextTime : 0;
        Duration duration = entity.getDuration();
        int __id5 = duration != null ? __ID_duration : 0;
        Integer status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;

        // A null id goes in as 0, which the store treats as a new object; the returned id is the
        // one stored.
        long id = collect313311(cursor, entityId != null ? entityId : 0L,
                3, __id3, content,
                0, null,
                0, null,
                0, null,
                __id4, __id4 != 0 ? nextTimeConverter.convertToDatabaseValue(nextTime) : 0L,
                __id5, __id5 != 0 ? durationConverter.convertToDatabaseValue(duration) : 0L,
                __ID_momentId, entity.moment.getTargetId(),
                __id7, __id7 != 0 ? status : 0,
                0, 0, 0, 0, 0, 0f, 0, 0.0);
        entity.setId(id);

        // Gives the entity its store so its ToOne can load the Moment later.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(Alert entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * 通过此类构造Alert实例
     */
    @Keep
    static final class Factory implements CursorFactory<Alert> {
        @Override
        public Cursor<Alert> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AlertCursor(tx, cursor, boxStore);
        }
    }
}
