// Stand-in for ObjectBox's IdGetter (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.internal;

/** Reads an entity's id; 0 for an entity that was never put. */
public interface IdGetter<T> {
    long getId(T entity);
}
