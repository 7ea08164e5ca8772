/*
 * Concrete binding for the account input include. The title and hint are plain variables, and
 * errorText is a MutableLiveData observed as local field 0. Each setter, and each change to the
 * LiveData's value, sets the single dirty bit and requests a rebind. executeBindings then clears
 * that bit and writes all three values to the views, and the text watcher carries typed text back
 * into the LiveData.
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
 * Binds include_layout_account_input: the title, the input hint, and the input text two-way with the errorText LiveData.
 */
public class AccountInputBindingImpl extends AccountInputBinding {
  @NonNull
  private final TextView titleView;
  @NonNull
  private final EditText inputView;
  /**
   * Starts with every bit set, so the first executeBindings binds all three views even if no
   * setter has run.
   */
  private long mDirtyFlags = -1L;

  public AccountInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private AccountInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleView = (TextView) bindings[1];
    this.inputView = (EditText) bindings[2];
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    inputView.addTextChangedListener(new TextWatcher() {
      // Typed text goes back into the LiveData, which makes this binding two-way.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // The equality check stops a loop: after executeBindings writes "13" from the LiveData,
        // the watcher sees that "13" equals the current value and does not set it again. While
        // errorText is null, typed text is not recorded anywhere.
        if (errorText != null && !TextUtils.equals(s, errorText.getValue())) {
          errorText.setValue(s.toString());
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
    // 49 and 18 are the same ids that setTitle and setHint notify with; errorText has no id here
    // and is set only through setErrorText.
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
    // Registering the LiveData at local field 0 is what routes its later value changes to
    // onFieldChange; the old registration is replaced when the LiveData changes.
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
    String text = errorText == null ? null : errorText.getValue();
    // Comparing first avoids rewriting text the user just typed, which has come back here through
    // the watcher and the LiveData.
    if (!TextUtils.equals(inputView.getText(), text)) {
      inputView.setText(text);
    }
  }
}
