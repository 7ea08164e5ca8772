// Stand-in for ObjectBox's EntityInfo (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** What the store knows of an entity; implemented by the generated Entity_ classes. */
public interface EntityInfo<T> {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
