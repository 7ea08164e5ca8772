/*
 * Label entity stored in ObjectBox under the database name Tag, holding a unique non-null name, a
 * primitive id and a to-many list of Moment objects; Moment's labels field is the backlink of that
 * list.
 */
package com.briverex.ticker.bean;

import androidx.annotation.NonNull;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Unique;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.Objects;

@Entity
@NameInDb(value = "Tag")
public class Label implements Serializable {
    /**
     * Filled in by LabelCursor on put; transient, so Java serialization skips it.
     */
    transient BoxStore __boxStore;
    @Id
    private long id;
    @NonNull
    @Unique
    private String name;
    public ToMany<Moment> moments;

    public Label() {
        // Both constructors reach this line, because the two-argument one calls this() first, so
        // moments is set on every new instance.
        moments = new ToMany<>(this, Label_.moments);
    }

    public Label(@NonNull String name, long id) {
        this();
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Label)) return false;
        Label label = (Label) obj;
        // Equality uses id and name, the same two fields that hashCode hashes, so equal labels
        // share a hash.
        return id == label.id && Objects.equals(name, label.name);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, id);
    }

    public void setId(long bid) {
        this.id = bid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
