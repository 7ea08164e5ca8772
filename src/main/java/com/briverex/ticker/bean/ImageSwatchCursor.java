/*
 * Writes an ImageSwatch in one native collect call that both starts and completes the put, then
 * sets the returned id on the entity. The image string is skipped when null, while the three
 * colour ints are always passed with their property ids from ImageSwatch_.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import androidx.annotation.Keep;

/**
 * Cursor for entity "ImageSwatch"
 */
public final class ImageSwatchCursor extends Cursor<ImageSwatch> {

    private static final ImageSwatch_.ImageSwatchIdGetter ID_GETTER = ImageSwatch_.__ID_GETTER;

    /**
     * Property ids read from ImageSwatch_ once, when the class loads.
     */
    private static final int __ID_image = ImageSwatch_.image.id;
    private static final int __ID_backgroundColor = ImageSwatch_.backgroundColor.id;
    private static final int __ID_primaryTextColor = ImageSwatch_.primaryTextColor.id;
    private static final int __ID_secondaryTextColor = ImageSwatch_.secondaryTextColor.id;

    public ImageSwatchCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ImageSwatch_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ImageSwatch entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ImageSwatch entity) {
        // Stays 0, which leaves image out, unless the string is non-null.
        int __id = 0;

        Long id = entity.getId();
        String image = entity.getImage();
        if (image != null) {
            __id = __ID_image;
        }

        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE lets a single call cover the whole object; a null id
        // is sent as 0, so the store gives the object a new id, and the remaining 0 and null pairs
        // are empty slots.
        long id1 = collect313311(cursor, id != null ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id, image, 0, null, 0,
                null, 0, null, __ID_backgroundColor, entity.getBackgroundColor(), __ID_primaryTextColor,
                entity.getPrimaryTextColor(), __ID_secondaryTextColor, entity.getSecondaryTextColor(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(id1);
        return id1;
    }

    @Keep
    static final class Factory implements CursorFactory<ImageSwatch> {
        @Override
        public Cursor<ImageSwatch> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ImageSwatchCursor(tx, cursor, boxStore);
        }
    }
}
