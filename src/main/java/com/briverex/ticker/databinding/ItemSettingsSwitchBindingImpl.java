/*
 * Holds a settings switch row's title, subtitle, icon and checked state, and copies all four to
 * their views when a rebind runs. The four setters share one dirty bit in mDirtyFlags, guarded by
 * the object's lock. Any setter marks the row dirty and requests a rebind, and executeBindings
 * clears the bit before writing the views. Three of the values can also be set by id through
 * setVariable, which calls the same setters.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_settings_switch: icon, title, subtitle and switch state.
 */
public class ItemSettingsSwitchBindingImpl extends ItemSettingsSwitchBinding {
  private long mDirtyFlags = -1L;

  public ItemSettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings finds 5 views. Index 0 is the root and is only untagged. Indices 1–4 go to the
    // base class in its constructor's order: a text view, the image view, the switch and another
    // text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemSettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (Switch) bindings[3], (TextView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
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
    // Ids 49, 19 and 5 route to the title, icon and checked setters. Any other id returns false
    // and changes nothing.
    if (49 == variableId) {
      setTitle((String) variable);
      return true;
    }
    if (19 == variableId) {
      setIcon((Drawable) variable);
      return true;
    }
    if (5 == variableId) {
      setChecked((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String mTitle) {
    this.mTitle = mTitle;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String mSubtitle) {
    this.mSubtitle = mSubtitle;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable mIcon) {
    this.mIcon = mIcon;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setChecked(@Nullable Boolean mChecked) {
    this.mChecked = mChecked;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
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
      // Returning early on a clear flag skips the view writes when no setter or invalidateAll has
      // run since the last pass.
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    titleView.setText(mTitle);
    subtitleView.setText(mSubtitle);
    iconView.setImageDrawable(mIcon);
    // safeUnbox turns a null Boolean into false. So a row whose checked state was never set, or
    // was set to null, shows the switch off instead of throwing on unboxing.
    toggleSwitch.setChecked(ViewDataBinding.safeUnbox(mChecked));
  }
}
