/*
 * Connects a moment picker dialog's buttons, chip group and list to their base fields without
 * binding any data. It takes no variables, observes nothing, and its executeBindings only clears
 * the dirty flag. mDirtyFlags starts set and invalidateAll sets it again. So hasPendingBindings is
 * true only until the next pass runs.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Binds dialog_moment_picker, which has no variables.
 */
public class MomentPickerBindingImpl extends MomentPickerBinding {
  private long mDirtyFlags = -1L;

  public MomentPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers five views. Index 0, the dialog's root, is only untagged. Indices 1–4 go
    // to the base class as cancel, confirm, chip group and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private MomentPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (ChipGroup) bindings[3], (RecyclerView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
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
    // Every id is refused and nothing is stored.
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
        return;
      }
      mDirtyFlags = 0;
    }
  }
}
