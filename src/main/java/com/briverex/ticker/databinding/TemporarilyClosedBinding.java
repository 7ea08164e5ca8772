/*
 * Holds the views of a layout with a close row, a temporarily-closed row, a bottom bar and a
 * recycler view, with the fields held by the OverlapWindowBinding base class. It declares no
 * variables and observes nothing, so its dirty state only moves between the bit set by
 * invalidateAll and zero after executeBindings.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class TemporarilyClosedBinding
    extends OverlapWindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  private long dirtyFlags = -1;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    TemporarilyClosedBinding.VIEWS_WITH_IDS.put(R.id.linear_close, 1);
    TemporarilyClosedBinding.VIEWS_WITH_IDS.put(R.id.linear_temporarily_closed, 2);
    TemporarilyClosedBinding.VIEWS_WITH_IDS.put(com.example.countdown.R.id.recycler_view, 3);
  }

  public TemporarilyClosedBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // Four slots: the root in slot 0 and the three views registered by id in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, TemporarilyClosedBinding.INCLUDES, TemporarilyClosedBinding.VIEWS_WITH_IDS));
  }

  private TemporarilyClosedBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero observable objects, which matches onFieldChange never handling a change.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // bottomBar is the only view whose layout tag is cleared after mapping.
    this.bottomBar.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public boolean setVariable(final int variableId, @Nullable final Object variableValue)  {
    boolean variableSet = true;
      // Reports true for any variable id without storing anything.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the bits only ends the pending state that invalidateAll started.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
