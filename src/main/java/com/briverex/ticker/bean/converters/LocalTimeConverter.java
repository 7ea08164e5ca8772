package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.LocalTime;
import org.joda.time.i_2;

/**
 * Maps a LocalTime to an Integer column. Null converts to null in both directions instead of to a
 * default time.
 */
public class LocalTimeConverter implements PropertyConverter<LocalTime, Integer> {
    @Override
    public LocalTime convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new LocalTime(databaseValue.intValue(), i_2.c);
    }

    @Override
    public Integer convertToDatabaseValue(LocalTime entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return entityProperty.R0();
    }
}
