/*
 * Concrete binding for the background picture fragment, where the root view itself is the single
 * bound MyKenBurnsView. It keeps a dirty word under this object's lock. Construction sets bit 0x1
 * and schedules a rebind, and executeBindings only clears the word back to zero.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBgPictureBindingImpl extends FragmentBgPictureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = null;
  }

  private long dirtyFlags = -1;
  public FragmentBgPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses one slot and no id table: bindings[0] is the root, which is also the MyKenBurnsView
    // passed to the parent.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
  }
  private FragmentBgPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.briverex.ticker.ui.MyKenBurnsView) bindings[0]
        );
    // Clears the tag used during mapping, before setRootTag stores this binding on the same view.
    this.kenBurnsView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
