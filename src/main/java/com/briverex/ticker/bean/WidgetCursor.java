/*
 * Writes Widget objects into an ObjectBox store. put first saves a Moment target that is not yet
 * stored. It then sends all properties in three collect calls: flag 1 opens the record, flag 0
 * adds to it, and flag 2 completes it and returns the assigned id. That id is written back into
 * the Widget. Factory creates these cursors for Widget_.
 */
package com.briverex.ticker.bean;

import com.briverex.ticker.bean.enumeration.WidgetType;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

/**
 * ObjectCursor object for Widget.
 */
public final class WidgetCursor extends Cursor<Widget> {
    /**
     * Property ids are cached from Widget_ once per class load.
     */
    private static final Widget_.WidgetIdGetter ID_GETTER = Widget_.__ID_GETTER;

    private final static int __ID_type = Widget_.type.id;
    private final static int __ID_bgColor = Widget_.bgColor.id;
    private final static int __ID_bgAlpha = Widget_.bgAlpha.id;
    private final static int __ID_textColor = Widget_.textColor.id;
    private final static int __ID_fontSize = Widget_.fontSize.id;
    private final static int __ID_bgAdditionalHeight = Widget_.bgAdditionalHeight.id;
    private final static int __ID_bgCornerRadius = Widget_.bgCornerRadius.id;
    private final static int __ID_blurRadius = Widget_.blurRadius.id;
    private final static int __ID_width = Widget_.width.id;
    private final static int __ID_height = Widget_.height.id;
    private final static int __ID_maxWidth = Widget_.maxWidth.id;
    private final static int __ID_maxHeight = Widget_.maxHeight.id;
    private final static int __ID_layoutStyle = Widget_.layoutStyle.id;
    private final static int __ID_bgImage = Widget_.bgImage.id;
    private final static int __ID_momentId = Widget_.momentId.id;

    /**
     * Maps WidgetType to the integer stored in the type property.
     */
    private final WidgetType.WidgetConverter typeConverter = new WidgetType.WidgetConverter();

    public WidgetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Widget_.__INSTANCE, boxStore);
    }

    private void attachEntity(Widget entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(Widget entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Widget entity) {

        {
            // A new Moment target must be stored first so that getTargetId returns its real id;
            // the target cursor is closed in finally.
            ToOne<Moment> toOne = entity.getMoment();
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                Cursor<Moment> targetCursor = getRelationTargetCursor(Moment.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String bgImage = entity.getBgImage();
        // A null bgImage yields property id 0, which makes collect skip the slot.
        int __id_bgImage = bgImage != null ? __ID_bgImage : 0;
        WidgetType type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;

        // Opens the record with id 0. It carries bgImage, momentId, the converted type, and the
        // unboxed bgColor and textColor, along with bgAlpha and fontSize.
        collect313311(cursor, 0, 1, __id_bgImage, bgImage, 0, null, 0, null, 0, null,
                __ID_momentId, entity.getMoment().getTargetId(), __id_type, __id_type != 0 ? typeConverter.convertToDatabaseValue(type) : 0, __ID_bgColor, entity.getBgColor(), __ID_bgAlpha, entity.getBgAlpha(), __ID_textColor, entity.getTextColor(), __ID_fontSize, entity.getFontSize(), 0, 0, 0, 0);
        // Width goes through getWidth, so a stored width is never below 200; for example, 150 is
        // saved as 200.
        collect004000(cursor, 0, 0, __ID_bgAdditionalHeight, entity.getBgAdditionalHeight(), __ID_bgCornerRadius, entity.getBgCornerRadius(), __ID_blurRadius, entity.getBlurRadius(), __ID_width, entity.getWidth());
        Long id = entity.getId();
        // Completes the record with the entity id (null becomes 0). Height is likewise floored at
        // 220 through getHeight.
        long __assignedId = collect004000(cursor, id != null ? id.longValue() : 0, 2, __ID_height, entity.getHeight(), __ID_maxWidth, entity.getMaxWidth(), __ID_maxHeight, entity.getMaxHeight(), __ID_layoutStyle, entity.getLayoutStyle());
        entity.setId(__assignedId);
        attachEntity(entity);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Widget> {
        @Override
        public Cursor<Widget> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new WidgetCursor(tx, cursor, boxStore);
        }
    }
}
