/*
 * Binds the include_layout_account_input layout to three values read by its layout expressions: a
 * title, a hint and a LiveData error text. The setters are abstract, so a concrete subclass
 * assigns the fields and rebinds; the getters here only read them. The static inflate and bind
 * methods create or attach a binding, and the short forms pass DataBindingUtil's default component
 * to the deprecated ones.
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

public abstract class AccountInputBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String hint;

  /**
   * Because this is LiveData, its later changes reach the layout only after a lifecycle owner is
   * set on this binding.
   */
  @Bindable
  protected MutableLiveData<String> errorText;

  protected AccountInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return hint;
  }

  public abstract void setErrorText(@Nullable MutableLiveData<String> errorText);

  @Nullable
  public MutableLiveData<String> getErrorText() {
    return errorText;
  }

  @NonNull
  public static AccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root inflated from include_layout_account_input, and the result
   * is cast to this type.
   */
  public static AccountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.include_layout_account_input, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static AccountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so LayoutInflater applies no layout params from a container to the
    // root.
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.include_layout_account_input, null, false, component
    );
  }

  @Deprecated
  public static AccountInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountInputBinding)ViewDataBinding.bind(component, view, R.layout.include_layout_account_input);
  }
}
