/*
 * Holds the views of one row: a CardView root, a Group, an ImageView and five TextViews, with no
 * bindable variables. Construction maps eight views, clears their tags, tags the root and sets the
 * single dirty bit. executeBindings only clears that bit, so the views keep whatever the caller
 * writes into them.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_latesd_week_moment: a time-usage row, whose texts the home list adapter fills. It has no variables, so there is nothing to execute.
 */
public class ItemLatesdWeekMomentBindingImpl extends ItemLatesdWeekMomentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public ItemLatesdWeekMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight views are mapped, and index 0, the CardView root, is passed first to the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemLatesdWeekMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0], (androidx.constraintlayout.widget.Group) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
    for (Object view : bindings) {
      // Null slots fail the instanceof check and are skipped.
      if (view instanceof View) ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag used. hasPendingBindings reports true until executeBindings resets
      // it.
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
