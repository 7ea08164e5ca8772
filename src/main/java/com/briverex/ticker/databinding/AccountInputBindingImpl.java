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
 * Binds include_layout_account_input: the title, the input hint and the LiveData error text.
 */
public class AccountInputBindingImpl extends AccountInputBinding {
  @NonNull
  private final TextView titleView;
  @NonNull
  private final EditText inputView;
  @NonNull
  private final TextView errorView;
  private long mDirtyFlags = -1L;

  public AccountInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private AccountInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleView = (TextView) bindings[1];
    this.inputView = (EditText) bindings[2];
    this.errorView = (TextView) bindings[3];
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
    if (49 == variableId) {
      setTitle((String) variable);
      return true;
    }
    if (18 == variableId) {
      setHint((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setHint(@Nullable String hint) {
    this.hint = hint;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setErrorText(@Nullable MutableLiveData<String> errorText) {
    updateLiveDataRegistration(0, errorText);
    this.errorText = errorText;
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
    titleView.setText(title);
    inputView.setHint(hint);
    errorView.setText(errorText == null ? null : errorText.getValue());
  }
}
