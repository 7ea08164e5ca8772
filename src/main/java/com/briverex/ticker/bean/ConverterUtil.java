/*
 * Three PropertyConverters that ObjectBox calls per column. DateTime and Duration become their
 * millisecond count as a Long, and UnionDate becomes an Integer. Every converter maps null to null
 * in both directions, so a missing value stays missing after a round trip.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.api.result.UnionDate;

import io.objectbox.converter.PropertyConverter;

import org.joda.time.DateTime;
import org.joda.time.Duration;

/** ObjectBox converters for Joda values (epoch milliseconds) and UnionDate (its number). */
public class ConverterUtil {
    public static class DateTimeConverter implements PropertyConverter<DateTime, Long> {
        @Override
        public DateTime convertToEntityProperty(Long databaseValue) {
            // Joda's DateTime(long) uses the default time zone, so the zone is not kept. A value
            // saved as UTC+8 reads back as the same instant in the device's default zone.
            return databaseValue == null ? null : new DateTime(databaseValue.longValue());
        }

        @Override
        public Long convertToDatabaseValue(DateTime entityProperty) {
            return entityProperty == null ? null : entityProperty.getMillis();
        }
    }

    public static class DurationConverter implements PropertyConverter<Duration, Long> {
        @Override
        public Duration convertToEntityProperty(Long databaseValue) {
            return databaseValue == null ? null : new Duration(databaseValue.longValue());
        }

        @Override
        public Long convertToDatabaseValue(Duration entityProperty) {
            return entityProperty == null ? null : entityProperty.getMillis();
        }
    }

    public static class UnionDateConverter implements PropertyConverter<UnionDate, Integer> {
        @Override
        public UnionDate convertToEntityProperty(Integer databaseValue) {
            // Reading goes through the number's string form; for example, a stored 42 becomes new
            // UnionDate("42").
            return databaseValue == null ? null : new UnionDate(String.valueOf(databaseValue));
        }

        @Override
        public Integer convertToDatabaseValue(UnionDate entityProperty) {
            return entityProperty == null ? null : Integer.valueOf(entityProperty.getValue());
        }
    }
}
