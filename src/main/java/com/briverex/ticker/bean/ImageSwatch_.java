/*
 * Describes the ImageSwatch entity to ObjectBox through static constants: the entity and database
 * names, the model entity id, the entity class, a cursor factory, an id getter, and one Property
 * per stored field for queries to reference. Each Property is built from this class's single
 * instance, an ordinal that matches its slot in __ALL_PROPERTIES, a model property id, a Java type
 * and a field name. The id property also carries the id flag and a database name. The EntityInfo
 * getters only hand back these constants.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import androidx.annotation.Keep;

/**
 * Properties for entity "ImageSwatch". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ImageSwatch_ implements EntityInfo<ImageSwatch> {

    public static final String __ENTITY_NAME = "ImageSwatch";

    public static final String __DB_NAME = "ImageSwatch";

    public static final int __ENTITY_ID = 15;

    public static final Class<ImageSwatch> __ENTITY_CLASS = ImageSwatch.class;

    public static final CursorFactory<ImageSwatch> __CURSOR_FACTORY = new ImageSwatchCursor.Factory();
    @Keep
    static final ImageSwatchIdGetter __ID_GETTER = new ImageSwatchIdGetter();

    public final static ImageSwatch_ __INSTANCE = new ImageSwatch_();

    /**
     * The id is a boxed Long, so an unsaved swatch may hold null; the id getter below turns that
     * into 0.
     */
    public final static io.objectbox.Property<ImageSwatch> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static io.objectbox.Property<ImageSwatch> image = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "image");

    /**
     * Ordinal and model id differ here: the three color properties sit at ordinals 2 to 4 but
     * carry model ids 13 to 15.
     */
    public final static io.objectbox.Property<ImageSwatch> backgroundColor = new io.objectbox.Property<>(__INSTANCE, 2, 13, Integer.TYPE, "backgroundColor");

    public final static io.objectbox.Property<ImageSwatch> primaryTextColor = new io.objectbox.Property<>(__INSTANCE, 3, 14, Integer.TYPE, "primaryTextColor");

    public final static io.objectbox.Property<ImageSwatch> secondaryTextColor = new io.objectbox.Property<>(__INSTANCE, 4, 15, Integer.TYPE, "secondaryTextColor");

    public final static io.objectbox.Property<ImageSwatch>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            image,
            backgroundColor,
            primaryTextColor,
            secondaryTextColor
    };

    public final static io.objectbox.Property<ImageSwatch> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<ImageSwatch>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ImageSwatch> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ImageSwatch> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ImageSwatch> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ImageSwatch> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Keep
    static final class ImageSwatchIdGetter implements IdGetter<ImageSwatch> {
        @Override
        public long getId(ImageSwatch object) {
            Long id = object.getId();
            // A null id becomes 0, the value ObjectBox reads as an object not yet stored.
            return id != null ? id : 0;
        }
    }

}
