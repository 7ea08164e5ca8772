/*
 * Attaches a welcome card layout's seven views to its base class and otherwise binds nothing.
 * There are no variables and nothing is observed, so executeBindings only clears the dirty flag.
 * The flag still follows the usual cycle: invalidateAll sets it to -1 during construction, and the
 * first pass clears it. As a result, hasPendingBindings reports true only until that pass runs.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_welcome_card, which has no variables.
 */
public class ItemWelcomeCardBindingImpl extends ItemWelcomeCardBinding {
  private long mDirtyFlags = -1L;

  public ItemWelcomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 7 views. Index 0, the card root, is passed to the base class along with
    // the other six, not just untagged.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private ItemWelcomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[0], (View) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    ((View) bindings[4]).setTag(null);
    ((View) bindings[5]).setTag(null);
    ((View) bindings[6]).setTag(null);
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
    // With no variables, every id is rejected, so setting one through the generic path has no
    // effect.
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
