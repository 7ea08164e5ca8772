/*
 * Writes a Moment row. put converts each object-typed field with its own converter and gives a
 * nullable value a property id only when it is present. It sends the fields in seven collect calls
 * and ends with the id. It then stores the returned id, attaches the store to the entity and
 * applies pending label links. The converters are per-cursor instances reused by every put.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.api.result.UnionDate;
import com.briverex.ticker.bean.converters.CountdownFormatConverter;
import com.briverex.ticker.bean.converters.LocalDateConverter;
import com.briverex.ticker.bean.converters.LocalTimeConverter;
import com.briverex.ticker.bean.converters.MomentTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Moment". Its 33 columns go in a chain of collect calls: the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE and the id.
 */
public final class MomentCursor extends Cursor<Moment> {
    private static final Moment_.MomentIdGetter ID_GETTER = Moment_.__ID_GETTER;
    private final ConverterUtil.DateTimeConverter dateTimeConverter = new ConverterUtil.DateTimeConverter();
    private final ConverterUtil.UnionDateConverter unionDateConverter = new ConverterUtil.UnionDateConverter();
    private final CountdownFormatConverter countdownFormatConverter = new CountdownFormatConverter();
    private final LocalDateConverter localDateConverter = new LocalDateConverter();
    private final LocalTimeConverter timeConverter = new LocalTimeConverter();
    private final MomentTypeConverter typeConverter = new MomentTypeConverter();

    public MomentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Moment_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Moment entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the property id for a present value and 0 for null; id 0 makes the collect call skip
     * that slot, so a null field is left unset.
     */
    private static int idIf(Object value, io.objectbox.Property<Moment> property) {
        return value != null ? property.id : 0;
    }

    /**
     * Supplies a primitive placeholder for a null boxed value. It is always paired with idIf on
     * the same value, whose 0 id discards it. For example, a null deleteAt gives id 0 and value
     * 0L, so no deleteAt is written.
     */
    private static long or0(Long value) {
        return value != null ? value : 0L;
    }

    private static int or0(Integer value) {
        return value != null ? value : 0;
    }

    @Override
    public final long put(Moment entity) {
        // Converted up front because the converted string, not the original object, decides
        // through idIf whether the column is written.
        String countdownFormat = countdownFormatConverter.convertToDatabaseValue(entity.getCountdownFormat());
        String type = typeConverter.convertToDatabaseValue(entity.getType());
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                idIf(entity.getName(), Moment_.name), entity.getName(),
                idIf(entity.getNote(), Moment_.note), entity.getNote(),
                idIf(countdownFormat, Moment_.countdownFormat), countdownFormat,
                idIf(entity.getImage(), Moment_.image), entity.getImage());
        collect400000(cursor, 0, 0,
                idIf(entity.getUuid(), Moment_.uuid), entity.getUuid(),
                idIf(entity.getSourceUuid(), Moment_.sourceUuid), entity.getSourceUuid(),
                idIf(type, Moment_.type), type,
                idIf(entity.getBgVideoPath(), Moment_.bgVideoPath), entity.getBgVideoPath());
        Long deleteAt = dateTimeConverter.convertToDatabaseValue(entity.getDeleteAt());
        Long updateAt = dateTimeConverter.convertToDatabaseValue(entity.getUpdateAt());
        Long createAt = dateTimeConverter.convertToDatabaseValue(entity.getCreateAt());
        UnionDate unionDateValue = entity.getUnionDate();
        Integer unionDate = unionDateConverter.convertToDatabaseValue(unionDateValue);
        // The slots passed as 0, null and the trailing zeros are the free places in the whole
        // chain. Each parameter has a fixed Java type, so a new column needs a free slot of its
        // own type or an extra collect call before the completing one.
        collect313311(cursor, 0, 0,
                idIf(entity.getBgPicturePath(), Moment_.bgPicturePath), entity.getBgPicturePath(),
                idIf(entity.getRrule(), Moment_.rrule), entity.getRrule(),
                0, null, 0, null,
                idIf(deleteAt, Moment_.deleteAt), or0(deleteAt),
                idIf(updateAt, Moment_.updateAt), or0(updateAt),
                idIf(createAt, Moment_.createAt), or0(createAt),
                idIf(unionDate, Moment_.unionDate), or0(unionDate),
                Moment_.periodType.id, entity.getPeriodType(),
                Moment_.imagePrimaryColor.id, entity.getImagePrimaryColor(),
                0, 0, 0, 0);
        // DateTime values become epoch milliseconds. LocalDate fields go through
        // localDateConverter to a Long, and the LocalTime goes through timeConverter to an
        // Integer.
        Long dateTime = dateTimeConverter.convertToDatabaseValue(entity.getDateTime());
        Long solarDate = localDateConverter.convertToDatabaseValue(entity.getSolarDate());
        Long sourceSolarDate = localDateConverter.convertToDatabaseValue(entity.getSourceSolarDate());
        Long pauseAt = dateTimeConverter.convertToDatabaseValue(entity.getPauseAt());
        collect004000(cursor, 0, 0,
                idIf(dateTime, Moment_.dateTime), or0(dateTime),
                idIf(solarDate, Moment_.solarDate), or0(solarDate),
                idIf(sourceSolarDate, Moment_.sourceSolarDate), or0(sourceSolarDate),
                idIf(pauseAt, Moment_.pauseAt), or0(pauseAt));
        Long archivedAt = dateTimeConverter.convertToDatabaseValue(entity.getArchivedAt());
        Long startDate = localDateConverter.convertToDatabaseValue(entity.getStartDate());
        Integer time = timeConverter.convertToDatabaseValue(entity.getTime());
        collect004000(cursor, 0, 0,
                idIf(archivedAt, Moment_.archivedAt), or0(archivedAt),
                idIf(startDate, Moment_.startDate), or0(startDate),
                idIf(time, Moment_.time), or0(time),
                Moment_.anniversaryMode.id, entity.getAnniversaryMode());
        // Primitive fields cannot be null, so their ids are always passed, with booleans sent as 1
        // or 0.
        collect004000(cursor, 0, 0,
                Moment_.position.id, entity.getPosition(),
                Moment_.showShortcut.id, entity.isShowShortcut() ? 1 : 0,
                Moment_.showNotification.id, entity.isShowNotification() ? 1 : 0,
                Moment_.needUpdate.id, entity.isNeedUpdate() ? 1 : 0);
        Long entityId = entity.getId();
        // The closing call carries the object id, 0L for a Moment not yet stored, so the store
        // assigns one.
        long id = collect004000(cursor, entityId != null ? entityId : 0L, PUT_FLAG_COMPLETE,
                Moment_.dateType.id, entity.getDateType(),
                Moment_.expiryAction.id, entity.getExpiryAction(),
                Moment_.isExpanded.id, entity.isExpanded() ? 1 : 0,
                Moment_.showInLockScreen.id, entity.isShowInLockScreen() ? 1 : 0);
        entity.setId(id);
        attachEntity(entity);
        // Runs after setId because label links are stored against the Moment's final id; it writes
        // any changes held in the labels ToMany.
        checkApplyToManyToDb(entity.labels, Label.class);
        return id;
    }

    private void attachEntity(Moment entity) {
        // Lets the entity's relations, such as labels, reach the store later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<Moment> {
        @Override
        public Cursor<Moment> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MomentCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
