// Stand-in for ObjectBox's Transaction (io.objectbox:objectbox-java), used only where ObjectBox's native library is missing (Arm); the data lives in memory for the process only.
package io.objectbox;

/** A write or read through one store; the in-memory store applies each put at once, so there is nothing to commit. */
public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }

    public void close() {
    }
}
