/*
 * Gives access to the twelve views of a moment list screen with a tip panel, under a LinearLayout
 * root. The panel has a title, a RecyclerView list, a tip layout with icons and texts, a divider
 * and a save text. The layout has no variables or expressions. Construction maps the views by id,
 * hides the root mapping tag, tags the root with this binding and requests one rebind, and that
 * rebind only clears the dirty flag.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.R;

public class MomentListTipBinding extends MomentListTipBindingBase {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 12 follow this order. Slot 0 is taken by the root, which is why the count below
    // is 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.list_moment, 2);
    sViewsWithIds.put(R.id.layout_tip, 3);
    sViewsWithIds.put(R.id.tv_hide_tip, 4);
    sViewsWithIds.put(R.id.img_bulb, 5);
    sViewsWithIds.put(R.id.tv_tip, 6);
    sViewsWithIds.put(R.id.tv_tip_content, 7);
    // This entry and divider take their ids from another package's R class, so the layout must use
    // those ids for the views to be found.
    sViewsWithIds.put(com.example.countdown.R.id.img_close, 8);
    sViewsWithIds.put(R.id.img_delete, 9);
    sViewsWithIds.put(R.id.img_hide, 10);
    sViewsWithIds.put(com.example.countdown.R.id.divider, 11);
    sViewsWithIds.put(R.id.tv_save, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public MomentListTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MomentListTipBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are picked in the base constructor's parameter order, not slot order: the
    // divider in slot 11 comes first and the title in slot 1 comes last. Adding or moving an id
    // means checking every index here.
    super(bindingComponent, root, 0,
        (android.view.View) bindings[11],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[10],
        (android.widget.RelativeLayout) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[1]);


    // The base class does not receive the root, so this binding keeps it as a private field.
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the only flag this binding uses, so that exactly one rebind pass is pending.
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
    // With nothing to bind, the pass only resets the flag, and hasPendingBindings then reports
    // false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
