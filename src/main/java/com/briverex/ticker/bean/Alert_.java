/*
 * Describes the Alert entity to ObjectBox: one Property per stored field, the relation to Moment
 * through momentId, an id getter, a cursor factory, and fixed names and ids, all returned by the
 * EntityInfo methods. AlertCursor reads its property ids from these constants.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.DurationConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.RelationInfo;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import androidx.annotation.Keep;

/**
 * Properties for entity "Alert".
 */
public final class Alert_ implements EntityInfo<Alert> {

    /**
     * Declared first because every Property and the RelationInfo below pass it to their
     * constructors; declared lower, they would receive null during static initialization.
     */
    public static final Alert_ __INSTANCE = new Alert_();
    public static final Property<Alert> id
            = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * Stored as a long through the converter, which maps it back to a DateTime on read; duration
     * below works the same way with DurationConverter.
     */
    public static final Property<Alert> nextTime
            = new Property<>(__INSTANCE, 1, 4, long.class, "nextTime", false, "nextTime", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<Alert> duration
            = new Property<>(__INSTANCE, 2, 5, long.class, "duration", false, "duration", DurationConverter.class, Duration.class);
    public static final Property<Alert> content
            = new Property<>(__INSTANCE, 3, 6, String.class, "content");
    public static final Property<Alert> status
            = new Property<>(__INSTANCE, 4, 7, Integer.class, "status");
    /**
     * Holds the target id of the moment relation; AlertCursor writes entity.moment.getTargetId()
     * into it.
     */
    public static final Property<Alert> momentId
            = new Property<>(__INSTANCE, 5, 3, long.class, "momentId", true);
    /**
     * Every stored property of Alert; getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Alert>[] __ALL_PROPERTIES = new Property[]{
            id,
            nextTime,
            duration,
            content,
            status,
            momentId
    };
    public static final Property<Alert> __ID_PROPERTY = id;
    /**
     * Must be declared after momentId, which it passes as the relation's key property; the getter
     * returns the entity's public moment field.
     */
    public static final RelationInfo<Alert, Moment> moment =
            new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE, momentId,
                    new ToOneGetter<Alert>() {
                        @Override
                        public ToOne<Moment> getToOne(Alert entity) {
                            return entity.moment;
                        }
                    });

    @Keep
    static final AlertIdGetter __ID_GETTER = new AlertIdGetter();
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "Alert";
    public static final String __DB_NAME = "Alert";
    public static final Class<Alert> __ENTITY_CLASS = Alert.class;
    public static final CursorFactory<Alert> __CURSOR_FACTORY = new AlertCursor.Factory();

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
    public Class<Alert> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<Alert> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Alert> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Alert> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<Alert>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Keep
    static final class AlertIdGetter implements IdGetter<Alert> {
        @Override
        public long getId(Alert object) {
            Long id = object.getId();
            // A null id, meaning not yet stored, becomes 0.
            return (id != null) ? id : 0;
        }
    }
}
