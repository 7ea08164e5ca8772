/*
 * Describes the Moment entity to ObjectBox. It holds the name and entity id, 33 Property objects
 * with model ids, stored types and converters, the id property, the labels relation, the id getter
 * and the cursor factory. MomentCursor reads each column id from these fields when it writes. The
 * EntityInfo methods return the static constants, and __ALL_PROPERTIES fixes the column order.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.converters.CountdownFormatConverter;
import com.briverex.ticker.bean.converters.LocalDateConverter;
import com.briverex.ticker.bean.converters.LocalTimeConverter;
import com.briverex.ticker.bean.converters.MomentTypeConverter;

import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Moment", with the ids of MyObjectBox's model.
 */
public final class Moment_ implements EntityInfo<Moment> {

    public static final String __ENTITY_NAME = "Moment";

    public static final String __DB_NAME = "Moment";

    /**
     * Must match Moment's id in the store's model.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<Moment> __ENTITY_CLASS = Moment.class;

    public static final CursorFactory<Moment> __CURSOR_FACTORY = new MomentCursor.Factory();

    static final MomentIdGetter __ID_GETTER = new MomentIdGetter();

    public static final Moment_ __INSTANCE = new Moment_();

    /**
     * The first two numbers are the place in __ALL_PROPERTIES and the model property id that
     * MomentCursor writes under. deleteAt, like each DateTime column here, is stored as a long and
     * mapped by ConverterUtil.DateTimeConverter.
     */
    public static final Property<Moment> deleteAt =
            new Property<>(__INSTANCE, 0, 8, long.class, "deleteAt", false, "deleteAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<Moment> updateAt =
            new Property<>(__INSTANCE, 1, 9, long.class, "updateAt", false, "updateAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<Moment> createAt =
            new Property<>(__INSTANCE, 2, 10, long.class, "createAt", false, "createAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    /**
     * The list opens with the three timestamps, so the id sits at place 3 rather than 0;
     * __ID_PROPERTY points at it directly.
     */
    public static final Property<Moment> id =
            new Property<>(__INSTANCE, 3, 1, Long.class, "id", true, "id");
    public static final Property<Moment> name =
            new Property<>(__INSTANCE, 4, 2, String.class, "name");
    public static final Property<Moment> note =
            new Property<>(__INSTANCE, 5, 3, String.class, "note");
    /**
     * dateTime holds one instant as epoch milliseconds. unionDate is stored as an int through
     * UnionDateConverter, which rebuilds the UnionDate from that number's string.
     */
    public static final Property<Moment> dateTime =
            new Property<>(__INSTANCE, 6, 4, long.class, "dateTime", false, "dateTime", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<Moment> unionDate =
            new Property<>(__INSTANCE, 7, 17, int.class, "unionDate", false, "unionDate", ConverterUtil.UnionDateConverter.class, UnionDate.class);
    public static final Property<Moment> periodType =
            new Property<>(__INSTANCE, 8, 5, int.class, "periodType");
    /**
     * Stored as a String through CountdownFormatConverter. Its id of 42 at place 9 is expected:
     * places follow this list, while ids come from the model.
     */
    public static final Property<Moment> countdownFormat =
            new Property<>(__INSTANCE, 9, 42, String.class, "countdownFormat", false, "countdownFormat", CountdownFormatConverter.class, CountdownFormat.class);
    public static final Property<Moment> image =
            new Property<>(__INSTANCE, 10, 12, String.class, "image");
    public static final Property<Moment> imagePrimaryColor =
            new Property<>(__INSTANCE, 11, 22, int.class, "imagePrimaryColor");
    public static final Property<Moment> uuid =
            new Property<>(__INSTANCE, 12, 13, String.class, "uuid");
    public static final Property<Moment> sourceUuid =
            new Property<>(__INSTANCE, 13, 26, String.class, "sourceUuid");
    /**
     * solarDate, sourceSolarDate and startDate are LocalDate values kept in long columns through
     * LocalDateConverter; time is a LocalTime kept as an int.
     */
    public static final Property<Moment> solarDate =
            new Property<>(__INSTANCE, 14, 32, long.class, "solarDate", false, "solarDate", LocalDateConverter.class, LocalDate.class);
    /**
     * A MomentType kept as a String through MomentTypeConverter.
     */
    public static final Property<Moment> type =
            new Property<>(__INSTANCE, 15, 39, String.class, "type", false, "type", MomentTypeConverter.class, MomentType.class);
    public static final Property<Moment> showInLockScreen =
            new Property<>(__INSTANCE, 16, 36, boolean.class, "showInLockScreen");
    public static final Property<Moment> sourceSolarDate =
            new Property<>(__INSTANCE, 17, 35, long.class, "sourceSolarDate", false, "sourceSolarDate", LocalDateConverter.class, LocalDate.class);
    public static final Property<Moment> time =
            new Property<>(__INSTANCE, 18, 33, int.class, "time", false, "time", LocalTimeConverter.class, LocalTime.class);
    public static final Property<Moment> pauseAt =
            new Property<>(__INSTANCE, 19, 29, long.class, "pauseAt", false, "pauseAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<Moment> archivedAt =
            new Property<>(__INSTANCE, 20, 49, long.class, "archivedAt", false, "archivedAt", ConverterUtil.DateTimeConverter.class, DateTime.class);
    public static final Property<Moment> startDate =
            new Property<>(__INSTANCE, 21, 40, long.class, "startDate", false, "startDate", LocalDateConverter.class, LocalDate.class);
    /**
     * From anniversaryMode to isExpanded the columns are plain ints and booleans with no
     * converter, so MomentCursor writes them on every put.
     */
    public static final Property<Moment> anniversaryMode =
            new Property<>(__INSTANCE, 22, 52, int.class, "anniversaryMode");
    public static final Property<Moment> position =
            new Property<>(__INSTANCE, 23, 21, int.class, "position");
    public static final Property<Moment> showShortcut =
            new Property<>(__INSTANCE, 24, 14, boolean.class, "showShortcut");
    public static final Property<Moment> showNotification =
            new Property<>(__INSTANCE, 25, 23, boolean.class, "showNotification");
    public static final Property<Moment> needUpdate =
            new Property<>(__INSTANCE, 26, 11, boolean.class, "needUpdate");
    public static final Property<Moment> dateType =
            new Property<>(__INSTANCE, 27, 34, int.class, "dateType");
    public static final Property<Moment> expiryAction =
            new Property<>(__INSTANCE, 28, 50, int.class, "expiryAction");
    public static final Property<Moment> isExpanded =
            new Property<>(__INSTANCE, 29, 27, boolean.class, "isExpanded");
    /**
     * bgVideoPath, bgPicturePath and rrule are plain strings, written only when not null.
     */
    public static final Property<Moment> bgVideoPath =
            new Property<>(__INSTANCE, 30, 47, String.class, "bgVideoPath");
    public static final Property<Moment> bgPicturePath =
            new Property<>(__INSTANCE, 31, 48, String.class, "bgPicturePath");
    public static final Property<Moment> rrule =
            new Property<>(__INSTANCE, 32, 41, String.class, "rrule");

    /**
     * The order follows each Property's first number, 0 to 32. A new property needs the next place
     * here and an id that no other Moment property uses.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Moment>[] __ALL_PROPERTIES = new Property[]{
            deleteAt,
            updateAt,
            createAt,
            id,
            name,
            note,
            dateTime,
            unionDate,
            periodType,
            countdownFormat,
            image,
            imagePrimaryColor,
            uuid,
            sourceUuid,
            solarDate,
            type,
            showInLockScreen,
            sourceSolarDate,
            time,
            pauseAt,
            archivedAt,
            startDate,
            anniversaryMode,
            position,
            showShortcut,
            showNotification,
            needUpdate,
            dateType,
            expiryAction,
            isExpanded,
            bgVideoPath,
            bgPicturePath,
            rrule
    };

    public static final Property<Moment> __ID_PROPERTY = id;

    /** Backlink of Label.moments (standalone relation 1). */
    public static final RelationInfo<Moment, Label> labels =
            new RelationInfo<>(__INSTANCE, Label_.__INSTANCE, new ToManyGetter<Moment>() {
                // Reads the Moment side, entity.labels, which MomentCursor.put applies through
                // checkApplyToManyToDb after the id is known.
                @Override
                public List<Label> getToMany(Moment entity) {
                    return entity.labels;
                }
            }, new ToManyGetter<Label>() {
                // Reads Label.moments, so the relation can be walked from a Label too.
                @Override
                public List<Moment> getToMany(Label entity) {
                    return entity.moments;
                }
            }, 1);

    /**
     * Each EntityInfo method below returns one static constant, so an instance holds no state of
     * its own.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Moment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Moment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Moment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Moment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Moment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reports 0 for a Moment whose id is null; MomentCursor passes that 0 on so the store assigns
     * a new id.
     */
    static final class MomentIdGetter implements IdGetter<Moment> {
        @Override
        public long getId(Moment object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
