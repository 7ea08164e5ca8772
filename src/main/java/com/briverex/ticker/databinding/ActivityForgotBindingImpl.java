/*
 * Concrete parent binding for the forgot-password screen. It follows the SMS sign-in binding's
 * pattern but has four includes: one AccountInputBinding, one IncludeLayoutAccountInputCodeBinding
 * and two IncludeAccountPasswordBindings. includes() lists them in one place, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all loop over the same set. The
 * binding observes no fields itself; the ForgotViewModel's LiveData objects are handed down and
 * watched by the includes.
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
import com.briverex.ticker.ui.account.forgot.ForgotViewModel;

/**
 * The forgot-password screen's binding: phone, SMS code (with the send button's text and state), the new password twice.
 */
public class ActivityForgotBindingImpl extends ActivityForgotBinding {
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);

  static {
    // Slots 4 to 7 of the eight-slot array hold the included bindings in the order code input,
    // password, password, account input; slots 0 to 3 hold views.
    INCLUDES.setIncludes(0, new String[] {"include_layout_account_input_code", "include_layout_account_password", "include_layout_account_password", "include_layout_account_input"}, new int[] {4, 5, 6, 7},
        new int[] {R.layout.include_layout_account_input_code, R.layout.include_layout_account_password,
            R.layout.include_layout_account_password, R.layout.include_layout_account_input});
  }

  private long mDirtyFlags = -1L;

  public ActivityForgotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, null));
  }

  private ActivityForgotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1],
        (IncludeLayoutAccountInputCodeBinding) bindings[4], (IncludeAccountPasswordBinding) bindings[5],
        (IncludeAccountPasswordBinding) bindings[6], (AccountInputBinding) bindings[7], (ImageView) bindings[2],
        (TextView) bindings[3]);
    // Each slot is either a view, whose tag is cleared, or an included binding, which is
    // registered as contained. This split depends on slots 4 to 7 being bindings and the other
    // slots being views.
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

  /**
   * Builds a new array on each call. Its order (phoneInput, codeInput, confirmCodeInput,
   * submitButton) sets the order in which the includes are invalidated, checked and executed.
   */
  private ViewDataBinding[] includes() {
    return new ViewDataBinding[] {phoneInput, codeInput, confirmCodeInput, submitButton};
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    for (ViewDataBinding include : includes()) {
      include.invalidateAll();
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
    for (ViewDataBinding include : includes()) {
      if (include.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable ForgotViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
      // Reading and clearing the flags in one locked step means a setViewModel that runs after
      // this block leaves its bit set for the next pass.
      dirty = mDirtyFlags != 0;
      mDirtyFlags = 0;
    }
    if (dirty) {
      ForgotViewModel viewModel = this.viewModel;
      // submitButton is the AccountInputBinding and receives the phone strings and LiveData;
      // phoneInput is the code include and receives the code, button text and enabled LiveData.
      submitButton.setTitle(getRoot().getResources().getString(R.string.phone));
      submitButton.setHint(getRoot().getResources().getString(R.string.phone));
      submitButton.setErrorText(viewModel == null ? null : viewModel.getPhone());
      phoneInput.setInputHint(getRoot().getResources().getString(R.string.verify_code));
      phoneInput.setInputValue(getRoot().getResources().getString(R.string.enter_verify_code));
      phoneInput.setErrorLiveData(viewModel == null ? null : viewModel.getCode());
      phoneInput.setCodeLiveData(viewModel == null ? null : viewModel.getBtnText());
      phoneInput.setLoadingLiveData(viewModel == null ? null : viewModel.getEnable());
      // codeInput and confirmCodeInput are both password includes; they differ only in the first
      // string they receive and in getting password versus password2.
      codeInput.setPassword(getRoot().getResources().getString(R.string.new_password));
      codeInput.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
      codeInput.setStatus(viewModel == null ? null : viewModel.getPassword());
      confirmCodeInput.setPassword(getRoot().getResources().getString(R.string.confirm_password));
      confirmCodeInput.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
      confirmCodeInput.setStatus(viewModel == null ? null : viewModel.getPassword2());
    }
    // The includes run whether or not this binding was dirty, so changes in their own LiveData
    // still reach the views.
    for (ViewDataBinding include : includes()) {
      executeBindingsOn(include);
    }
  }
}
