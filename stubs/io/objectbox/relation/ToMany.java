// Stand-in for ObjectBox's ToMany (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.relation;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relation as a list. It loads its targets lazily from the store the source entity is
 * attached to (the links of a standalone relation, or read backwards for a backlink), and keeps
 * what is added and removed until the source is put, when the cursor writes the changes.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> implements Serializable {
    private final transient Object entity;
    private final transient RelationInfo<Object, TARGET> relationInfo;
    private transient List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private List<TARGET> entities() {
        if (entities == null) {
            entities = new ArrayList<>();
            BoxStore store = BoxStore.attachedStore(entity);
            long sourceId = relationInfo != null ? relationInfo.sourceInfo.getIdGetter().getId(entity) : 0;
            if (store != null && sourceId != 0) {
                Box<TARGET> targetBox = store.boxFor(relationInfo.targetInfo.getEntityClass());
                for (long id : store.linkedIds(relationInfo, sourceId, relationInfo.isBacklink())) {
                    TARGET target = targetBox.get(id);
                    if (target != null) entities.add(target);
                }
            }
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public void add(int index, TARGET target) {
        entities().add(index, target);
        if (!removed.remove(target)) added.add(target);
        modCount++;
    }

    @Override
    public TARGET set(int index, TARGET target) {
        TARGET old = entities().set(index, target);
        if (!added.remove(old)) removed.add(old);
        if (!removed.remove(target)) added.add(target);
        return old;
    }

    @Override
    public TARGET remove(int index) {
        TARGET old = entities().remove(index);
        if (!added.remove(old)) removed.add(old);
        modCount++;
        return old;
    }

    /** Removes the first target with this id; returns it, or null. */
    public TARGET removeById(long id) {
        List<TARGET> targets = entities();
        for (int i = 0; i < targets.size(); i++) {
            if (relationInfo.targetInfo.getIdGetter().getId(targets.get(i)) == id) return remove(i);
        }
        return null;
    }

    public boolean hasPendingDbChanges() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** Writes the pending changes, putting targets that have no id yet. Called by the source's cursor. */
    public void internalApplyToDb(BoxStore store) {
        if (!hasPendingDbChanges()) return;
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        Box<TARGET> targetBox = store.boxFor(relationInfo.targetInfo.getEntityClass());
        for (TARGET target : added) {
            long targetId = relationInfo.targetInfo.getIdGetter().getId(target);
            if (targetId == 0) targetId = targetBox.put(target);
            link(store, sourceId, targetId, true);
        }
        for (TARGET target : removed) {
            long targetId = relationInfo.targetInfo.getIdGetter().getId(target);
            if (targetId != 0) link(store, sourceId, targetId, false);
        }
        added.clear();
        removed.clear();
    }

    /** The links are kept in the direction of the standalone relation; a backlink writes them reversed. */
    private void link(BoxStore store, long sourceId, long targetId, boolean linked) {
        Class<?> sourceClass = relationInfo.sourceInfo.getEntityClass();
        Class<?> targetClass = relationInfo.targetInfo.getEntityClass();
        if (relationInfo.isBacklink()) {
            store.setLinked(relationInfo, targetClass, sourceClass, targetId, sourceId, linked);
        } else {
            store.setLinked(relationInfo, sourceClass, targetClass, sourceId, targetId, linked);
        }
    }
}
