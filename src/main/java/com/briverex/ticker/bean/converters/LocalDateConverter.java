/*
 * Stores a Joda LocalDate as the epoch millis of its midnight and converts such millis back; null
 * maps to null in both directions.
 */
package com.briverex.ticker.bean.converters;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.LocalDate;

public class LocalDateConverter implements PropertyConverter<LocalDate, Long> {
    @Override
    public LocalDate convertToEntityProperty(Long databaseValue) {
        if(databaseValue == null){
            return null;
        }
        return new LocalDate(databaseValue);
    }

    @Override
    public Long convertToDatabaseValue(LocalDate entityProperty) {
        if (entityProperty == null){
            return null;
        }
        // Both directions use the JVM default time zone, so a date read back under that zone is
        // unchanged.
        return entityProperty.toDateTimeAtStartOfDay().getMillis();
    }
}
