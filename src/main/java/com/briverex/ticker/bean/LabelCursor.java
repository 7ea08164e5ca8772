/*
 * Writes Label objects into the store within one transaction. put sends the name and id to the
 * native cursor and copies the returned id back. It then links the object to the store and applies
 * pending changes to its moments list.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import androidx.annotation.Keep;

/**
 * Cursor for entity "Label".
 */
public final class LabelCursor extends Cursor<Label> {
    private final static int __ID_name = Label_.name.id;
    private final static Label_.LabelIdGetter ID_GETTER = Label_.__ID_GETTER;

    public LabelCursor(Transaction tx, long cursor, BoxStore store) {
        super(tx, cursor, Label_.__INSTANCE, store);
    }

    @Override
    public final long getId(Label entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(Label entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long put(Label entity) {
        String name = entity.getName();
        // A null name passes property id 0 instead of the name's id, which leaves the name out of
        // the write.
        int __id1 = name != null ? __ID_name : 0;
        long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, 0,
                null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the returned id back lets a new label, put with id 0, learn its assigned id
        // before its relations are applied on the next lines.
        entity.setId(id);

        attachEntity(entity);

        checkApplyToManyToDb(entity.moments, Moment.class);

        return id;
    }

    @Keep
    static final class Factory implements CursorFactory<Label> {
        @Override
        public Cursor<Label> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LabelCursor(tx, cursor, boxStore);
        }
    }
}
