// Stand-in for ObjectBox's ToManyGetter (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.internal;

import java.util.List;

/** Returns the ToMany list of a source entity. */
public interface ToManyGetter<SOURCE> {
    List<?> getToMany(SOURCE entity);
}
