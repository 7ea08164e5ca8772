/*
 * Writes a Huangli into an ObjectBox store by spreading its properties across five native collect
 * calls that together make one put. For each property it reads the getter, and a null value leaves
 * that property's id at 0 so the slot is skipped; non-null values go with the property ids cached
 * from Huangli_. The first call carries PUT_FLAG_FIRST, the three middle ones carry no flag, and
 * the last carries the entity id and PUT_FLAG_COMPLETE and returns the stored id, which is then
 * set on the entity. Factory lets the store create this cursor for a transaction.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.converters.LocalDateConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.joda.time.LocalDate;

import androidx.annotation.Keep;

/**
 * Cursor for entity "Huangli"
 */
public final class HuangliCursor extends Cursor<Huangli> {

    /**
     * One converter per cursor, used in put only to turn a non-null LocalDate into the long stored
     * for localDate.
     */
    private final LocalDateConverter localDateConverter = new LocalDateConverter();

    /**
     * Passes Huangli_.__INSTANCE so the base cursor knows the entity's property layout.
     */
    public HuangliCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Huangli_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Huangli entity) {
        // Goes through the shared id getter, so a null id gives 0.
        return ID_GETTER.getId(entity);
    }

    /**
     * The five collect calls build one object between PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, so
     * those flags must stay on the first and last call and the call order must not change.
     */
    @Override
    public final long put(Huangli entity) {
        // Each local is either a property id to write or 0 to skip that slot; starting at 0 means
        // a null getter result leaves its value ignored.
        int __id12 = 0, __id13 = 0, __id14 = 0, __id15 = 0, __id5 = 0, __id6 = 0, __id7 = 0, __id8 = 0, __id9 = 0,
                __id4 = 0, __id3 = 0, __id2 = 0, __id16 = 0, __id22 = 0;

        // Example: with suit "x" and avoid null, __id4 becomes the suit property id while __id3
        // stays 0, so only suit is written.
        String suit = entity.getSuit();
        if (suit != null) {
            __id4 = __ID_suit;
        }
        String avoid = entity.getAvoid();
        if (avoid != null) {
            __id3 = __ID_avoid;
        }
        String festival = entity.getFestival();
        if (festival != null) {
            __id2 = __ID_festival;
        }
        String lMonth = entity.getLMonth();
        if (lMonth != null) {
            __id12 = __ID_lMonth;
        }
        String lDayOfMonth = entity.getLDayOfMonth();
        if (lDayOfMonth != null) {
            __id13 = __ID_lDayOfMonth;
        }
        String gzDate = entity.getGzDate();
        if (gzDate != null) {
            __id7 = __ID_gzDate;
        }
        String gzMonth = entity.getGzMonth();
        if (gzMonth != null) {
            __id8 = __ID_gzMonth;
        }
        String gzYear = entity.getGzYear();
        if (gzYear != null) {
            __id9 = __ID_gzYear;
        }
        String animal = entity.getAnimal();
        if (animal != null) {
            __id14 = __ID_animal;
        }
        String solarTerm = entity.getSolarTerm();
        if (solarTerm != null) {
            __id15 = __ID_solarTerm;
        }
        String cnDayOfWeek = entity.getCnDayOfWeek();
        if (cnDayOfWeek != null) {
            __id16 = __ID_cnDayOfWeek;
        }
        String type = entity.getType();
        if (type != null) {
            __id22 = __ID_type;
        }
        String term = entity.getTerm();
        if (term != null) {
            __id5 = __ID_term;
        }
        String desc = entity.getDesc();
        if (desc != null) {
            __id6 = __ID_desc;
        }
        LocalDate localDate = entity.getLocalDate();
        // __id23 also guards the converter call in collect313311, so the converter never sees a
        // null date.
        int __id23 = localDate != null ? __ID_localDate : 0;
        // For numbers the id and the value are guarded apart: when the id is 0 the value passed is
        // a literal 0, so a null Integer is never unboxed.
        Integer year = entity.getYear();
        int __id = year != null ? __ID_year : 0;
        Integer month = entity.getMonth();
        int __id17_ = month != null ? __ID_month : 0;
        Integer dayOfMonth = entity.getDayOfMonth();
        int __id18_ = dayOfMonth != null ? __ID_dayOfMonth : 0;
        Integer lunarYear = entity.getLunarYear();
        int __id19_ = lunarYear != null ? __ID_lunarYear : 0;
        Integer lunarMonth = entity.getLunarMonth();
        int __id20_ = lunarMonth != null ? __ID_lunarMonth : 0;
        Integer lunarDayOfMonth = entity.getLunarDayOfMonth();
        int __id21_ = lunarDayOfMonth != null ? __ID_lunarDayOfMonth : 0;
        Integer status = entity.getStatus();
        int __id26 = status != null ? __ID_status : 0;
        Boolean isBigMonth = entity.getIsBigMonth();
        int __id27 = isBigMonth != null ? __ID_isBigMonth : 0;

        // Each collect400000 call carries four id and string pairs, so the twelve strings fill
        // three calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id4, suit, __id3, avoid, __id2, festival, __id12, lMonth);
        collect400000(cursor, 0, 0, __id13, lDayOfMonth, __id7, gzDate, __id8, gzMonth, __id9, gzYear);
        collect400000(cursor, 0, 0, __id14, animal, __id15, solarTerm, __id16, cnDayOfWeek, __id22,
                type);
        // Carries term, desc, the converted localDate and the year, month, dayOfMonth, lunarYear
        // and lunarMonth numbers; the 0 and null pairs are empty slots.
        collect313311(cursor, 0, 0, __id5, term, __id6, desc, 0, null, 0, null,
                __id23, __id23 != 0 ? localDateConverter.convertToDatabaseValue(localDate) : 0, __id,
                __id != 0 ? year : 0, __id17_, __id17_ != 0 ? month : 0, __id18_, __id18_ != 0 ? dayOfMonth : 0,
                __id19_, __id19_ != 0 ? lunarYear : 0, __id20_, __id20_ != 0 ? lunarMonth : 0, 0, 0, 0, 0);

        // A null id is sent to the store as 0.
        Long id1 = entity.getId();

        // Completes the put with lunarDayOfMonth, status and isBigMonth as 1 or 0; the && checks
        // __id27 first, so a null Boolean is never unboxed. The returned value is the id the store
        // used.
        long id = collect004000(cursor, id1 != null ? id1 : 0, PUT_FLAG_COMPLETE, __id21_,
                __id21_ != 0 ? lunarDayOfMonth : 0, __id26, __id26 != 0 ? status : 0, __id27,
                __id27 != 0 && isBigMonth ? 1 : 0, 0, 0);
        // Writing the id back makes a later put of the same object target the same stored row.
        entity.setId(id);
        return id;
    }

    @Keep
    static final class Factory implements CursorFactory<Huangli> {
        @Override
        public Cursor<Huangli> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HuangliCursor(tx, cursor, boxStore);
        }
    }

    private static final Huangli_.HuangliIdGetter ID_GETTER = Huangli_.__ID_GETTER;

    /**
     * Property ids copied from Huangli_ once, when the class loads, and passed as slot keys in
     * put.
     */
    private static final int __ID_year = Huangli_.year.id;
    private static final int __ID_month = Huangli_.month.id;
    private static final int __ID_dayOfMonth = Huangli_.dayOfMonth.id;
    private static final int __ID_suit = Huangli_.suit.id;
    private static final int __ID_avoid = Huangli_.avoid.id;
    private static final int __ID_festival = Huangli_.festival.id;
    private static final int __ID_lunarYear = Huangli_.lunarYear.id;
    private static final int __ID_lunarMonth = Huangli_.lunarMonth.id;
    private static final int __ID_lunarDayOfMonth = Huangli_.lunarDayOfMonth.id;
    private static final int __ID_lMonth = Huangli_.lMonth.id;
    private static final int __ID_lDayOfMonth = Huangli_.lDayOfMonth.id;
    private static final int __ID_gzDate = Huangli_.gzDate.id;
    private static final int __ID_gzMonth = Huangli_.gzMonth.id;
    private static final int __ID_gzYear = Huangli_.gzYear.id;
    private static final int __ID_isBigMonth = Huangli_.isBigMonth.id;
    private static final int __ID_animal = Huangli_.animal.id;
    private static final int __ID_solarTerm = Huangli_.solarTerm.id;
    private static final int __ID_cnDayOfWeek = Huangli_.cnDayOfWeek.id;
    private static final int __ID_type = Huangli_.type.id;
    private static final int __ID_term = Huangli_.term.id;
    private static final int __ID_desc = Huangli_.desc.id;
    private static final int __ID_status = Huangli_.status.id;
    private static final int __ID_localDate = Huangli_.localDate.id;
}
