/*
 * Stores a Joda LocalTime as its millisecond of the day and converts it back; null stays null in
 * both directions.
 */
package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.LocalTime;
import org.joda.time.DateTimeZone;

public class LocalTimeConverter implements PropertyConverter<LocalTime, Integer> {
    @Override
    public LocalTime convertToEntityProperty(Integer databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The int is read as an instant in UTC, which for values 0 to 86399999 is that time of
        // day: 3600000 gives 01:00.
        return new LocalTime(databaseValue.intValue(), DateTimeZone.UTC);
    }

    @Override
    public Integer convertToDatabaseValue(LocalTime entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return entityProperty.getMillisOfDay();
    }
}
