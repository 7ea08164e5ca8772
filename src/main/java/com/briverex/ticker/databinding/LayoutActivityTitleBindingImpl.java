/*
 * Shows a title string in a header that also holds an image, and only the title text is bound.
 * setTitleValue stores the string, marks the dirty bit under the lock and requests a rebind.
 * executeBindings then copies the string into the text view, where a null title shows as empty
 * text.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout_activity_title: the back button and the title.
 */
public class LayoutActivityTitleBindingImpl extends LayoutActivityTitleBinding {
  private long mDirtyFlags = -1L;

  public LayoutActivityTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private LayoutActivityTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 is the image and 2 the title text. Index 0 is the root and is only untagged.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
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
    // No variable id is accepted here, so the title reaches the view only through setTitleValue.
    return false;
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
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    titleText.setText(titleValue);
  }
}
