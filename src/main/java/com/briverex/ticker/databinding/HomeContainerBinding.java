/*
 * Holds the four FragmentContainerView slots of a home screen layout under a root
 * ConstraintLayout. The layout has no variables or expressions. Construction maps the views by id,
 * tags the root with this binding and marks it dirty. The scheduled executeBindings then only
 * clears the dirty flag, so after the first pass hasPendingBindings reports false.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.R;

public class HomeContainerBinding extends HomeContainerBindingBase {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id gets a fixed slot in the array that mapBindings fills. Slot 0 is reserved for the
    // root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_bg, 1);
    sViewsWithIds.put(R.id.container_menu, 2);
    sViewsWithIds.put(R.id.card_container, 3);
    sViewsWithIds.put(R.id.functions_container, 4);
  }

  private long mDirtyFlags = -1L;

  public HomeContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers the root plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomeContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are picked by slot, not in slot order: slot 3 (card_container) comes first,
    // then slots 1, 2 and 4, and slot 0 is the root ConstraintLayout. Reordering sViewsWithIds
    // means updating these indexes to match.
    super(bindingComponent, root, 0,
        (androidx.fragment.app.FragmentContainerView) bindings[3],
        (androidx.fragment.app.FragmentContainerView) bindings[1],
        (androidx.fragment.app.FragmentContainerView) bindings[2],
        (androidx.fragment.app.FragmentContainerView) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);


    // Clears the tag that marked the root for mapping, so that setRootTag can then attach this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x1 is the only flag this binding has.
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
    // Nothing is registered for observation, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Without bound expressions, executing only resets the flag that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
}
