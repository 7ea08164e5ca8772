/*
 * Builds and caches a Gson instance that maps Joda-Time types and UnionDate to compact JSON.
 * Instants, durations and times of day become millisecond numbers, a LocalDate becomes the millis
 * of its UTC midnight, and a UnionDate becomes its string value. Every adapter is wrapped with
 * nullSafe, so a JSON null reads as null and a null value writes a JSON null. getGsonBuilder
 * assembles a fresh builder on each call, and getGson creates from it once and then returns that
 * same instance. The builder also drops the labels field of classes named Moment.
 */
package com.briverex.ticker.api.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.briverex.ticker.api.result.UnionDate;

import java.io.IOException;

import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import androidx.annotation.NonNull;

public class GsonUtil {
    /**
     * Stays null until the first getGson call, then is shared by every later caller.
     */
    private static Gson gson = null;
    private static final DateTimeZone shanghaiTimeZone = DateTimeZone.forID("Asia/Shanghai");

    /**
     * 获取全局的Gson对象
     */
    public static Gson getGson() {
        // Created once, so options added later to a builder from getGsonBuilder never reach this
        // instance.
        if (gson == null) {
            gson = getGsonBuilder().create();
        }
        return gson;
    }

    @NonNull
    public static GsonBuilder getGsonBuilder() {
        // A new builder on each call lets a caller add adapters or options before create() without
        // touching the shared instance.
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
                    // new DateTime(long) places the instant in the device's default zone.
                    @Override
                    public DateTime read(JsonReader reader) throws IOException {
                        // Expects a JSON number or numeric string; nullSafe turns a JSON null
                        // into null.
                        return new DateTime(reader.nextLong());
                    }

                    @Override
                    public void write(JsonWriter writer,
                            DateTime value) throws IOException {
                        if (value == null) {
                            writer.nullValue();
                        } else {
                            // Epoch milliseconds, the form read accepts, so the instant
                            // round-trips.
                            writer.value(value.getMillis());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(Duration.class, new TypeAdapter<Duration>() {
                    @Override
                    public Duration read(JsonReader reader) throws IOException {
                        // Milliseconds both ways: 90000 reads as a 90-second duration.
                        return new Duration(reader.nextLong());
                    }

                    @Override
                    public void write(JsonWriter writer,
                            Duration value) throws IOException {
                        if (value == null) {
                            writer.nullValue();
                        } else {
                            writer.value(value.getMillis());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(UnionDate.class, new TypeAdapter<UnionDate>() {
                    @Override
                    public UnionDate read(JsonReader reader) throws IOException {
                        // Round-trips through UnionDate's String constructor and getValue;
                        // nextString also accepts a JSON number and returns its text.
                        return new UnionDate(reader.nextString());
                    }

                    @Override
                    public void write(JsonWriter writer,
                            UnionDate value) throws IOException {
                        if (value == null) {
                            writer.nullValue();
                        } else {
                            writer.value(value.getValue());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(LocalDateTime.class, new TypeAdapter<LocalDateTime>() {
                    // Example: 0 reads as 08:00 on the epoch day on a UTC+8 device and as 00:00 on
                    // a UTC device.
                    @Override
                    public LocalDateTime read(JsonReader reader) throws IOException {
                        // Server values are Shanghai time; convert them to the device's zone
                        return new DateTime(reader.nextLong(), shanghaiTimeZone)
                                .withZone(
                                        DateTimeZone.getDefault()).toLocalDateTime();
                    }

                    // Depends on the default zone at call time, so the same LocalDateTime writes
                    // different millis on devices in different zones.
                    @Override
                    public void write(JsonWriter writer,
                            LocalDateTime value) throws IOException {
                        if (value == null) {
                            writer.nullValue();
                        } else {
                            // toDateTime() uses the device's default zone, the zone read converts
                            // back to.
                            writer.value(value.toDateTime()
                                    .getMillis());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(LocalDate.class, new TypeAdapter<LocalDate>() {
                    @Override
                    public LocalDate read(JsonReader reader) throws IOException {
                        // Keeps the UTC calendar day and drops the time of day: 86400000 and
                        // 90000000 both read as the day after the epoch.
                        return new LocalDate(reader.nextLong(), DateTimeZone.UTC);
                    }

                    @Override
                    public void write(JsonWriter writer, LocalDate value) throws IOException {
                        if (value == null) {
                            writer.nullValue();
                        } else {
                            // Writes UTC midnight of the date, so the day after the epoch writes
                            // 86400000 and reads back as the same date in any device zone.
                            writer.value(value.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis());
                        }
                    }
                }.nullSafe())
                .registerTypeAdapter(LocalTime.class, new TypeAdapter<LocalTime>() {
                    @Override
                    public LocalTime read(JsonReader reader) throws IOException {
                        // 45000000 milliseconds after midnight reads as 12:30.
                        return LocalTime.fromMillisOfDay(reader.nextLong());
                    }

                    @Override
                    public void write(JsonWriter writer, LocalTime value) throws IOException {
                        // Milliseconds of the day, e.g. 01:00 is written as 3600000.
                        writer.value(value.getMillisOfDay());
                    }
                }.nullSafe())
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Compares the declaring class's simple name, so a labels field declared
                        // in any class named Moment, in any package, is skipped; labels fields
                        // elsewhere are kept.
                        return f.getDeclaringClass()
                                        .getSimpleName()
                                        .equals("Moment") &&
                                f.getName()
                                        .equals("labels");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No whole class is excluded.
                        return false;
                    }
                });
    }
}
