/*
 * Writes TimeSpan objects into an ObjectBox store. put first saves a Moment target that is not yet
 * stored. It then sends the properties in two collect calls: the first opens the record and the
 * second completes it and returns the assigned id. That id goes back into the entity. Factory is
 * how TimeSpan_ hands out instances of this cursor.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import io.objectbox.annotation.apihint.Internal;

/**
 * ObjectCursor object for TimeSpan.
 */
public final class TimeSpanCursor extends Cursor<TimeSpan> {
    /**
     * Property ids are read once from TimeSpan_, so they stay in step with the metadata.
     */
    private static final TimeSpan_.TimeSpanIdGetter ID_GETTER = TimeSpan_.__ID_GETTER;

    private final static int __ID_name = TimeSpan_.name.id;
    private final static int __ID_startAt = TimeSpan_.startAt.id;
    private final static int __ID_finishAt = TimeSpan_.finishAt.id;
    private final static int __ID_duration = TimeSpan_.duration.id;
    private final static int __ID_uuid = TimeSpan_.uuid.id;
    private final static int __ID_sync = TimeSpan_.sync.id;
    private final static int __ID_momentId = TimeSpan_.momentId.id;

    /**
     * One converter per converted field, kept for the cursor's lifetime and reused on every put.
     */
    private final ConverterUtil.DateTimeConverter startAtConverter = new ConverterUtil.DateTimeConverter();
    private final ConverterUtil.DateTimeConverter finishAtConverter = new ConverterUtil.DateTimeConverter();
    private final ConverterUtil.DurationConverter durationConverter = new ConverterUtil.DurationConverter();

    public TimeSpanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TimeSpan_.__INSTANCE, boxStore);
    }

    private void attachEntity(TimeSpan entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(TimeSpan entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TimeSpan entity) {

        {
            // A ToOne whose target is new must be put first, so that getTargetId below yields a
            // real id. The target cursor is closed in finally even if that put throws.
            ToOne<Moment> toOne = entity.getMoment();
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String name = entity.getName();
        // A property id of 0 tells collect to skip the slot. For example, a null name gives
        // __id_name 0, and no name value is written.
        int __id_name = name != null ? __ID_name : 0;
        String uuid = entity.getUuid();
        int __id_uuid = uuid != null ? __ID_uuid : 0;
        DateTime startAt = entity.getStartAt();
        int __id_startAt = startAt != null ? __ID_startAt : 0;
        DateTime finishAt = entity.getFinishAt();
        int __id_finishAt = finishAt != null ? __ID_finishAt : 0;
        Duration duration = entity.getDuration();
        int __id_duration = duration != null ? __ID_duration : 0;

        // Flag 1 starts the record with id 0. It carries name, uuid, startAt, finishAt and
        // duration as longs, and sync as 1 or 0.
        collect313311(cursor, 0, 1, __id_name, name, __id_uuid, uuid, 0, null, 0, null,
                __id_startAt, __id_startAt != 0 ? startAtConverter.convertToDatabaseValue(startAt) : 0, __id_finishAt, __id_finishAt != 0 ? finishAtConverter.convertToDatabaseValue(finishAt) : 0, __id_duration, __id_duration != 0 ? durationConverter.convertToDatabaseValue(duration) : 0, __ID_sync, entity.getSync() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        Long id = entity.getId();
        // Flag 2 completes the record with the entity id (null becomes 0) and the Moment target
        // id. It returns the id the store used.
        long __assignedId = collect313311(cursor, id != null ? id.longValue() : 0, 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_momentId, entity.getMoment().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<TimeSpan> {
        @Override
        public Cursor<TimeSpan> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TimeSpanCursor(tx, cursor, boxStore);
        }
    }
}
