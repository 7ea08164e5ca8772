// Stand-in for ObjectBox's BoxStore (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An in-memory store: one Box of rows per entity, and the links of the standalone relations.
 * Nothing is written to disk; the data lasts as long as the process. All reads and writes hold
 * the store's lock.
 */
public class BoxStore implements Closeable {
    /** Entity flag of the model: build the entity with its no-arg constructor, then set its fields. */
    static final int USE_NO_ARG_CONSTRUCTOR = 1;

    private final Map<Class<?>, EntityInfo<?>> entityInfos = new LinkedHashMap<>();
    private final Map<String, Integer> entityFlags;
    private final Set<String> assignableIds;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Standalone relation links by relation id: source id to target ids. */
    private final Map<Integer, Links> links = new HashMap<>();
    private final Map<Class<?>, PropertyConverter<?, ?>> converters = new HashMap<>();
    private final Map<Property<?>, RelationInfo<?, ?>> toOneRelations = new HashMap<>();
    private final Map<Class<?>, List<Runnable>> listeners = new HashMap<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfos) entityInfos.put(info.getEntityClass(), info);
        entityFlags = builder.entityFlags;
        assignableIds = builder.assignableIds;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) throw new IllegalStateException("Store is closed");
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        closed = true;
        boxes.clear();
        links.clear();
    }

    boolean usesNoArgConstructor(EntityInfo<?> info) {
        Integer flags = entityFlags.get(info.getDbName());
        return flags == null || (flags & USE_NO_ARG_CONSTRUCTOR) != 0;
    }

    boolean idAssignable(EntityInfo<?> info) {
        return assignableIds.contains(info.getDbName());
    }

    /** A cursor of the entity's generated class, to put through. */
    <T> Cursor<T> cursorFor(Class<T> entityClass, Transaction tx) {
        EntityInfo<T> info = boxFor(entityClass).info;
        return info.getCursorFactory().createCursor(tx != null ? tx : new Transaction(this), Cursor.nextHandle(), this);
    }

    @SuppressWarnings("unchecked")
    synchronized PropertyConverter<Object, Object> converter(Class<?> converterClass) {
        return (PropertyConverter<Object, Object>) converters.computeIfAbsent(converterClass, c -> {
            try {
                java.lang.reflect.Constructor<?> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (PropertyConverter<?, ?>) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't make converter " + c, e);
            }
        });
    }

    /** The ToOne relation whose target id the virtual property holds, found among the Entity_ class's fields. */
    synchronized RelationInfo<?, ?> toOneRelation(EntityInfo<?> info, Property<?> targetIdProperty) {
        return toOneRelations.computeIfAbsent(targetIdProperty, p -> {
            for (Field field : info.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != RelationInfo.class) continue;
                try {
                    field.setAccessible(true);
                    RelationInfo<?, ?> relation = (RelationInfo<?, ?>) field.get(null);
                    if (relation != null && relation.targetIdProperty == p) return relation;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            throw new IllegalStateException("No ToOne relation uses " + p);
        });
    }

    /** The ToOne of an entity read from the store, made and set on its field when the constructor left it null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    ToOne<?> toOne(EntityInfo<?> info, Property<?> targetIdProperty, Object entity) {
        RelationInfo relation = toOneRelation(info, targetIdProperty);
        ToOne<?> toOne = relation.toOneGetter.getToOne(entity);
        if (toOne == null) {
            String fieldName = targetIdProperty.name.endsWith("Id")
                    ? targetIdProperty.name.substring(0, targetIdProperty.name.length() - 2) : targetIdProperty.name;
            toOne = new ToOne<>(entity, relation);
            setField(entity, fieldName, toOne);
        }
        return toOne;
    }

    /** Sets the store on an entity's __boxStore field (if it has one), so its relations load lazily. */
    public void attach(Object entity) {
        Field field = findField(entity.getClass(), "__boxStore");
        if (field == null) return;
        try {
            field.set(entity, this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The store an entity was read from or put into, or null. */
    public static BoxStore attachedStore(Object entity) {
        Field field = entity != null ? findField(entity.getClass(), "__boxStore") : null;
        try {
            return field != null ? (BoxStore) field.get(entity) : null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    static void setField(Object entity, String name, Object value) {
        Field field = findField(entity.getClass(), name);
        if (field == null) throw new IllegalStateException(entity.getClass() + " has no field " + name);
        if (value == null && field.getType().isPrimitive()) return;
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- standalone relations ----

    /** The ids linked to id by a standalone relation (its targets, or with backlink its sources), in id order. */
    public synchronized List<Long> linkedIds(RelationInfo<?, ?> relation, long id, boolean backlink) {
        Links relationLinks = links.get(relation.relationId);
        List<Long> ids = new ArrayList<>();
        if (relationLinks == null) return ids;
        if (!backlink) {
            Set<Long> targets = relationLinks.targets.get(id);
            if (targets != null) ids.addAll(targets);
        } else {
            for (Map.Entry<Long, LinkedHashSet<Long>> entry : relationLinks.targets.entrySet()) {
                if (entry.getValue().contains(id)) ids.add(entry.getKey());
            }
        }
        ids.sort(null);
        return ids;
    }

    /** Adds or removes the link from sourceId to targetId of a standalone relation (source and target as the relation's owner declares them). */
    public synchronized void setLinked(RelationInfo<?, ?> relation, Class<?> sourceClass, Class<?> targetClass,
                                       long sourceId, long targetId, boolean linked) {
        Links relationLinks = links.computeIfAbsent(relation.relationId, id -> new Links(sourceClass, targetClass));
        if (linked) {
            relationLinks.targets.computeIfAbsent(sourceId, id -> new LinkedHashSet<>()).add(targetId);
        } else {
            Set<Long> targets = relationLinks.targets.get(sourceId);
            if (targets != null) targets.remove(targetId);
        }
    }

    /** Drops the links of a removed entity, on both sides. */
    synchronized void unlink(Class<?> entityClass, long id) {
        for (Links relationLinks : links.values()) {
            if (relationLinks.sourceClass == entityClass) relationLinks.targets.remove(id);
            if (relationLinks.targetClass == entityClass) {
                for (Set<Long> targets : relationLinks.targets.values()) targets.remove(id);
            }
        }
    }

    // ---- change listeners (ObjectBoxLiveData) ----

    public synchronized void addChangeListener(Class<?> entityClass, Runnable listener) {
        listeners.computeIfAbsent(entityClass, c -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public synchronized void removeChangeListener(Class<?> entityClass, Runnable listener) {
        List<Runnable> list = listeners.get(entityClass);
        if (list != null) list.remove(listener);
    }

    /** Tells the listeners of an entity class that its box changed; called after the store's lock is released. */
    void changed(Class<?> entityClass) {
        List<Runnable> list;
        synchronized (this) {
            list = listeners.get(entityClass);
        }
        if (list != null) for (Runnable listener : list) listener.run();
    }

    private static final class Links {
        final Class<?> sourceClass;
        final Class<?> targetClass;
        final Map<Long, LinkedHashSet<Long>> targets = new HashMap<>();

        Links(Class<?> sourceClass, Class<?> targetClass) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
        }
    }
}
