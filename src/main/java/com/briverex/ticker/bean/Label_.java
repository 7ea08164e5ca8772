/*
 * Holds the ObjectBox metadata for Label: the entity name Label with the database name Tag,
 * matching the entity's @NameInDb, along with the cursor factory, the id getter, the name and id
 * properties and the moments relation. LabelCursor reads the name property's id and the id getter
 * from here, and Label's constructor passes the moments RelationInfo to its ToMany.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

import androidx.annotation.Keep;

/**
 * Properties for entity "Label". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Label_ implements EntityInfo<Label> {

    public static final String __ENTITY_NAME = "Label";

    public static final String __DB_NAME = "Tag";

    public static final int __ENTITY_ID = 8;

    public static final Class<Label> __ENTITY_CLASS = Label.class;

    public static final CursorFactory<Label> __CURSOR_FACTORY = new LabelCursor.Factory();
    @Keep
    static final LabelIdGetter __ID_GETTER = new LabelIdGetter();

    public final static Label_ __INSTANCE = new Label_();

    public final static io.objectbox.Property<Label> name = new io.objectbox.Property<>(__INSTANCE, 0, 1, String.class, "name");

    /**
     * Unlike ImageSwatch, the id here is a primitive long (Long.TYPE), and it sits at ordinal 1
     * after name.
     */
    public final static io.objectbox.Property<Label> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.TYPE, "id", true, "id");

    public final static io.objectbox.Property<Label>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            name,
            id
    };

    public final static io.objectbox.Property<Label> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<Label>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Label> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Label> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Label> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Label> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Keep
    static final class LabelIdGetter implements IdGetter<Label> {
        @Override
        public long getId(Label object) {
            // The primitive id needs no null check; an unsaved label simply reports 0.
            return object.getId();
        }
    }

    /**
     * Ties Label to Moment through a getter that returns each label's moments list. The trailing 1
     * is the relation's model id, and Moment's labels field is declared as the backlink of this
     * relation.
     */
    public static final RelationInfo<Label, Moment> moments = new RelationInfo<>(
            __INSTANCE,
            Moment_.__INSTANCE,
            new ToManyGetter<Label>() {
                @Override
                public List<Moment> getToMany(Label entity) {
                    return entity.moments;
                }
            }, 1);

}
