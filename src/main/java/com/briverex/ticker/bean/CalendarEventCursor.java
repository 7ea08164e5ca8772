/*
 * Writes CalendarEvent objects into an ObjectBox store. put first stores a not-yet-saved Moment
 * behind the event's ToOne. It then sends the nullable eventId and three timestamps in one collect
 * call, and the momentId link with the object id in a completing call. Finally it sets the
 * returned id on the entity. Factory lets CalendarEvent_ build this cursor for a transaction.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

/**
 * Cursor for entity "CalendarEvent".
 */
public final class CalendarEventCursor extends Cursor<CalendarEvent> {
    private static final CalendarEvent_.CalendarEventIdGetter ID_GETTER = CalendarEvent_.__ID_GETTER;
    /**
     * One instance per cursor, reused by each put to turn a DateTime into epoch milliseconds.
     */
    private final ConverterUtil.DateTimeConverter dateTimeConverter = new ConverterUtil.DateTimeConverter();

    private static final int __ID_eventId = CalendarEvent_.eventId.id;
    private static final int __ID_updateAt = CalendarEvent_.updateAt.id;
    private static final int __ID_createAt = CalendarEvent_.createAt.id;
    private static final int __ID_deleteAt = CalendarEvent_.deleteAt.id;
    private static final int __ID_momentId = CalendarEvent_.momentId.id;

    public CalendarEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CalendarEvent_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CalendarEvent entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CalendarEvent entity) {
        ToOne<Moment> relationMoment = entity.getMoment();
        // A linked Moment that has not been stored yet is put first through a Moment cursor of the
        // same transaction, so that getTargetId below returns its new id.
        if (relationMoment != null && relationMoment.internalRequiresPutTarget()) {
            Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
            try {
                relationMoment.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the borrowed cursor is released even if putting the target
                // throws.
                targetCursor.close();
            }
        }
        Long entityId = entity.getId();
        Long eventId = entity.getEventId();
        // Property id 0 leaves a slot unset, so a null eventId or date writes nothing instead of
        // 0. The converter runs only for non-null dates, which keeps its Long result from being
        // unboxed as null.
        int __id2 = eventId != null ? __ID_eventId : 0;
        DateTime updateAt = entity.getUpdateAt();
        int __id4 = updateAt != null ? __ID_updateAt : 0;
        DateTime createAt = entity.getCreateAt();
        int __id5 = createAt != null ? __ID_createAt : 0;
        DateTime deleteAt = entity.getDeleteAt();
        int __id6 = deleteAt != null ? __ID_deleteAt : 0;
        collect004000(cursor, 0, PUT_FLAG_FIRST,
                __id2, __id2 != 0 ? eventId : 0L,
                __id4, __id4 != 0 ? dateTimeConverter.convertToDatabaseValue(updateAt) : 0L,
                __id5, __id5 != 0 ? dateTimeConverter.convertToDatabaseValue(createAt) : 0L,
                __id6, __id6 != 0 ? dateTimeConverter.convertToDatabaseValue(deleteAt) : 0L);
        // A null id is sent as 0L, so the store assigns a new one. That id is written back before
        // attachEntity so the entity matches its stored row.
        long id = collect004000(cursor, entityId != null ? entityId : 0L, PUT_FLAG_COMPLETE,
                __ID_momentId, entity.getMoment().getTargetId(), 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(CalendarEvent entity) {
        // Lets the entity's moment ToOne reach the store later to load its target.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<CalendarEvent> {
        @Override
        public Cursor<CalendarEvent> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CalendarEventCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
