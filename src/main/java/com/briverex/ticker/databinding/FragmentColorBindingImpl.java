/*
 * Concrete binding for fragment_color: the constructor collects the root and two id-tagged views
 * through mapBindings, passes them to FragmentColorBinding and keeps the root LinearLayout.
 * Pending work is tracked in one dirty bit. executeBindings writes nothing to the views; it only
 * clears that bit, so a rebind just marks the binding clean.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.countdown.R;

@SuppressWarnings("unused")
public class FragmentColorBindingImpl extends FragmentColorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_hint, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1L;

  public FragmentColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clearing the root's tag removes the marker that mapBindings read while locating views.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that a later bind call on that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under the object's lock in every method, so a reset from
    // executeBindings and a set from invalidateAll do not interleave.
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
          // Once this runs, hasPendingBindings returns false until the next invalidateAll.
          this.dirtyFlags = 0x0L;
    }
  }
}
