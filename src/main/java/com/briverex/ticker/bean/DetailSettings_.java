/*
 * Describes the DetailSettings entity to ObjectBox. It holds the name and entity id, one Property
 * per field with its model id, the id property, the id getter and the cursor factory.
 * DetailSettingsCursor reads its column ids from these fields, and each EntityInfo method returns
 * one of the static constants.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DetailSettings", with the ids of MyObjectBox's model.
 */
public final class DetailSettings_ implements EntityInfo<DetailSettings> {

    public static final String __ENTITY_NAME = "DetailSettings";

    public static final String __DB_NAME = "DetailSettings";

    /**
     * Must match DetailSettings' id in the store's model.
     */
    public static final int __ENTITY_ID = 14;

    public static final Class<DetailSettings> __ENTITY_CLASS = DetailSettings.class;

    public static final CursorFactory<DetailSettings> __CURSOR_FACTORY = new DetailSettingsCursor.Factory();

    static final DetailSettingsIdGetter __ID_GETTER = new DetailSettingsIdGetter();

    public static final DetailSettings_ __INSTANCE = new DetailSettings_();

    /**
     * The first number is the place in __ALL_PROPERTIES and the second is the model property id.
     * Ids do not follow field order: autoRotatePicture is 5 but transparentOverlap is 3. Columns
     * are therefore matched by id, and changing an id would read and write a different column.
     */
    public static final Property<DetailSettings> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<DetailSettings> animateBackground =
            new Property<>(__INSTANCE, 1, 2, boolean.class, "animateBackground");
    public static final Property<DetailSettings> autoRotatePicture =
            new Property<>(__INSTANCE, 2, 5, boolean.class, "autoRotatePicture");
    public static final Property<DetailSettings> transparentOverlap =
            new Property<>(__INSTANCE, 3, 3, boolean.class, "transparentOverlap");
    public static final Property<DetailSettings> blurBackgroundPicture =
            new Property<>(__INSTANCE, 4, 6, boolean.class, "blurBackgroundPicture");
    public static final Property<DetailSettings> oledMode =
            new Property<>(__INSTANCE, 5, 4, boolean.class, "oledMode");

    /**
     * Lists the properties in the order of their first numbers, 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DetailSettings>[] __ALL_PROPERTIES = new Property[]{
            id,
            animateBackground,
            autoRotatePicture,
            transparentOverlap,
            blurBackgroundPicture,
            oledMode
    };

    public static final Property<DetailSettings> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DetailSettings> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DetailSettings>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DetailSettings> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DetailSettings> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DetailSettings> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * A null id is reported as 0, the value put also uses for a row not yet stored.
     */
    static final class DetailSettingsIdGetter implements IdGetter<DetailSettings> {
        @Override
        public long getId(DetailSettings object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
