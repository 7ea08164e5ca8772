/*
 * Describes the CalendarEvent entity to ObjectBox. It holds the entity name and entity id, six
 * Property objects with their model ids and converters, the to-one link to Moment, the id getter
 * and the cursor factory. CalendarEventCursor reads its column ids from these Property fields.
 * Each EntityInfo method simply returns the matching static constant.
 */
package com.briverex.ticker.bean;

import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CalendarEvent", with the ids of MyObjectBox's model.
 */
public final class CalendarEvent_ implements EntityInfo<CalendarEvent> {

    public static final String __ENTITY_NAME = "CalendarEvent";

    public static final String __DB_NAME = "CalendarEvent";

    /**
     * Must match CalendarEvent's id in the store's model.
     */
    public static final int __ENTITY_ID = 5;

    public static final Class<CalendarEvent> __ENTITY_CLASS = CalendarEvent.class;

    public static final CursorFactory<CalendarEvent> __CURSOR_FACTORY = new CalendarEventCursor.Factory();

    static final CalendarEventIdGetter __ID_GETTER = new CalendarEventIdGetter();

    public static final CalendarEvent_ __INSTANCE = new CalendarEvent_();

    /**
     * In each Property, the first number is its place in __ALL_PROPERTIES and the second is the
     * model property id that the cursor reads through .id. For example, momentId sits at place 5
     * but has id 3. The id property is flagged true and keys each object.
     */
    public static final Property<CalendarEvent> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<CalendarEvent> eventId =
            new Property<>(__INSTANCE, 1, 2, Long.class, "eventId");
    /**
     * The three timestamps are long columns mapped to and from DateTime by
     * ConverterUtil.DateTimeConverter.
     */
    public static final Property<CalendarEvent> updateAt =
            new Property<>(__INSTANCE, 2, 4, long.class, "updateAt", false, "updateAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<CalendarEvent> createAt =
            new Property<>(__INSTANCE, 3, 5, long.class, "createAt", false, "createAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<CalendarEvent> deleteAt =
            new Property<>(__INSTANCE, 4, 6, long.class, "deleteAt", false, "deleteAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    /**
     * Holds the target id of the moment ToOne; CalendarEventCursor fills it from
     * getMoment().getTargetId().
     */
    public static final Property<CalendarEvent> momentId =
            new Property<>(__INSTANCE, 5, 3, long.class, "momentId", true);

    @SuppressWarnings("unchecked")
    public static final Property<CalendarEvent>[] __ALL_PROPERTIES = new Property[]{
            id,
            eventId,
            updateAt,
            createAt,
            deleteAt,
            momentId
    };

    public static final Property<CalendarEvent> __ID_PROPERTY = id;

    /**
     * Binds the momentId column to Moment_, and the getter lets ObjectBox reach each event's
     * ToOne<Moment>.
     */
    public static final RelationInfo<CalendarEvent, Moment> moment =
            new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE, momentId, new ToOneGetter<CalendarEvent>() {
                @Override
                public ToOne<Moment> getToOne(CalendarEvent entity) {
                    return entity.getMoment();
                }
            });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CalendarEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CalendarEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CalendarEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CalendarEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CalendarEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * A null id, meaning the event was never put, is reported as 0; put sends the same 0 to get a
     * new id.
     */
    static final class CalendarEventIdGetter implements IdGetter<CalendarEvent> {
        @Override
        public long getId(CalendarEvent object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
