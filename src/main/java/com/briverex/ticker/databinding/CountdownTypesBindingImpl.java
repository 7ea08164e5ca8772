/*
 * Binds a moment-type dialog layout that has no variables, handing the views it finds by id to the
 * MomentTypeDialogBinding fields. The public constructor calls mapBindings with 14 slots, passes
 * the typed views to the super constructor, tags the root and calls invalidateAll. Dirty state is
 * a single bit: invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;

public class CountdownTypesBindingImpl extends MomentTypeDialogBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
    // root ConstraintLayout, so the ids take 1 to 13, and the 14 requested in the constructor must
    // exceed the highest index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_buttons, 1);
    sViewsWithIds.put(R.id.btn_countdown, 2);
    sViewsWithIds.put(R.id.img_countdown, 3);
    sViewsWithIds.put(R.id.tv_countdown, 4);
    sViewsWithIds.put(R.id.btn_time_usage, 5);
    sViewsWithIds.put(R.id.img_count, 6);
    sViewsWithIds.put(R.id.btn_birthday, 7);
    sViewsWithIds.put(R.id.img_cake, 8);
    sViewsWithIds.put(R.id.btn_anniversary, 9);
    sViewsWithIds.put(R.id.img_anniversary, 10);
    sViewsWithIds.put(R.id.btn_time_progress, 11);
    sViewsWithIds.put(R.id.img_time_progress, 12);
    sViewsWithIds.put(com.example.countdown.R.id.btn_close, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CountdownTypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private CountdownTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not the slot order, so slot 9
    // (btn_anniversary) comes first. Reordering them would put views into the wrong parent fields,
    // and a view whose type differs from its cast throws ClassCastException here.
    super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.briverex.ticker.ui.text.EvaporateTextView) bindings[4]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the root view carried from the layout once it has been located.
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Sets bit 0x1 and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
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
