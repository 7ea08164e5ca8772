// Stand-in for ObjectBox's Box (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The rows of one entity, by id; a row maps property ids to database values. Puts go through the
 * entity's generated cursor; reads build the entity from its row.
 */
public class Box<T> {
    private final BoxStore store;
    final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    public long put(T entity) {
        long id;
        synchronized (store) {
            Cursor<T> cursor = store.cursorFor(info.getEntityClass(), null);
            try {
                id = cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
        store.changed(info.getEntityClass());
        return id;
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) put(entity);
        }
    }

    /**
     * Stores a row written by a cursor; id 0 takes the next free id. Another id is kept if the
     * model lets the application set ids, else it must be one the box handed out. Returns the row's id.
     */
    long putRow(long id, Map<Integer, Object> row) {
        synchronized (store) {
            if (id == 0) {
                id = ++lastId;
            } else if (id > lastId && !store.idAssignable(info)) {
                throw new IllegalArgumentException("ID " + id + " of " + info.getEntityName()
                        + " was never handed out (last " + lastId + "); use ID 0 to insert a new entity");
            } else {
                lastId = Math.max(lastId, id);
            }
            row.put(info.getIdProperty().id, id);
            rows.put(id, row);
            return id;
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = rows.get(id);
            return row != null ? read(row) : null;
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> entities = new ArrayList<>();
            for (Map<Integer, Object> row : rows.values()) entities.add(read(row));
            return entities;
        }
    }

    public long count() {
        synchronized (store) {
            return rows.size();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean contains(long id) {
        synchronized (store) {
            return rows.containsKey(id);
        }
    }

    public boolean remove(long id) {
        boolean removed;
        synchronized (store) {
            removed = rows.remove(id) != null;
            if (removed) store.unlink(info.getEntityClass(), id);
        }
        if (removed) store.changed(info.getEntityClass());
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        synchronized (store) {
            for (T entity : entities) remove(entity);
        }
    }

    public void removeAll() {
        synchronized (store) {
            for (Long id : new ArrayList<>(rows.keySet())) remove(id);
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Attaches the store to an entity made outside the box, so its relations can load. */
    public void attach(T entity) {
        store.attach(entity);
    }

    /** The rows, for queries; callers hold the store's lock. */
    public Map<Long, Map<Integer, Object>> internalRows() {
        return rows;
    }

    /** Builds an entity from its row; callers hold the store's lock. */
    public T internalRead(Map<Integer, Object> row) {
        return read(row);
    }

    private T read(Map<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        T entity;
        try {
            if (store.usesNoArgConstructor(info)) {
                Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                entity = constructor.newInstance();
                for (Property<T> property : properties) {
                    if (!property.isVirtual) BoxStore.setField(entity, property.name, entityValue(property, row));
                }
            } else {
                entity = constructAllArgs(properties, row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't build " + info.getEntityName(), e);
        }
        for (Property<T> property : properties) {
            if (!property.isVirtual) continue;
            Object targetId = row.get(property.id);
            store.toOne(info, property, entity).setTargetId(targetId != null ? ((Number) targetId).longValue() : 0);
        }
        store.attach(entity);
        return entity;
    }

    /** An entity without a no-arg constructor in the model: its constructor takes every property, in order. */
    @SuppressWarnings("unchecked")
    private T constructAllArgs(Property<T>[] properties, Map<Integer, Object> row) throws ReflectiveOperationException {
        List<Object> values = new ArrayList<>();
        for (Property<T> property : properties) if (!property.isVirtual) values.add(entityValue(property, row));
        for (Constructor<?> constructor : info.getEntityClass().getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length != values.size()) continue;
            Object[] args = new Object[types.length];
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                args[i] = values.get(i) != null ? values.get(i) : zero(types[i]);
                fits = args[i] == null || wrap(types[i]).isInstance(args[i]);
            }
            if (!fits) continue;
            constructor.setAccessible(true);
            return (T) constructor.newInstance(args);
        }
        throw new NoSuchMethodException(info.getEntityName() + " has no constructor taking all its properties");
    }

    private Object entityValue(Property<T> property, Map<Integer, Object> row) {
        Object value = row.get(property.id);
        return property.converterClass != null ? store.converter(property.converterClass).convertToEntityProperty(value) : value;
    }

    private static Object zero(Class<?> type) {
        if (!type.isPrimitive()) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return (char) 0;
        return Cursor.dbValue(type, 0);
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        return zero(type).getClass();
    }
}
