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
 * Binds include_layout_account_password: the account label, the password hint and the LiveData status text.
 */
public class IncludeAccountPasswordBindingImpl extends IncludeAccountPasswordBinding {
  @NonNull
  private final TextView accountView;
  @NonNull
  private final EditText passwordView;
  @NonNull
  private final TextView statusView;
  private long mDirtyFlags = -1L;

  public IncludeAccountPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private IncludeAccountPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.accountView = (TextView) bindings[1];
    this.passwordView = (EditText) bindings[2];
    this.statusView = (TextView) bindings[3];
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
    if (47 == variableId) {
      setStatus((MutableLiveData<String>) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPassword(@Nullable String password) {
    this.password = password;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setAccount(@Nullable String account) {
    this.account = account;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable MutableLiveData<String> status) {
    updateLiveDataRegistration(0, status);
    this.status = status;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(47);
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
    accountView.setText(account);
    passwordView.setHint(password);
    statusView.setText(status == null ? null : status.getValue());
  }
}
