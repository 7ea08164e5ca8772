// Stand-in for ObjectBox's QueryFilter (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox.query;

/** Keeps or drops each entity a query found. */
public interface QueryFilter<T> {
    boolean keep(T entity);
}
