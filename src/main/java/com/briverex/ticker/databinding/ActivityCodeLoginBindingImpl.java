/*
 * Concrete parent binding for the SMS sign-in screen, with the SmsLoginViewModel as its one
 * variable. It observes no fields itself, so onFieldChange returns false; the model's LiveData
 * objects are handed down to two included bindings, which observe them. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to both includes as well.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.login.SmsLoginViewModel;

/**
 * The SMS sign-in screen's binding: the phone goes to the account input, the code, the send
 * button's text and its enabled state to the code input. Both includes keep their two-way text.
 */
public class ActivityCodeLoginBindingImpl extends ActivityCodeLoginBinding {
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);

  static {
    // Declares the two included layouts inside the root, slot 0; their bindings land at slots 4
    // and 5 of the six-slot array that mapBindings fills.
    INCLUDES.setIncludes(0,
        new String[] {"include_layout_account_input_code", "include_layout_account_input"},
        new int[] {4, 5},
        new int[] {R.layout.include_layout_account_input_code, R.layout.include_layout_account_input});
  }

  private long mDirtyFlags = -1L;

  public ActivityCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, null));
  }

  private ActivityCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1],
        (IncludeLayoutAccountInputCodeBinding) bindings[4], (AccountInputBinding) bindings[5],
        (ImageView) bindings[2], (TextView) bindings[3]);
    container.setTag(null);
    titleView.setTag(null);
    iconView.setTag(null);
    phoneView.setTag(null);
    // Registering the includes as contained routes their rebind requests through this binding.
    setContainedBinding(accountInputCode);
    setContainedBinding(accountInput);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    accountInputCode.invalidateAll();
    accountInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include, such as a LiveData change it observed, counts as pending for
    // the whole screen.
    return accountInputCode.hasPendingBindings() || accountInput.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is settable by id; the view model goes in only through setViewModel.
    return false;
  }

  @Override
  public void setViewModel(@Nullable SmsLoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes need the owner too, because they observe the view model's LiveData that they
    // are given.
    accountInputCode.setLifecycleOwner(lifecycleOwner);
    accountInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        // Even when this binding is clean, both includes still execute, because their own LiveData
        // may have changed.
        executeBindingsOn(accountInputCode);
        executeBindingsOn(accountInput);
        return;
      }
      mDirtyFlags = 0;
    }
    // The field is read once, so every call below uses the same model; a null model hands null
    // LiveData to both includes.
    SmsLoginViewModel viewModel = mViewModel;
    titleView.setText(R.string.sign_in_by_code);
    accountInput.setTitle(getRoot().getResources().getString(R.string.phone));
    accountInput.setHint(getRoot().getResources().getString(R.string.phone));
    accountInput.setErrorText(viewModel == null ? null : viewModel.getPhone());
    accountInputCode.setInputHint(getRoot().getResources().getString(R.string.verify_code));
    accountInputCode.setInputValue(getRoot().getResources().getString(R.string.enter_verify_code));
    accountInputCode.setErrorLiveData(viewModel == null ? null : viewModel.getCode());
    accountInputCode.setCodeLiveData(viewModel == null ? null : viewModel.getBtnText());
    accountInputCode.setLoadingLiveData(viewModel == null ? null : viewModel.getEnable());
    executeBindingsOn(accountInputCode);
    executeBindingsOn(accountInput);
  }
}
