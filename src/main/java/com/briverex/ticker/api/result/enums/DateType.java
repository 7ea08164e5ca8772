/*
 * Marks a date as solar or lunar, each with an integer id; the nested Gson adapter stores that
 * number in JSON instead of the constant name.
 */
package com.briverex.ticker.api.result.enums;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum DateType {
    SOLAR(0),       // 阳历
    LUNAR(1)        // 阴历
    ;

    final int id;

    DateType(int id) {
        this.id = id;
    }

    /**
     * Only 1 maps to LUNAR; 0 and any unknown or negative id fall back to SOLAR.
     */
    public static DateType valueOf(int id) {
        if (id == 1) {
            return LUNAR;
        }
        return SOLAR;
    }

    static class Serializer implements JsonSerializer<DateType>, JsonDeserializer<DateType> {

        @Override
        public DateType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                return valueOf(json.getAsNumber().intValue());
            } catch (JsonParseException parseException) {
                parseException.printStackTrace();
            }
            // Reached after a caught JsonParseException, giving the same SOLAR default as an
            // unknown id.
            return SOLAR;
        }

        @Override
        public JsonElement serialize(DateType src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src.id);
        }
    }
}
