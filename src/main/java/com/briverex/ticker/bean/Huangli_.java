/*
 * Describes the Huangli entity to ObjectBox: its name, entity id, cursor factory, id getter and
 * one Property per persisted field. The EntityInfo methods only return these static constants, and
 * HuangliCursor reads each property id from here when it writes. The Property fields are also the
 * handles used to name a field in queries.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.LocalDateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.joda.time.LocalDate;

import androidx.annotation.Keep;

/**
 * Properties for entity "Huangli".
 */
public final class Huangli_ implements EntityInfo<Huangli> {

    public static final String __DB_NAME = "Huangli";
    /**
     * Fixed id of this entity type in the store's model.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "Huangli";
    public static final Class<Huangli> __ENTITY_CLASS = Huangli.class;
    public static final CursorFactory<Huangli> __CURSOR_FACTORY = new HuangliCursor.Factory();

    /**
     * Shared with HuangliCursor, which reads entity ids through this same instance.
     */
    @Keep
    static final HuangliIdGetter __ID_GETTER = new HuangliIdGetter();
    /**
     * Static fields initialise in textual order, so __INSTANCE must stay above the Property
     * fields, which take it as their owner.
     */
    public static final Huangli_ __INSTANCE = new Huangli_();
    /**
     * Each Property takes the owner, its ordinal, the property id used as the cursor's slot key,
     * the Java type and the name; the id property also passes true and its database name.
     */
    public static final Property<Huangli> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<Huangli> year = new Property<>(__INSTANCE, 1, 2, Integer.class, "year");
    public static final Property<Huangli> month = new Property<>(__INSTANCE, 2, 3, Integer.class, "month");
    public static final Property<Huangli> dayOfMonth = new Property<>(__INSTANCE, 3, 4, Integer.class, "dayOfMonth");
    /**
     * Ordinal and id differ from here on: suit is ordinal 4 but id 6, because no property here
     * uses id 5; HuangliCursor keys values by id, so the two must not be mixed up.
     */
    public static final Property<Huangli> suit = new Property<>(__INSTANCE, 4, 6, String.class, "suit");
    public static final Property<Huangli> avoid = new Property<>(__INSTANCE, 5, 7, String.class, "avoid");
    public static final Property<Huangli> festival = new Property<>(__INSTANCE, 6, 8, String.class, "festival");
    public static final Property<Huangli> lunarYear = new Property<>(__INSTANCE, 7, 9, Integer.class, "lunarYear");
    public static final Property<Huangli> lunarMonth = new Property<>(__INSTANCE, 8, 10, Integer.class, "lunarMonth");
    public static final Property<Huangli> lunarDayOfMonth = new Property<>(__INSTANCE, 9, 11, Integer.class, "lunarDayOfMonth");
    public static final Property<Huangli> lMonth = new Property<>(__INSTANCE, 10, 12, String.class, "lMonth");
    public static final Property<Huangli> lDayOfMonth = new Property<>(__INSTANCE, 11, 13, String.class, "lDayOfMonth");
    public static final Property<Huangli> gzDate = new Property<>(__INSTANCE, 12, 14, String.class, "gzDate");
    public static final Property<Huangli> gzMonth = new Property<>(__INSTANCE, 13, 15, String.class, "gzMonth");
    public static final Property<Huangli> gzYear = new Property<>(__INSTANCE, 14, 16, String.class, "gzYear");
    public static final Property<Huangli> isBigMonth = new Property<>(__INSTANCE, 15, 17, Boolean.class, "isBigMonth");
    public static final Property<Huangli> animal = new Property<>(__INSTANCE, 16, 18, String.class, "animal");
    public static final Property<Huangli> solarTerm = new Property<>(__INSTANCE, 17, 19, String.class, "solarTerm");
    public static final Property<Huangli> cnDayOfWeek = new Property<>(__INSTANCE, 18, 20, String.class, "cnDayOfWeek");
    public static final Property<Huangli> type = new Property<>(__INSTANCE, 19, 21, String.class, "type");
    public static final Property<Huangli> term = new Property<>(__INSTANCE, 20, 22, String.class, "term");
    public static final Property<Huangli> desc = new Property<>(__INSTANCE, 21, 23, String.class, "desc");
    public static final Property<Huangli> status = new Property<>(__INSTANCE, 22, 24, Integer.class, "status");
    /**
     * Declared with Long.TYPE as the stored type, naming LocalDateConverter and LocalDate so
     * values can be mapped between the two; false marks it as not the id property.
     */
    public static final Property<Huangli> localDate = new Property<>(__INSTANCE, 23, 25, Long.TYPE, "localDate", false, "localDate", LocalDateConverter.class, LocalDate.class);

    /**
     * Each property's index in this array equals its ordinal, from id at 0 to localDate at 23.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Huangli>[] __ALL_PROPERTIES = new Property[]{id, year, month, dayOfMonth, suit, avoid, festival, lunarYear, lunarMonth, lunarDayOfMonth, lMonth, lDayOfMonth, gzDate, gzMonth, gzYear, isBigMonth, animal, solarTerm, cnDayOfWeek, type, term, desc, status, localDate};
    public static final Property<Huangli> __ID_PROPERTY = id;

    @Override
    public Property<Huangli>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Huangli> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Huangli> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Huangli> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Huangli> getEntityClass() {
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
    static final class HuangliIdGetter implements IdGetter<Huangli> {
        @Override
        public long getId(Huangli object) {
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }
}
