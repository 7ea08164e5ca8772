/*
 * Publishes the metadata ObjectBox needs for ProgressWidget as static singletons returned by the
 * EntityInfo getters: entity id 17 and name, one Property per stored column, the Moment relation,
 * the cursor factory and the id getter. MyObjectBox registers __INSTANCE with the store builder,
 * and ProgressWidgetCursor reads the property ids. ProgressWidget's constructor passes the moment
 * relation to its ToOne.
 */
package com.briverex.ticker.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.RelationInfo;

import io.objectbox.annotation.apihint.Internal;

/**
 * Properties for entity "ProgressWidget".
 */
public final class ProgressWidget_ implements EntityInfo<ProgressWidget> {

  public static final String __DB_NAME = "ProgressWidget";
  public static final int __ENTITY_ID = 17;
  public static final String __ENTITY_NAME = "ProgressWidget";
  public static final Class<ProgressWidget> __ENTITY_CLASS = ProgressWidget.class;
  public static final io.objectbox.internal.CursorFactory<ProgressWidget> __CURSOR_FACTORY = new ProgressWidgetCursor.Factory();
  @Internal
  static final ProgressWidgetIdGetter __ID_GETTER = new ProgressWidgetIdGetter();
  /**
   * Must stay above the property fields. Java runs static initializers in textual order, and each
   * Property below takes __INSTANCE, which would still be null.
   */
  public static final ProgressWidget_ __INSTANCE = new ProgressWidget_();

  /**
   * In each Property the second argument is its position in __ALL_PROPERTIES (0 to 7) and the
   * third is its model property id. For example, backgroundAlpha is at position 3 but has id 8, as
   * in buildEntityProgressWidget.
   */
  public static final Property<ProgressWidget> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final Property<ProgressWidget> progressType = new Property<>(__INSTANCE, 1, 2, int.class, "progressType");

  public static final Property<ProgressWidget> backgroundColor = new Property<>(__INSTANCE, 2, 3, int.class, "backgroundColor");

  public static final Property<ProgressWidget> backgroundAlpha = new Property<>(__INSTANCE, 3, 8, int.class, "backgroundAlpha");

  public static final Property<ProgressWidget> cornerRadius = new Property<>(__INSTANCE, 4, 4, int.class, "cornerRadius");

  public static final Property<ProgressWidget> layoutStyle = new Property<>(__INSTANCE, 5, 6, int.class, "layoutStyle");

  public static final Property<ProgressWidget> textColor = new Property<>(__INSTANCE, 6, 7, int.class, "textColor");

  /**
   * momentId is the only long-typed property here. It is the key the moment relation below is
   * built on.
   */
  public static final Property<ProgressWidget> momentId = new Property<>(__INSTANCE, 7, 5, long.class, "momentId", true);

  @SuppressWarnings("unchecked")
  public static final Property<ProgressWidget>[] __ALL_PROPERTIES = new Property[]{
          id,
          progressType,
          backgroundColor,
          backgroundAlpha,
          cornerRadius,
          layoutStyle,
          textColor,
          momentId
  };

  public static final Property<ProgressWidget> __ID_PROPERTY = id;

  /**
   * moment sits after momentId for the same static-order reason given for __INSTANCE. Its getter
   * returns the entity's own ToOne, so ObjectBox works on the object ProgressWidget's constructor
   * creates.
   */
  public static final RelationInfo<ProgressWidget, Moment> moment = new RelationInfo<>(__INSTANCE, Moment_.__INSTANCE, momentId, new io.objectbox.internal.ToOneGetter<ProgressWidget>() {
    @Override
    public ToOne<Moment> getToOne(ProgressWidget entity) {
      return entity.getMoment();
    }
  });

  @SuppressWarnings("unchecked")
  @Override
  public Property<ProgressWidget>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ProgressWidget> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.CursorFactory<ProgressWidget> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public io.objectbox.internal.IdGetter<ProgressWidget> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<ProgressWidget> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Internal
  static final class ProgressWidgetIdGetter implements io.objectbox.internal.IdGetter<ProgressWidget> {
    @Override
    public long getId(ProgressWidget object) {
      // A null id, as on a widget never put, is reported as 0. ProgressWidgetCursor.getId returns
      // this value.
      Long id = object.getId();
      return id != null ? id : 0;
    }
  }
}
