/*
 * Fills a settings row from three plain values: a title string, a subtitle string and an icon
 * Drawable. Each typed setter stores its value, sets dirty bit 0x1 and requests a rebind. Nothing
 * is observed, so values change only through these setters. executeBindings returns early when
 * clean; otherwise it clears the flag and writes all three values to their views.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_settings_default: icon, title and subtitle of a settings row.
 */
public class ItemSettingsDefaultBindingImpl extends ItemSettingsDefaultBinding {
  /**
   * All bits start set so the first pass binds. Afterwards only 0x1 is ever set.
   */
  private long mDirtyFlags = -1L;

  public ItemSettingsDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemSettingsDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapped index 0 is the ConstraintLayout root. The base receives it third, between the
    // ImageView and the second TextView.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No generic id is accepted; values come only through the typed setters.
    return false;
  }

  @Override
  public void setIconDrawable(@Nullable Drawable iconDrawable) {
    // Several setters called in a row all set the same bit, so the next executeBindings applies
    // them together.
    this.iconDrawable = iconDrawable;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setSubtitleValue(@Nullable String subtitleValue) {
    this.subtitleValue = subtitleValue;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setTitleValue(@Nullable String titleValue) {
    this.titleValue = titleValue;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Returns early when no setter or invalidate has run since the last pass.
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    titleText.setText(titleValue);
    // A null Drawable clears the icon, and null strings show empty text.
    iconImage.setImageDrawable(iconDrawable);
    valueText.setText(subtitleValue);
  }
}
