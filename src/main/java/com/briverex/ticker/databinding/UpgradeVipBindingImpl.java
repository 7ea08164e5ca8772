/*
 * Binds a premium-upgrade layout that has no variables. It locates 27 views by id under a
 * NestedScrollView root and hands them to the PremiumActivityBinding fields. Dirty state is a
 * single bit that invalidateAll sets and executeBindings clears without writing to any view, so
 * the binding's only work happens at construction, when it looks up the views.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.countdown.R;

public class UpgradeVipBindingImpl extends PremiumActivityBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to one of the slots 1 to 27 in the array that mapBindings fills, with slot 0
    // the root, so 28 slots are requested.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_info, 1);
    sViewsWithIds.put(R.id.img_avatar, 2);
    sViewsWithIds.put(R.id.img_close, 3);
    sViewsWithIds.put(R.id.list_plans, 4);
    sViewsWithIds.put(R.id.btn_upgrade, 5);
    sViewsWithIds.put(com.briverex.ticker.R.id.textView5, 6);
    sViewsWithIds.put(com.briverex.ticker.R.id.view2, 7);
    sViewsWithIds.put(R.id.img_unlimit_count, 8);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_unlimited, 9);
    sViewsWithIds.put(R.id.img_ad, 10);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_ad, 11);
    sViewsWithIds.put(R.id.layout_lock_screen, 12);
    sViewsWithIds.put(R.id.img_lock_screen, 13);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_lockscreen, 14);
    sViewsWithIds.put(R.id.layout_calendar, 15);
    sViewsWithIds.put(R.id.img_calendar, 16);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_calendar, 17);
    sViewsWithIds.put(R.id.layout_ics, 18);
    sViewsWithIds.put(R.id.img_ics, 19);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_ics, 20);
    sViewsWithIds.put(R.id.layout_overlap_window, 21);
    sViewsWithIds.put(R.id.img_overlap, 22);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_overlap, 23);
    sViewsWithIds.put(R.id.img_custom_bg, 24);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_custom_bg, 25);
    sViewsWithIds.put(R.id.img_developing, 26);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_developing, 27);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public UpgradeVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private UpgradeVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, so slot 5 (btn_upgrade) comes
    // first. A layout view whose type differs from its cast throws ClassCastException at
    // construction.
    super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag the root view carried from the layout once it has been located.
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Sets bit 0x1 and schedules a rebind, so hasPendingBindings is true until executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use for their
    // writes.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // No observable fields are registered (count 0), so there is no field change to handle.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
