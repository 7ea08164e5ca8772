/*
 * Concrete binding for a settings row that shows a title and an icon above a ColorSeekBar. Setting
 * the title or the icon stores the value, raises the shared dirty bit and requests a rebind.
 * executeBindings then writes both values into their views, while the seek bar is only exposed and
 * never bound.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Binds item_settings_color: icon and title above the colour bar.
 */
public class ColorSettingsItemBindingImpl extends ColorSettingsItemBinding {
  private long mDirtyFlags = -1L;

  public ColorSettingsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ColorSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix the layout order: slot 1 is the seek bar, 2 the image and 3 the text, with
    // slot 0 as the root.
    super(bindingComponent, root, 0, (ColorSeekBar) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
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
    // Variable ids 49 and 19 select the title and the icon. An unknown id returns false and
    // changes nothing.
    if (49 == variableId) {
      setTitle((String) variable);
      return true;
    }
    if (19 == variableId) {
      setIcon((Drawable) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      // Both setters share bit 1, so changing either one rewrites both the title and the icon on
      // the next pass.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable icon) {
    this.icon = icon;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(19);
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
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    // A null title clears the text, and a null icon clears the image.
    titleView.setText(title);
    iconView.setImageDrawable(icon);
  }
}
