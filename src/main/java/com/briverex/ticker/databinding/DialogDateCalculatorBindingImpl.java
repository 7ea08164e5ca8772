/*
 * Concrete binding for the date calculator dialog. It maps the inflated tree into an array of nine
 * views, passes them to the abstract parent, and keeps a dirty-flag word guarded by this object's
 * monitor. The constructor invalidates everything so that a first rebind is scheduled.
 * executeBindings then only clears the flags; it sets nothing on any view.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class DialogDateCalculatorBindingImpl extends DialogDateCalculatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    // Slot numbers for views found by id. Slot 0 is left for the root LinearLayout, so the
    // constructor reads indices 0 to 8, and the size passed to mapBindings is 9.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ripple_date, 1);
    viewIds.put(com.example.countdown.R.id.tv_date, 2);
    viewIds.put(R.id.et_plus_days, 3);
    viewIds.put(R.id.tv_plus_day, 4);
    viewIds.put(R.id.btn_plus_select, 5);
    viewIds.put(R.id.et_minus_days, 6);
    viewIds.put(R.id.tv_minus_day, 7);
    viewIds.put(R.id.btn_minus_select, 8);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set. invalidateAll in the constructor replaces it with 0x2, and
   * executeBindings resets it to zero.
   */
  private long dirtyFlags = -1;
  public DialogDateCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private DialogDateCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapping read from the root layout, before setRootTag stores this binding
    // on the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    // Only variable id 10 is accepted; any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (10 == variableId) {
      setCalculator((org.joda.time.LocalDate) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCalculator(@Nullable org.joda.time.LocalDate Calculator) {
    this.calculator = Calculator;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
