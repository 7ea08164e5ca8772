/*
 * Persisted, data-bound settings for a widget. They cover a type, colors and alpha, text color,
 * font size, sizes, corner and blur radius, layout style, a background image and a link to one
 * Moment. The getters enforce a minimum width and height and fall back to a placeholder Moment.
 * Only setLayoutStyle and setMoment notify data binding. WidgetCursor saves the values returned by
 * these getters, so the stored sizes are the clamped ones.
 */
package com.briverex.ticker.bean;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import com.briverex.ticker.bean.enumeration.WidgetType;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Uid;
import io.objectbox.relation.ToOne;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;

@Entity
public class Widget extends BaseObservable {
    /**
     * Assignable id. WidgetCursor writes back the id the store used, and a null id is sent as 0.
     */
    @Id(assignable = true)
    private Long id;

    /**
     * Bound to Widget_.moment. Its target id is saved as the momentId property.
     */
    private ToOne<Moment> moment = new ToOne<>(this, Widget_.moment);

    /**
     * 小部件类型
     */
    @NonNull
    @Convert(converter = WidgetType.WidgetConverter.class, dbType = Integer.class)
    private WidgetType type = WidgetType.SMALL;

    private int bgColor = 0;
    /**
     * 0xff is 255, the top of the 0 to 255 range that setBgAlpha declares.
     */
    private int bgAlpha = 0xff;
    private int textColor = -1;

    @Uid(6762673633887439073L)
    private int fontSize = -1;

    private int bgAdditionalHeight = 0;

    @Uid(1371260250151998448L)
    private int bgCornerRadius;

    private int blurRadius = 0;
    /**
     * These defaults match the floors in getWidth (200) and getHeight (220).
     */
    private int width = 200;
    private int height = 220;
    private int maxWidth = 200;
    private int maxHeight = 220;

    private int layoutStyle = 0;

    /**
     * Bound views refresh on setLayoutStyle, which notifies BR.layoutStyle. Setters of the other
     * plain fields send no notification.
     */
    @Bindable
    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
        notifyPropertyChanged(BR.layoutStyle);
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Starts as an empty string, not null. WidgetCursor therefore writes it on every put unless a
     * setter stores null.
     */
    private String bgImage = "";

    public int getBgAdditionalHeight() {
        return bgAdditionalHeight;
    }

    public int getBgAlpha() {
        return bgAlpha;
    }

    public int getBgCornerRadius() {
        return bgCornerRadius;
    }

    /**
     * Returns the int field boxed. setBgColor unboxes its argument back into the int field.
     */
    @ColorInt
    public Integer getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * The raw field is left unchanged; for example, height 150 reads as 220 here, and 220 is what
     * gets stored.
     */
    public int getHeight() {
        return Math.max(height, 220);
    }

    public Long getId() {
        return id;
    }

    /**
     * If moment.getTarget() returns null, a new placeholder Moment is built on each call and never stored.
     * It is named after the current year, has id -1, and its solar date is 1 January of next year.
     */
    @Bindable
    public Moment getRealMoment() {
        if (moment.getTarget() == null) {
            AbstractDateTime now = DateTime.now();
            Moment moment = new Moment();
            moment.setImage("https://assets.example/default/1.jpg");
            moment.setName(String.valueOf(now.getYear()));
            moment.setId(-1L);
            moment.setSolarDate(new LocalDate(now.getYear() + 1, 1, 1));
            return moment;
        } else {
            return moment.getTarget();
        }
    }

    public ToOne<Moment> getMoment() {
        return moment;
    }

    /**
     * Uses the raw height, not the floor. For example, height 150 with additional height 50 gives
     * 200, while getHeight gives 220.
     */
    public int getRealHeight() {
        return height + bgAdditionalHeight;
    }

    @ColorInt
    public Integer getTextColor() {
        return textColor;
    }

    @NonNull
    public WidgetType getType() {
        return type;
    }

    public int getWidth() {
        return Math.max(width, 200);
    }

    public void setBackgroundImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setBgAdditionalHeight(int additionalHeight) {
        // Clamps against the raw height at call time. With height 220, a request of 300 stores 220
        // and a request of 100 stores 100. A later setHeight does not re-clamp.
        if (additionalHeight > height) {
            this.bgAdditionalHeight = height;
        } else {
            this.bgAdditionalHeight = additionalHeight;
        }
    }

    public void setBgAlpha(@IntRange(from = 0, to = 255) int bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    public void setBgColor(@ColorInt Integer bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgCornerRadius(int radius) {
        this.bgCornerRadius = radius;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Notifies BR.realMoment so that views bound to getRealMoment read the target again. A null
     * target makes them show the placeholder.
     */
    public void setMoment(Moment moment) {
        this.moment.setTarget(moment);
        notifyPropertyChanged(BR.realMoment);
    }

    public void setTextColor(@ColorInt Integer textColor) {
        this.textColor = textColor;
    }

    public void setType(@NonNull WidgetType type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Labels bgCornerRadius as bgRadius, and leaves out bgImage and the moment.
        return "Widget{"
                + "id=" + id
                + ", type=" + type
                + ", bgColor=" + bgColor
                + ", bgAlpha=" + bgAlpha
                + ", textColor=" + textColor
                + ", fontSize=" + fontSize
                + ", bgAdditionalHeight=" + bgAdditionalHeight
                + ", bgRadius=" + bgCornerRadius
                + ", blurRadius=" + blurRadius
                + ", width=" + width
                + ", height=" + height
                + ", maxWidth=" + maxWidth
                + ", maxHeight=" + maxHeight
                + ", layoutStyle=" + layoutStyle
                + '}';
    }

    /**
     * Unboxes the Integer and widens it to long.
     */
    public void setId(Integer otherId) {
        this.id = (long) otherId;
    }

    /**
     * Set by WidgetCursor.attachEntity after each put; transient.
     */
    transient BoxStore __boxStore;
}
