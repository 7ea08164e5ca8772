/*
 * Keeps a settings row's icon, seek bar and value text in step with three fields. Each setter
 * stores its value, marks the single dirty bit and asks for a rebind. executeBindings later copies
 * all three fields to the views in one pass. mDirtyFlags is the only shared state, read and
 * written under the object's lock, and a nonzero value means work is pending. Nothing is observed,
 * so the views change only through the setters or invalidateAll.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_settings_seekbar: icon, seek bar progress and value label.
 */
public class ItemSettingsSeekbarBindingImpl extends ItemSettingsSeekbarBinding {
  /**
   * Starts at -1 (all bits set), so the first executeBindings pushes every field even before any
   * setter runs. Each setter only ORs in bit 1, so one bit stands for all three fields.
   */
  private long mDirtyFlags = -1L;

  public ItemSettingsSeekbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views. Index 0 is the root, which is only untagged, and 1–3 are the
    // image, seek bar and text view passed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemSettingsSeekbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (SeekBar) bindings[2], (TextView) bindings[3]);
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
    // Only the icon can be set by id. Progress and label are reached only through their own
    // setters, and any other id returns false and stores nothing.
    if (19 == variableId) {
      setIcon((Drawable) variable);
      return true;
    }
    return false;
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
  public void setProgress(int progress) {
    this.progress = progress;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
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
      // A clear flag means the current fields are already on screen, so the views are left alone.
      // Clearing under the lock before touching the views means a setter running during the pass
      // sets the bit again and gets another pass.
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    imageView.setImageDrawable(icon);
    // The bindings set this variable to the bar's length (a range bound), not to the value shown.
    seekBar.setMax(progress);
    valueView.setText(label);
  }
}
