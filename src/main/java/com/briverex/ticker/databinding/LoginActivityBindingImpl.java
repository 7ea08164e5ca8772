/*
 * Drives a password sign-in screen made of this layout plus two included layouts, an account input
 * and a password form, each with its own binding. INCLUDES tells mapBindings where the two child
 * bindings sit, and the constructor adopts them as contained bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both children through
 * includes(). On a dirty pass, the parent sets the title and pushes resource strings and
 * view-model values into the children, then runs each child's own bindings.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.login.LoginViewModel;

/**
 * The password sign-in screen's binding: the phone goes to the account input, the password to the password form.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {
  /**
   * Nine slots: indices 0–6 hold this layout's views, and 7 and 8 receive the two included
   * bindings.
   */
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(9);

  static {
    // Both includes sit under the root, index 0, and map in order: the password form to slot 7 and
    // the account input to slot 8.
    INCLUDES.setIncludes(0, new String[] {"include_layout_account_login_password", "include_layout_account_input"}, new int[] {7, 8},
        new int[] {R.layout.include_layout_account_login_password, R.layout.include_layout_account_input});
  }

  private long mDirtyFlags = -1L;

  public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, null));
  }

  private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2],
        (AccountLoginPasswordBinding) bindings[7], (AccountInputBinding) bindings[8], (ImageView) bindings[3],
        (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6]);
    // mapBindings fills include slots with child bindings, not views, so each entry is checked by
    // type. Views lose their tag, and bindings are registered as contained so their rebind
    // requests go through this binding.
    for (int i = 0; i < bindings.length; i++) {
      if (bindings[i] instanceof View) {
        ((View) bindings[i]).setTag(null);
      } else {
        setContainedBinding((ViewDataBinding) bindings[i]);
      }
    }
    setRootTag(root);
    invalidateAll();
  }

  private ViewDataBinding[] includes() {
    // Builds a new array on each call, and the order only sets the order in which children are
    // visited.
    return new ViewDataBinding[] {headerBinding, inputBinding};
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    for (ViewDataBinding include : includes()) {
      // Children are invalidated too, so a full refresh rewrites their views even when the parent
      // has nothing new to give them.
      include.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The parent's own flag is checked first. Pending work in either child still counts, since
      // executeBindings runs the children on every pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    for (ViewDataBinding include : includes()) {
      if (include.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No id is accepted, so the view model is set only through setViewModel.
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed to both children as well, so any lifecycle-bound values they hold follow
    // the same owner as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    for (ViewDataBinding include : includes()) {
      include.setLifecycleOwner(lifecycleOwner);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    boolean dirty;
    synchronized (this) {
      // The flag is read and cleared in one locked step, so a setViewModel arriving mid-pass marks
      // a fresh pass instead of being lost.
      dirty = mDirtyFlags != 0;
      mDirtyFlags = 0;
    }
    if (dirty) {
      // With a null view model, the children still get their titles, hints and texts, and the two
      // view-model values are set to null.
      LoginViewModel viewModel = this.viewModel;
      titleText.setText(R.string.sign_in_by_password);
      inputBinding.setTitle(getRoot().getResources().getString(R.string.phone));
      inputBinding.setHint(getRoot().getResources().getString(R.string.phone));
      inputBinding.setErrorText(viewModel == null ? null : viewModel.getPhone());
      headerBinding.setHint(getRoot().getResources().getString(R.string.password));
      headerBinding.setText(getRoot().getResources().getString(R.string.hint_enter_password));
      headerBinding.setLiveText(viewModel == null ? null : viewModel.getPassword());
    }
    // Children run on every pass, dirty or not, so changes made on them directly are still
    // applied.
    for (ViewDataBinding include : includes()) {
      executeBindingsOn(include);
    }
  }
}
