/*
 * Backs the fragment_fonts binding, which exposes one RecyclerView and declares no variables or
 * observed fields. The constructor maps that view, tags the root and marks everything dirty.
 * executeBindings then only clears the dirty state, because there is no data to push into any
 * view.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds fragment_fonts, a list with no variables.
 */
public class FragmentFontsBindingImpl extends FragmentFontsBinding {
  /**
   * All bits start set, so hasPendingBindings is true until the first executeBindings resets the
   * value to zero.
   */
  private long mDirtyFlags = -1L;

  public FragmentFontsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentFontsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapped index 0 is the RecyclerView handed to the base class. A local field count of 0 means
    // no observable registrations are kept.
    super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
    ((View) bindings[0]).setTag(null);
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
    // No variable id is accepted, so every call reports false.
    return false;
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
        // Skips the reset when nothing is pending.
        return;
      }
      mDirtyFlags = 0;
    }
  }
}
