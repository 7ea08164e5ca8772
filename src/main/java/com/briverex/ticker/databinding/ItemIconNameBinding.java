/*
 * Binds the item_icon_name layout: an ImageView and a TextView inside a LinearLayout root. No
 * variables are involved. Construction maps the three views, tags the root with this binding and
 * requests one rebind, and that rebind only clears the single dirty flag.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.R;

public class ItemIconNameBinding extends ItemIconNameBindingBase {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 are filled by mapBindings from these ids. The count of 3 passed below adds the
    // root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public ItemIconNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemIconNameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The icon is cast to ImageView and the name to TextView. Changing the type of either view in
    // the layout without changing these casts causes a ClassCastException here.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[2]);


    // The root is kept privately, because the base class is only given the two child views.
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the mapping tag before setRootTag puts this binding on the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Starts with the one flag set, so hasPendingBindings returns true until executeBindings
      // runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, executing a rebind amounts to clearing the dirty flag.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
