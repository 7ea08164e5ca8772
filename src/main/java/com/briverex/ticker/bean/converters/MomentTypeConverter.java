/*
 * Stores a MomentType in an ObjectBox string column by its enum constant name, and reads a null
 * column back as COUNTDOWN.
 */
package com.briverex.ticker.bean.converters;

import com.briverex.ticker.api.result.enums.MomentType;

import io.objectbox.converter.PropertyConverter;

public class MomentTypeConverter implements PropertyConverter<MomentType, String> {
    @Override
    public MomentType convertToEntityProperty(String databaseValue) {
        // valueOf throws IllegalArgumentException for a stored name that no constant has.
        return databaseValue == null ? MomentType.COUNTDOWN : MomentType.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(MomentType entityProperty) {
        return entityProperty == null ? null : entityProperty.name();
    }
}
