/*
 * Describes the Widget entity to ObjectBox: its stored name and entity id, one Property per
 * persisted column, the id property, a to-one link to Moment, and the factories the store uses to
 * make cursors and read ids. All of these are static final objects built once when the class
 * loads. The EntityInfo getters hand back those shared objects, and queries name columns through
 * the Property constants.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.enumeration.WidgetType;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import io.objectbox.annotation.apihint.Internal;

/**
 * ObjectBox entity properties for {@link Widget}.
 */
public final class Widget_ implements EntityInfo<Widget> {

    public static final String __DB_NAME = "Widget";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "Widget";

    public static final Class<Widget> __ENTITY_CLASS = Widget.class;

    /**
     * Static fields initialise top to bottom, so this singleton must stay above every Property and
     * RelationInfo that passes it in; moved lower, they would receive null.
     */
    public static final Widget_ __INSTANCE = new Widget_();

    // region Properties

    /**
     * See {@link Widget#getId()}.
     */
    public static final Property<Widget> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true,
            "id");

    /**
     * The second argument is the ordinal, equal to the property's position in __ALL_PROPERTIES,
     * and the third is its id in the database model, which does not follow that order. The int
     * column is turned into a WidgetType by WidgetType.WidgetConverter, so a stored 5 reads back
     * as BANNER and an unknown number as SMALL.
     */
    public static final Property<Widget> type = new Property<>(__INSTANCE, 1, 2, int.class, "type", false,
            "type", WidgetType.WidgetConverter.class, WidgetType.class);

    public static final Property<Widget> bgColor = new Property<>(__INSTANCE, 2, 31, int.class, "bgColor");

    public static final Property<Widget> bgAlpha = new Property<>(__INSTANCE, 3, 42, int.class, "bgAlpha");

    public static final Property<Widget> textColor = new Property<>(__INSTANCE, 4, 4, int.class, "textColor");

    public static final Property<Widget> fontSize = new Property<>(__INSTANCE, 5, 44, int.class, "fontSize");

    public static final Property<Widget> bgAdditionalHeight = new Property<>(__INSTANCE, 6, 41, int.class, "bgAdditionalHeight");

    public static final Property<Widget> bgCornerRadius = new Property<>(__INSTANCE, 7, 35, int.class, "bgCornerRadius");

    public static final Property<Widget> blurRadius = new Property<>(__INSTANCE, 8, 38, int.class, "blurRadius");

    public static final Property<Widget> width = new Property<>(__INSTANCE, 9, 26, int.class, "width");

    public static final Property<Widget> height = new Property<>(__INSTANCE, 10, 27, int.class, "height");

    public static final Property<Widget> maxWidth = new Property<>(__INSTANCE, 11, 39, int.class, "maxWidth");

    public static final Property<Widget> maxHeight = new Property<>(__INSTANCE, 12, 40, int.class, "maxHeight");

    public static final Property<Widget> layoutStyle = new Property<>(__INSTANCE, 13, 43, int.class, "layoutStyle");

    /**
     * The only String column here, so unlike the primitive int properties it can hold null.
     */
    public static final Property<Widget> bgImage = new Property<>(__INSTANCE, 14, 46, String.class, "bgImage");

    /**
     * Holds the linked Moment's id; the moment relation below is built on this column, so it must
     * be declared before that relation.
     */
    public static final Property<Widget> momentId = new Property<>(__INSTANCE, 15, 15, long.class, "momentId", true);

    // endregion

    // region Class accessors

    @SuppressWarnings("unchecked")
    public static final Property<Widget>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            bgColor,
            bgAlpha,
            textColor,
            fontSize,
            bgAdditionalHeight,
            bgCornerRadius,
            blurRadius,
            width,
            height,
            maxWidth,
            maxHeight,
            layoutStyle,
            bgImage,
            momentId
    };

    public static final Property<Widget> __ID_PROPERTY = id;

    /**
     * Links each Widget to one Moment through momentId; the anonymous getter returns the entity's
     * ToOne holder, which the store uses to load or attach the linked Moment.
     */
    public static final RelationInfo<Widget, Moment> moment = new RelationInfo<>(__INSTANCE,
            Moment_.__INSTANCE, momentId, new io.objectbox.internal.ToOneGetter<Widget>() {
        @Override
        public io.objectbox.relation.ToOne<Moment> getToOne(Widget entity) {
            return entity.getMoment();
        }
    });

    public static final io.objectbox.internal.CursorFactory<Widget> __CURSOR_FACTORY = new WidgetCursor.Factory();
    @Internal
    static final WidgetIdGetter __ID_GETTER = new WidgetIdGetter();
    // endregion

    // region Getters

    @Override
    public Property<Widget>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so writing into it changes what
        // every caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Widget> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<Widget> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<Widget> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Widget> getIdProperty() {
        return __ID_PROPERTY;
    }

    // endregion

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class WidgetIdGetter implements IdGetter<Widget> {
        @Override
        public long getId(Widget object) {
            // A null id is returned as 0, the value ObjectBox uses for an object not yet stored;
            // any other id is unboxed unchanged.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
