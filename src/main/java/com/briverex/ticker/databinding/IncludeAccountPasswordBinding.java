/*
 * Base binding for include_layout_account_password: it holds no view references and carries three
 * bindable values, password, account and a status held in MutableLiveData. Getters return the
 * stored fields directly, while the setters are abstract, so a subclass stores each value and
 * schedules the rebind that pushes it to the views. Inflate and bind factories resolve the layout
 * id through ViewDataBinding just as in the other bindings.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.briverex.ticker.R;

@SuppressWarnings("unused")
public abstract class IncludeAccountPasswordBinding extends ViewDataBinding {
  @Bindable
  protected String password;
  @Bindable
  protected String account;
  /**
   * The status is a MutableLiveData holder rather than a plain string, so its contents can change
   * without calling setStatus again; getStatus returns the holder, not its current value.
   */
  @Bindable
  protected MutableLiveData<String> status;
  /**
   * With no view fields, the constructor only forwards the component, root and local field count.
   */
  protected IncludeAccountPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static IncludeAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_password, null, false, component);
  }

  @NonNull
  public static IncludeAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_account_password, parent, attachToParent, component);
  }

  public static IncludeAccountPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAccountPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeAccountPasswordBinding)ViewDataBinding.bind(component, view, R.layout.include_layout_account_password);
  }

  /**
   * The implementing subclass must assign the protected field, or getPassword keeps returning the
   * old value.
   */
  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return password;
  }

  public abstract void setAccount(@Nullable String account);

  @Nullable
  public String getAccount() {
    return account;
  }

  /**
   * Replacing the holder swaps the whole LiveData object; changing only the text should go through
   * the existing holder instead.
   */
  public abstract void setStatus(@Nullable MutableLiveData<String> status);

  @Nullable
  public MutableLiveData<String> getStatus() {
    return status;
  }
}
