// Stand-in for ObjectBox's ToOne (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.io.Serializable;

/**
 * A to-one relation: the target's id, stored with the source, and the target itself, loaded
 * lazily from the store the source is attached to.
 */
public class ToOne<TARGET> implements Serializable {
    private final transient Object entity;
    private final transient RelationInfo<?, TARGET> relationInfo;
    private transient TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        if (target != null || targetId == 0 || relationInfo == null) return target;
        BoxStore store = BoxStore.attachedStore(entity);
        if (store != null) target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target != null ? idOf(target) : 0;
    }

    public long getTargetId() {
        if (target != null) {
            long id = idOf(target);
            if (id != 0) targetId = id;
        }
        return targetId;
    }

    public void setTargetId(long targetId) {
        if (targetId != getTargetId()) target = null;
        this.targetId = targetId;
    }

    public boolean isNull() {
        return getTargetId() == 0 && target == null;
    }

    /** A target that was never put must be put before the source, to have an id. */
    public boolean internalRequiresPutTarget() {
        return target != null && getTargetId() == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    private long idOf(TARGET target) {
        return relationInfo.targetInfo.getIdGetter().getId(target);
    }
}
