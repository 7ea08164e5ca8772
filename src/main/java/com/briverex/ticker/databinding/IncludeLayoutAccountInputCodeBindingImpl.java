/*
 * Connects an included code-input layout: inputHint becomes the title text, inputValue the input's
 * hint, and errorLiveData the input's text in both directions. codeLiveData sets the action text,
 * and loadingLiveData sets whether the action is enabled. The three LiveData setters register at
 * slots 0, 1 and 2, so any value change reaches onFieldChange, which sets the one dirty bit.
 * executeBindings then reapplies every view from the current values, and the TextWatcher on the
 * input writes typed text back into errorLiveData.
 */
package com.briverex.ticker.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds include_layout_account_input_code: the title, the input hint, the input text two-way with errorLiveData, and the code button with its text and enabled state.
 */
public class IncludeLayoutAccountInputCodeBindingImpl extends IncludeLayoutAccountInputCodeBinding {
  /**
   * A single dirty bit, 0x1, stands for all five variables.
   */
  private long mDirtyFlags = -1L;

  public IncludeLayoutAccountInputCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private IncludeLayoutAccountInputCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 matches the three LiveData slots. Mapped views 1 to 3 are the
    // title, the input and the action text.
    super(bindingComponent, root, 3, (TextView) bindings[1], (EditText) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    inputEdit.addTextChangedListener(new TextWatcher() {
      // Typed text goes back into the LiveData, which makes this binding two-way.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // With no errorLiveData nothing is written. Skipping equal values stops the setText in
        // executeBindings from echoing back as a new value and starting another rebind.
        if (errorLiveData != null && !TextUtils.equals(s, errorLiveData.getValue())) {
          errorLiveData.setValue(s.toString());
        }
      }
    });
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
    // No generic variable id is accepted; every variable goes through its typed setter.
    return false;
  }

  @Override
  public void setCodeLiveData(@Nullable MutableLiveData<String> codeLiveData) {
    // codeLiveData uses slot 0, and the next two setters use 1 and 2. Each slot observes at most
    // one LiveData, so setting a new one replaces the previous registration.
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
    // Returning true requests a rebind after a value change in any of the three LiveData.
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
    titleText.setText(inputHint);
    inputEdit.setHint(inputValue);
    String text = errorLiveData == null ? null : errorLiveData.getValue();
    // setText runs only on a difference, so the cursor stays put while typing, because the watcher
    // has already stored the same text.
    if (!TextUtils.equals(inputEdit.getText(), text)) {
      inputEdit.setText(text);
    }
    // A null LiveData or a null value clears the action text.
    actionText.setText(codeLiveData == null ? null : codeLiveData.getValue());
    Boolean enabled = loadingLiveData == null ? null : loadingLiveData.getValue();
    // The action is enabled unless the LiveData holds false: a null LiveData, a null value or true
    // all enable it.
    actionText.setEnabled(enabled == null || enabled);
  }
}
