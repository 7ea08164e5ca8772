// Stand-in for ObjectBox's BoxStoreBuilder (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Collects the model and the entities' info, and builds the (in-memory) store. */
public class BoxStoreBuilder {
    final List<EntityInfo<?>> entityInfos = new ArrayList<>();
    /** Entity flags by entity name, read from the model bytes of ModelBuilder. */
    final Map<String, Integer> entityFlags = new HashMap<>();
    /** Names of the entities whose id the application may set. */
    final Set<String> assignableIds = new HashSet<>();

    public BoxStoreBuilder(byte[] model) {
        for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
            String[] fields = line.split("\t");
            if (fields.length < 3) continue;
            entityFlags.put(fields[0], Integer.parseInt(fields[1]));
            if (fields[2].equals("1")) assignableIds.add(fields[0]);
        }
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context must not be null");
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
