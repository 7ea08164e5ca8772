/*
 * Describes TimeSpan to ObjectBox: its database name, entity id, property list, id property, id
 * getter, cursor factory and the moment relation. Each EntityInfo method only returns one of these
 * static fields. TimeSpanCursor reads the property ids and the id getter from here. The relation
 * ties the Moment ToOne to the momentId property.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "TimeSpan".
 */
public final class TimeSpan_ implements EntityInfo<TimeSpan> {

    public static final String __DB_NAME = "TimeSpan";

    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "TimeSpan";

    public static final Class<TimeSpan> __ENTITY_CLASS = TimeSpan.class;

    /**
     * Supplies TimeSpanCursor instances through getCursorFactory.
     */
    public static final CursorFactory<TimeSpan> __CURSOR_FACTORY = new TimeSpanCursor.Factory();

    @Internal
    static final TimeSpanIdGetter __ID_GETTER = new TimeSpanIdGetter();

    /**
     * Must stay declared before the Property and RelationInfo fields. Static initializers run in
     * textual order, and those fields pass __INSTANCE to their constructors.
     */
    public final static TimeSpan_ __INSTANCE = new TimeSpan_();

    /**
     * The second number is the property id that TimeSpanCursor reads through .id. It need not
     * follow declaration order: duration uses 8, uuid 9, sync 11 and momentId 7.
     */
    public final static Property<TimeSpan> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property<TimeSpan> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    /**
     * Stored as a long, and mapped to DateTime through DateTimeConverter when read back.
     */
    public final static Property<TimeSpan> startAt = new Property<>(__INSTANCE, 2, 3, long.class, "startAt", false, "startAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public final static Property<TimeSpan> finishAt = new Property<>(__INSTANCE, 3, 4, long.class, "finishAt", false, "finishAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public final static Property<TimeSpan> duration = new Property<>(__INSTANCE, 4, 8, long.class, "duration", false, "duration", ConverterUtil.DurationConverter.class, Duration.class);
    public final static Property<TimeSpan> uuid = new Property<>(__INSTANCE, 5, 9, String.class, "uuid");
    public final static Property<TimeSpan> sync = new Property<>(__INSTANCE, 6, 11, boolean.class, "sync");
    /**
     * TimeSpan has no momentId field; the value comes from the moment ToOne at put time.
     */
    public final static Property<TimeSpan> momentId = new Property<>(__INSTANCE, 7, 7, long.class, "momentId", true);

    /**
     * getAllProperties returns this same array object, so any change to it is visible to every
     * caller.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TimeSpan>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            startAt,
            finishAt,
            duration,
            uuid,
            sync,
            momentId
    };

    public final static Property<TimeSpan> __ID_PROPERTY = id;

    // Relations
    public final static RelationInfo<TimeSpan, Moment> moment = new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE, momentId, new ToOneGetter<TimeSpan>() {
        @Override
        public ToOne<Moment> getToOne(TimeSpan entity) {
            return entity.getMoment();
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Property<TimeSpan>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TimeSpan> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<TimeSpan> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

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

    @Override
    public Class<TimeSpan> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<TimeSpan> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class TimeSpanIdGetter implements IdGetter<TimeSpan> {

        @Override
        public long getId(TimeSpan object) {
            Long id = object.getId();
            return id != null ? id.longValue() : 0;
        }
    }

}
