/*
 * Writes DetailSettings rows. put sends four flags as 1 or 0 in a first collect call, then the
 * fifth flag with the object id in the completing call, and sets the returned id on the entity.
 * The entity has no relations, so no other object is put.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "DetailSettings".
 */
public final class DetailSettingsCursor extends Cursor<DetailSettings> {
    private static final DetailSettings_.DetailSettingsIdGetter ID_GETTER = DetailSettings_.__ID_GETTER;

    private static final int __ID_animateBackground = DetailSettings_.animateBackground.id;
    private static final int __ID_autoRotatePicture = DetailSettings_.autoRotatePicture.id;
    private static final int __ID_transparentOverlap = DetailSettings_.transparentOverlap.id;
    private static final int __ID_blurBackgroundPicture = DetailSettings_.blurBackgroundPicture.id;
    private static final int __ID_oledMode = DetailSettings_.oledMode.id;

    public DetailSettingsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DetailSettings_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DetailSettings entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DetailSettings entity) {
        Long entityId = entity.getId();
        // Booleans cannot be null, so each column is always written under its fixed property id,
        // as 1 or 0.
        collect004000(cursor, 0, PUT_FLAG_FIRST,
                __ID_animateBackground, entity.isAnimateBackground() ? 1 : 0,
                __ID_autoRotatePicture, entity.isAutoRotatePicture() ? 1 : 0,
                __ID_transparentOverlap, entity.isTransparentOverlap() ? 1 : 0,
                __ID_blurBackgroundPicture, entity.isBlurBackgroundPicture() ? 1 : 0);
        // A null id goes as 0L and gets a new id from the store. setId records it, so the next put
        // overwrites the same row.
        long id = collect004000(cursor, entityId != null ? entityId : 0L, PUT_FLAG_COMPLETE,
                __ID_oledMode, entity.isOledMode() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<DetailSettings> {
        @Override
        public Cursor<DetailSettings> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DetailSettingsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
