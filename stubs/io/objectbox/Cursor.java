// Stand-in for ObjectBox's Cursor (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the generated cursors. A put is a chain of collect calls on the cursor's handle: each
 * passes (property id, value) pairs, id 0 marking an unused slot; the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE and the entity's id (0 asks for a new one), and
 * returns the id the row is stored under.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private final Map<Integer, Property<T>> propertiesById = new HashMap<>();
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        for (Property<T> property : entityInfo.getAllProperties()) propertiesById.put(property.id, property);
        OPEN.put(cursor, this);
    }

    /**
     * Handles come from a process-wide counter that starts at 1, not from ObjectBox's native
     * library as in the real cursor.
     */
    static long nextHandle() {
        return HANDLES.incrementAndGet();
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    public Transaction getTx() {
        return tx;
    }

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    /** A cursor for the target entity of a ToOne, to put a new target first. */
    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.cursorFor(targetClass, tx);
    }

    /** Writes what was added to or removed from a ToMany since it was read (the entity's id is set by now). */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orderedList, Class<TARGET> targetClass) {
        if (orderedList instanceof ToMany) ((ToMany<TARGET>) orderedList).internalApplyToDb(boxStoreForEntities);
    }

    /**
     * A slot with id 0 is skipped, and a null value removes its key: id 5 with a null string
     * leaves no entry for 5 in the stored row. Without PUT_FLAG_COMPLETE the call returns 0.
     */
    private long collect(long keyIfComplete, int flags, Object... idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0 || row == null) row = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int propertyId = (Integer) idsAndValues[i];
            if (propertyId == 0) continue;
            Property<T> property = propertiesById.get(propertyId);
            if (property == null) throw new IllegalArgumentException("No property " + propertyId + " in " + entityInfo.getEntityName());
            Object value = dbValue(property.type, idsAndValues[i + 1]);
            if (value != null) row.put(propertyId, value); else row.remove(propertyId);
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Map<Integer, Object> complete = row;
        row = null;
        return boxStoreForEntities.boxFor(entityInfo.getEntityClass()).putRow(keyIfComplete, complete);
    }

    /** The value as the property's database type keeps it (numbers and flags come in long or int slots). */
    static Object dbValue(Class<?> type, Object value) {
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        if (type == boolean.class || type == Boolean.class) return number.longValue() != 0;
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == short.class || type == Short.class) return number.shortValue();
        if (type == byte.class || type == Byte.class) return number.byteValue();
        if (type == char.class || type == Character.class) return (char) number.intValue();
        if (type == float.class || type == Float.class) return number.floatValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        return value;
    }

    private static Cursor<?> of(long cursor) {
        Cursor<?> open = OPEN.get(cursor);
        if (open == null) throw new IllegalStateException("Cursor " + cursor + " is closed");
        return open;
    }

    /**
     * Unlike ObjectBox, whose collect methods are native calls into its library, each collect here
     * finds the cursor by its handle, converts every value through dbValue into a Java map, and
     * hands the row to the box's putRow only when PUT_FLAG_COMPLETE is set; a handle that is not
     * open throws IllegalStateException.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return of(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return of(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect430000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4,
                                        int idBA1, byte[] valueBA1, int idBA2, byte[] valueBA2, int idBA3, byte[] valueBA3) {
        return of(cursor).collect(keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4, idBA1, valueBA1, idBA2, valueBA2, idBA3, valueBA3);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return of(cursor).collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idLong3, valueLong3, idLong4, valueLong4);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                        int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return of(cursor).collect(keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idFloat1, valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3,
                idDouble1, valueDouble1, idDouble2, valueDouble2, idDouble3, valueDouble3);
    }
}
