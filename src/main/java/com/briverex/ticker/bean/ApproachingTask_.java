/*
 * Describes ApproachingTask to ObjectBox: property metadata for id, createAt, three flags and
 * momentId, the moment relation, an id getter, the cursor factory, and fixed names and ids, all
 * returned by the EntityInfo methods. ApproachingTaskCursor reads its property ids from these
 * constants.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.RelationInfo;

import org.joda.time.DateTime;

import androidx.annotation.Keep;

/**
 * Properties for entity "ApproachingTask".
 */
public final class ApproachingTask_ implements EntityInfo<ApproachingTask> {

    /**
     * Comes first because each Property and the relation pass it in; declared later, it would
     * still be null when they are built.
     */
    public static final ApproachingTask_ __INSTANCE = new ApproachingTask_();
    public static final Property<ApproachingTask> id
            = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Stored as a long through DateTimeConverter and turned back into a DateTime on read.
     */
    public static final Property<ApproachingTask> createAt
            = new Property<>(__INSTANCE, 1, 2, long.class, "createAt", false, "createAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    /**
     * The three flags are plain booleans; the cursor writes them as 1 or 0.
     */
    public static final Property<ApproachingTask> ignore
            = new Property<>(__INSTANCE, 2, 3, boolean.class, "ignore");
    public static final Property<ApproachingTask> firstAlerted
            = new Property<>(__INSTANCE, 3, 4, boolean.class, "firstAlerted");
    public static final Property<ApproachingTask> lastAlerted
            = new Property<>(__INSTANCE, 4, 5, boolean.class, "lastAlerted");
    /**
     * Holds the target id of the moment relation, written from getMoment().getTargetId().
     */
    public static final Property<ApproachingTask> momentId
            = new Property<>(__INSTANCE, 5, 6, long.class, "momentId", true);
    @SuppressWarnings("unchecked")
    public static final Property<ApproachingTask>[] __ALL_PROPERTIES = new Property[]{
            id,
            createAt,
            ignore,
            firstAlerted,
            lastAlerted,
            momentId
    };
    public static final Property<ApproachingTask> __ID_PROPERTY = id;
    /**
     * Uses momentId as its key, so it must be declared after it; the getter reaches the private
     * field through getMoment().
     */
    public static final RelationInfo<ApproachingTask, Moment> moment =
            new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE, momentId,
                    new ToOneGetter<ApproachingTask>() {
                        @Override
                        public ToOne<Moment> getToOne(ApproachingTask entity) {
                            return entity.getMoment();
                        }
                    });

    @Keep
    static final ApproachingTaskIdGetter __ID_GETTER = new ApproachingTaskIdGetter();
    /**
     * Fixed entity id handed to the store through getEntityId.
     */
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "ApproachingTask";
    public static final String __DB_NAME = "ApproachingTask";
    public static final Class<ApproachingTask> __ENTITY_CLASS = ApproachingTask.class;
    public static final CursorFactory<ApproachingTask> __CURSOR_FACTORY = new ApproachingTaskCursor.Factory();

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
    public Class<ApproachingTask> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<ApproachingTask> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ApproachingTask> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ApproachingTask> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ApproachingTask>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Keep
    static final class ApproachingTaskIdGetter implements IdGetter<ApproachingTask> {
        @Override
        public long getId(ApproachingTask object) {
            // Returns the primitive id directly; unlike Alert's getter there is no null case, and
            // an unset id is 0.
            return object.getId();
        }
    }
}
