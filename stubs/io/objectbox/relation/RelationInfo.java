// Stand-in for ObjectBox's RelationInfo (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * A relation from a source entity to a target entity: a ToOne (its target id in a property of the
 * source), a standalone ToMany (links kept by relation id), or the backlink of a standalone ToMany.
 */
public class RelationInfo<SOURCE, TARGET> {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    /** For a ToOne: the source's property holding the target id. */
    public final Property<SOURCE> targetIdProperty;
    /** For a standalone ToMany and its backlink: the relation's id in the model. */
    public final int relationId;
    public final ToOneGetter<SOURCE> toOneGetter;
    public final ToManyGetter<SOURCE> toManyGetter;
    /** For a backlink: the ToMany of the target, whose links this relation reads backwards. */
    public final ToManyGetter<TARGET> backlinkToManyGetter;

    /** A ToOne. */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<SOURCE> targetIdProperty,
                        ToOneGetter<SOURCE> toOneGetter) {
        this(sourceInfo, targetInfo, targetIdProperty, 0, toOneGetter, null, null);
    }

    /** A standalone ToMany. */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter<SOURCE> toManyGetter,
                        int relationId) {
        this(sourceInfo, targetInfo, null, relationId, null, toManyGetter, null);
    }

    /** The backlink ToMany of a standalone ToMany of the target. */
    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter<SOURCE> toManyGetter,
                        ToManyGetter<TARGET> backlinkToManyGetter, int relationId) {
        this(sourceInfo, targetInfo, null, relationId, null, toManyGetter, backlinkToManyGetter);
    }

    private RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<SOURCE> targetIdProperty,
                         int relationId, ToOneGetter<SOURCE> toOneGetter, ToManyGetter<SOURCE> toManyGetter,
                         ToManyGetter<TARGET> backlinkToManyGetter) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.relationId = relationId;
        this.toOneGetter = toOneGetter;
        this.toManyGetter = toManyGetter;
        this.backlinkToManyGetter = backlinkToManyGetter;
    }

    public boolean isBacklink() {
        return backlinkToManyGetter != null;
    }
}
