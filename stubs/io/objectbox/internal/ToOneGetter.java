// Stand-in for ObjectBox's ToOneGetter (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

/** Returns the ToOne field of a source entity. */
public interface ToOneGetter<SOURCE> {
    ToOne<?> getToOne(SOURCE entity);
}
