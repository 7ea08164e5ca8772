package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds include_layout_account_input_code: the input with its hint and value, the code button text and loading state, and the error text.
 */
public class IncludeLayoutAccountInputCodeBindingImpl extends IncludeLayoutAccountInputCodeBinding {
  private long mDirtyFlags = -1L;

  public IncludeLayoutAccountInputCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private IncludeLayoutAccountInputCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (TextView) bindings[1], (EditText) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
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
    return false;
  }

  @Override
  public void setCodeLiveData(@Nullable MutableLiveData<String> codeLiveData) {
    updateLiveDataRegistration(0, codeLiveData);
    this.codeLiveData = codeLiveData;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setErrorLiveData(@Nullable MutableLiveData<String> errorLiveData) {
    updateLiveDataRegistration(1, errorLiveData);
    this.errorLiveData = errorLiveData;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLoadingLiveData(@Nullable MutableLiveData<Boolean> loadingLiveData) {
    updateLiveDataRegistration(2, loadingLiveData);
    this.loadingLiveData = loadingLiveData;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setInputHint(@Nullable String inputHint) {
    this.inputHint = inputHint;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setInputValue(@Nullable String inputValue) {
    this.inputValue = inputValue;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the LiveData variables are observed; any change of their value rebinds.
    synchronized (this) { mDirtyFlags |= 1L; }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    inputEdit.setHint(inputHint);
    inputEdit.setText(inputValue);
    actionText.setText(codeLiveData == null ? null : codeLiveData.getValue());
    actionText.setEnabled(!ViewDataBinding.safeUnbox(loadingLiveData == null ? null : loadingLiveData.getValue()));
    titleText.setText(errorLiveData == null ? null : errorLiveData.getValue());
  }
}
