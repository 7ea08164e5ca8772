/*
 * Writes a ProgressWidget into the store for ObjectBox. put first saves a related Moment that
 * still needs putting, using a relation cursor, so that the Moment's id is known. It then hands
 * every column to the native cursor in two collect calls keyed by the property ids cached in the
 * static fields, and copies the returned row id back onto the entity. Factory lets ProgressWidget_
 * hand out these cursors.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

public final class ProgressWidgetCursor extends Cursor<ProgressWidget> {
  private static final ProgressWidget_.ProgressWidgetIdGetter ID_GETTER = ProgressWidget_.__ID_GETTER;

  /**
   * Each cached constant is a model property id taken from ProgressWidget_, for example
   * progressType 2, backgroundAlpha 8 and momentId 5, the same ids buildEntityProgressWidget
   * declares.
   */
  private static final int __ID_progressType = ProgressWidget_.progressType.id;

  private static final int __ID_backgroundColor = ProgressWidget_.backgroundColor.id;

  private static final int __ID_backgroundAlpha = ProgressWidget_.backgroundAlpha.id;

  private static final int __ID_cornerRadius = ProgressWidget_.cornerRadius.id;

  private static final int __ID_layoutStyle = ProgressWidget_.layoutStyle.id;

  private static final int __ID_textColor = ProgressWidget_.textColor.id;

  private static final int __ID_momentId = ProgressWidget_.momentId.id;

  public ProgressWidgetCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ProgressWidget_.__INSTANCE, boxStore);
  }

  private void attachEntity(ProgressWidget entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(ProgressWidget entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ProgressWidget entity) {
    {
      ToOne<Moment> moment = entity.getMoment();
      // Only a target that reports it needs putting is saved here, and the relation cursor is
      // closed in finally even when that put throws.
      if (moment != null && moment.internalRequiresPutTarget()) {
        Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
        try {
          moment.internalPutTarget(targetCursor);
        } finally {
          targetCursor.close();
        }
      }
    }

    // First put pass (flag 1) writes the relation id and the first int properties
    Cursor.collect313311(cursor, 0L, 1,
        0, null,
        0, null,
        0, null,
        0, null,
        __ID_momentId, entity.getMoment().getTargetId(),
        __ID_progressType, entity.getProgressType(),
        __ID_backgroundColor, entity.getBackgroundColor(),
        __ID_backgroundAlpha, entity.getBackgroundAlpha(),
        __ID_cornerRadius, entity.getCornerRadius(),
        __ID_layoutStyle, entity.getLayoutStyle(),
        0, 0.0F,
        0, 0.0);

    // Final put pass (flag 2) writes the rest and returns the row id
    long rowId = Cursor.collect004000(cursor, entity.getId() != null ? entity.getId() : 0L, 2,
        __ID_textColor, entity.getTextColor(),
        0, 0L,
        0, 0L,
        0, 0L);

    // Writing the id back lets a later put of the same object address this row. For a null id, put
    // passes 0 and the new id arrives here.
    entity.setId(rowId);

    attachEntity(entity);

    return rowId;
  }

  @Internal
  static final class Factory implements CursorFactory<ProgressWidget> {
    @Override
    public Cursor<ProgressWidget> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ProgressWidgetCursor(tx, cursor, boxStore);
    }
  }
}
