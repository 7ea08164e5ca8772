/*
 * Abstract view binding for the activity_code_login layout. It keeps final references to the
 * layout's container, title, icon and phone text views, two nested include bindings, and a
 * bindable SmsLoginViewModel. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When the caller passes no component, the factory uses
 * DataBindingUtil.getDefaultComponent(). The object returned is a concrete subclass, because this
 * class is abstract and setViewModel has no body here.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.login.SmsLoginViewModel;

public abstract class ActivityCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final IncludeLayoutAccountInputCodeBinding accountInputCode;

  @NonNull
  public final AccountInputBinding accountInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView phoneView;

  @Bindable
  protected SmsLoginViewModel mViewModel;

  /**
   * Stores views the subclass has already resolved; _localFieldCount goes to ViewDataBinding
   * unchanged, where it sizes the per-field observer slots.
   */
  protected ActivityCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleView,
      IncludeLayoutAccountInputCodeBinding accountInputCode, AccountInputBinding accountInput,
      ImageView iconView, TextView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.accountInputCode = accountInputCode;
    this.accountInput = accountInput;
    this.iconView = iconView;
    this.phoneView = phoneView;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views; null is accepted.
   */
  public abstract void setViewModel(@Nullable SmsLoginViewModel viewModel);

  @Nullable
  public SmsLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by routing through the component-taking overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_code_login into parent, attaching the root only when
    // attachToParent is true, and returns the binding mapped to that layout id.
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeLoginBinding>inflateInternal(inflater, R.layout.activity_code_login, null, false, component);
  }

  public static ActivityCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds because the layout id decides which binding
    // class ViewDataBinding.bind builds.
    return (ActivityCodeLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_code_login);
  }
}
