/*
 * Binding for the activity_login screen. It holds the form layout and the title, subtitle, logo,
 * close, back and footer views. It also holds two nested bindings for included layouts, one of
 * them an AccountInputBinding. Its one bindable variable is a LoginViewModel, set through the
 * abstract setter a subclass implements and read back with getViewModel. The inflate and bind
 * overloads create or wrap the screen, and the short forms pass DataBindingUtil's default
 * component.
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
import com.briverex.ticker.ui.account.login.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Nested bindings: their own variables, such as the input's title and hint, are set on these
   * objects, not on this one.
   */
  @NonNull
  public final AccountLoginPasswordBinding headerBinding;

  @NonNull
  public final AccountInputBinding inputBinding;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView footerText;

  /**
   * Only read in this class; the subclass setter assigns it and rebinds the layout.
   */
  @Bindable
  protected LoginViewModel viewModel;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, TextView titleText, TextView subtitleText,
      AccountLoginPasswordBinding headerBinding, AccountInputBinding inputBinding,
      ImageView logoImage, ImageView closeImage, ImageView backImage, TextView footerText) {
    // Passes root and component to ViewDataBinding, then only stores the views and nested
    // bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerBinding = headerBinding;
    this.inputBinding = inputBinding;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.backImage = backImage;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root can be passed straight to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.activity_login, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.activity_login, null, false, component
    );
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_login and casts the result to this type.
    return (LoginActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
