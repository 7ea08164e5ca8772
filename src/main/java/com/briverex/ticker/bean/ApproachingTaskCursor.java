/*
 * Writes ApproachingTask entities. put saves a new related Moment first if needed, then sends the
 * id, creation time, Moment id and flags in one native collect call, stores the returned id on the
 * entity and attaches the store. A DateTimeConverter turns createAt into a long, and property ids
 * come from ApproachingTask_.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

import androidx.annotation.Keep;

public final class ApproachingTaskCursor extends Cursor<ApproachingTask> {
    private static final ApproachingTask_.ApproachingTaskIdGetter ID_GETTER = ApproachingTask_.__ID_GETTER;
    private final ConverterUtil.DateTimeConverter createAtConverter = new ConverterUtil.DateTimeConverter();
    private static final int __ID_createAt = ApproachingTask_.createAt.id;
    private static final int __ID_momentId = ApproachingTask_.momentId.id;
    private static final int __ID_ignore = ApproachingTask_.ignore.id;
    private static final int __ID_firstAlerted = ApproachingTask_.firstAlerted.id;
    private static final int __ID_lastAlerted = ApproachingTask_.lastAlerted.id;


    public ApproachingTaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApproachingTask_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ApproachingTask entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ApproachingTask entity) {
        {
        ToOne<Moment> relationMoment = entity.getMoment();
        // Saving an unsaved Moment here first is what gives getTargetId below a real id to store.
        if (relationMoment != null && relationMoment.internalRequiresPutTarget()) {
            Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
            try {
                relationMoment.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        }

        DateTime createAt = entity.getCreateAt();
        // A zero id skips the slot, so a null createAt is not written.
        int __id2 = createAt != null ? __ID_createAt : 0;

        // The id is sent unchanged since it is assignable; booleans go in as 1 or 0, ignore in a
        // long slot and the two alert flags in int slots.
        long id = collect313311(cursor, entity.getId(),
                3, 0, null,
                0, null,
                0, null,
                0, null,
                __id2, __id2 != 0 ? createAtConverter.convertToDatabaseValue(createAt) : 0L,
                __ID_momentId, entity.getMoment().getTargetId(),
                __ID_ignore, entity.isIgnore() ? 1L : 0L,
                __ID_firstAlerted, entity.isFirstAlerted() ? 1 : 0,
                __ID_lastAlerted, entity.isLastAlerted() ? 1 : 0,
                0, 0, 0, 0f, 0,
                0.0);
        entity.setId(id);

        attachEntity(entity);
        return id;
    }

    private void attachEntity(ApproachingTask entity) {
        // Lets the ToOne field resolve its Moment through the store later.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * 通过此类构造ApproachingTask实例
     */
    @Keep
    static final class Factory implements CursorFactory<ApproachingTask> {
        @Override
        public Cursor<ApproachingTask> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Called by the store with the transaction and native cursor handle for each new
            // cursor.
            return new ApproachingTaskCursor(tx, cursor, boxStore);
        }
    }
}
