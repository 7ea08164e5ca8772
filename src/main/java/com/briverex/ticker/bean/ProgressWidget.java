/*
 * Holds one progress widget's display settings and its link to a Moment in the form ObjectBox
 * persists. Each int field maps to the model property of the same name, and the moment ToOne is
 * stored through the momentId property.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Uid;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

@Entity
@Uid(8636654110060795609L)
public class ProgressWidget implements Serializable {

  /**
   * ProgressWidgetCursor.put calls getMoment().getTargetId() directly, so moment has to be
   * non-null whenever the entity is put.
   */
  public ProgressWidget() {
    moment = new ToOne<>(this, ProgressWidget_.moment);
  }

  private ToOne<Moment> moment;

  public ToOne<Moment> getMoment() {
    return moment;
  }

  @Uid(2624546491253807811L)
  private int progressType = 0;
  public int getProgressType() {
    return progressType;
  }

  /**
   * put writes field values as they stand, so a widget whose color is never set is stored with
   * Integer.MAX_VALUE.
   */
  private int backgroundColor = Integer.MAX_VALUE;
  public int getBackgroundColor() {
    return backgroundColor;
  }

  private int backgroundAlpha = -1;
  public int getBackgroundAlpha() {
    return backgroundAlpha;
  }

  private int cornerRadius = 16;
  public int getCornerRadius() {
    return cornerRadius;
  }

  private int layoutStyle = 0;
  public int getLayoutStyle() {
    return layoutStyle;
  }

  private int textColor = Integer.MAX_VALUE;
  public int getTextColor() {
    return textColor;
  }

  public void setMoment(ToOne<Moment> moment) {
    this.moment = moment;
  }

  public void setProgressType(int progressType) {
    this.progressType = progressType;
  }

  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  public void setBackgroundAlpha(int backgroundAlpha) {
    this.backgroundAlpha = backgroundAlpha;
  }

  public void setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
  }

  public void setLayoutStyle(int layoutStyle) {
    this.layoutStyle = layoutStyle;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  /**
   * The BoxStore this entity is attached to; set by the cursor on put.
   */
  transient BoxStore __boxStore;

  /**
   * A null id reaches the store as 0, through ProgressWidget_.__ID_GETTER and put's own null
   * check.
   */
  @Id(assignable = true)
  private Long id;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
