package com.briverex.ticker.bean;

import io.objectbox.h_2;
import io.objectbox.n_2;
import io.objectbox.relation.ToOne;
import io.objectbox.relation.b_2;

import u1.c_2;

/**
 * Properties for entity "ProgressWidget".
 */
public final class ProgressWidget_ implements h_2<ProgressWidget> {

  public static final String __DB_NAME = "ProgressWidget";
  /**
   * 17 and the name "ProgressWidget" match the entity's number and name in MyObjectBox.
   */
  public static final int __ENTITY_ID = 17;
  public static final String __ENTITY_NAME = "ProgressWidget";
  public static final Class<ProgressWidget> __ENTITY_CLASS = ProgressWidget.class;
  public static final io.objectbox.internal.b_2<ProgressWidget> __CURSOR_FACTORY = new ProgressWidgetCursor.Factory();
  @c_2
  static final ProgressWidgetIdGetter __ID_GETTER = new ProgressWidgetIdGetter();
  /**
   * Must stay above the property fields. Java runs static initializers in textual order, and each
   * n_2 below takes __INSTANCE, which would still be null.
   */
  public static final ProgressWidget_ __INSTANCE = new ProgressWidget_();

  /**
   * The second argument counts 0 to 7 in __ALL_PROPERTIES order. The third is the model property
   * number: backgroundAlpha is 3 here but 8 in MyObjectBox.
   */
  public static final n_2<ProgressWidget> id = new n_2<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public static final n_2<ProgressWidget> progressType = new n_2<>(__INSTANCE, 1, 2, int.class, "progressType");

  public static final n_2<ProgressWidget> backgroundColor = new n_2<>(__INSTANCE, 2, 3, int.class, "backgroundColor");

  public static final n_2<ProgressWidget> backgroundAlpha = new n_2<>(__INSTANCE, 3, 8, int.class, "backgroundAlpha");

  public static final n_2<ProgressWidget> cornerRadius = new n_2<>(__INSTANCE, 4, 4, int.class, "cornerRadius");

  public static final n_2<ProgressWidget> layoutStyle = new n_2<>(__INSTANCE, 5, 6, int.class, "layoutStyle");

  public static final n_2<ProgressWidget> textColor = new n_2<>(__INSTANCE, 6, 7, int.class, "textColor");

  public static final n_2<ProgressWidget> momentId = new n_2<>(__INSTANCE, 7, 5, long.class, "momentId", true);

  @SuppressWarnings("unchecked")
  public static final n_2<ProgressWidget>[] __ALL_PROPERTIES = new n_2[]{
          id,
          progressType,
          backgroundColor,
          backgroundAlpha,
          cornerRadius,
          layoutStyle,
          textColor,
          momentId
  };

  public static final n_2<ProgressWidget> __ID_PROPERTY = id;

  /**
   * Declared after momentId, which it uses as its key. Placed above it, momentId would still be
   * null.
   */
  public static final b_2<ProgressWidget, Moment> moment = new b_2<>(__INSTANCE, Moment_.__INSTANCE, momentId, new io.objectbox.internal.h_2<ProgressWidget>() {
    @Override
    public ToOne<Moment> getToOne(ProgressWidget entity) {
      return entity.getMoment();
    }
  });

  @SuppressWarnings("unchecked")
  @Override
  public n_2<ProgressWidget>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public n_2<ProgressWidget> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.b_2<ProgressWidget> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public io.objectbox.internal.c_2<ProgressWidget> getIdGetter() {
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

  @c_2
  static final class ProgressWidgetIdGetter implements io.objectbox.internal.c_2<ProgressWidget> {
    @Override
    public long getId(ProgressWidget object) {
      // A null id maps to 0, the same value put passes for a null id.
      Long id = object.getId();
      return id != null ? id : 0;
    }
  }
}
