/*
 * Connects three values to an included layout: account fills the label, password fills the input's
 * hint, and the status LiveData fills the input's text in both directions. Each setter stores its
 * value, sets the single dirty bit and requests a rebind. setStatus also registers the LiveData at
 * slot 0, so its changes arrive in onFieldChange. executeBindings writes the three values to the
 * views, and the TextWatcher writes typed text back. Equality checks on both sides stop the two
 * paths from feeding each other.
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
 * Binds include_layout_account_password: the label, the input hint, and the input text two-way with the status LiveData.
 */
public class IncludeAccountPasswordBindingImpl extends IncludeAccountPasswordBinding {
  @NonNull
  private final TextView accountView;
  @NonNull
  private final EditText passwordView;
  /**
   * A single bit, 0x1, covers every variable. The value -1 at start and on invalidateAll simply
   * means dirty.
   */
  private long mDirtyFlags = -1L;

  public IncludeAccountPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private IncludeAccountPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the one LiveData slot used by setStatus.
    super(bindingComponent, root, 1);
    this.accountView = (TextView) bindings[1];
    this.passwordView = (EditText) bindings[2];
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    passwordView.addTextChangedListener(new TextWatcher() {
      // Typed text goes back into the LiveData, which makes this binding two-way.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // With no status set, typing changes nothing. When the LiveData already holds the same
        // text, as after executeBindings sets it, the write is skipped, so no extra rebind echoes
        // back.
        if (status != null && !TextUtils.equals(s, status.getValue())) {
          status.setValue(s.toString());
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
    // Id 47 is the only generic variable accepted and routes to setStatus. account and password
    // have only their typed setters.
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
    // Registering before the field is assigned moves observation at slot 0 from any earlier
    // LiveData to this one.
    updateLiveDataRegistration(0, status);
    this.status = status;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies listeners with id 47, the same id that setVariable maps to status.
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the LiveData variables are observed; any change of their value rebinds.
    synchronized (this) { mDirtyFlags |= 1L; }
    // Returning true tells the base class that a rebind is needed.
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
    String text = status == null ? null : status.getValue();
    // Calling setText only on a difference keeps the cursor in place while the user types. setText
    // would reset the cursor and fire the TextWatcher again.
    if (!TextUtils.equals(passwordView.getText(), text)) {
      passwordView.setText(text);
    }
  }
}
