/*
 * Stores a CountdownFormat in an ObjectBox string column as its toString text and reads it back
 * with fromString; a null column reads as CountdownFormat.getDefault(), and a null property writes
 * null.
 */
package com.briverex.ticker.bean.converters;

import com.briverex.ticker.bean.CountdownFormat;

import io.objectbox.converter.PropertyConverter;

public class CountdownFormatConverter implements PropertyConverter<CountdownFormat, String> {
    @Override
    public CountdownFormat convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? CountdownFormat.getDefault() : CountdownFormat.fromString(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(CountdownFormat entityProperty) {
        return entityProperty == null ? null : entityProperty.toString();
    }
}
