// Stand-in for ObjectBox's ModelBuilder (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Takes the generated model. The in-memory store reads the entities' properties from their
 * EntityInfo, so the model bytes keep only what EntityInfo lacks: each entity's name and flags, and
 * whether its id is self-assignable (one "name<TAB>flags<TAB>0|1" line per entity).
 */
public class ModelBuilder {
    private final StringBuilder entities = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return entities.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private int flags;
        private boolean idAssignable;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this);
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            return new PropertyBuilder(this);
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId, long targetEntityUid) {
            return this;
        }

        public ModelBuilder entityDone() {
            entities.append(name).append('\t').append(flags).append('\t').append(idAssignable ? 1 : 0).append('\n');
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        /** Property flags: the entity's id, and an id the application may set. */
        private static final int ID = 1;
        private static final int ID_SELF_ASSIGNABLE = 128;
        private final EntityBuilder entity;

        PropertyBuilder(EntityBuilder entity) {
            this.entity = entity;
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            if ((flags & ID) != 0) entity.idAssignable = (flags & ID_SELF_ASSIGNABLE) != 0;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
