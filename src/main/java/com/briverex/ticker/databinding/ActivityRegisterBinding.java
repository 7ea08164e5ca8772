/*
 * Abstract data-binding base for the register screen that holds the root layout, title, logo, text
 * view and the included phone, password and button bindings, plus a RegisterViewModel variable. A
 * concrete subclass passes the views it mapped into the constructor and implements setViewModel.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.ui.account.register.RegisterViewModel;

/**
 * Binding for activity_register: phone, code and two password inputs bound to a RegisterViewModel.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final IncludeLayoutAccountInputCodeBinding phoneLayout;
  @NonNull
  public final IncludeAccountPasswordBinding passwordLayout;
  @NonNull
  public final IncludeAccountPasswordBinding codeLayout;
  @NonNull
  public final AccountInputBinding submitButton;
  @NonNull
  public final ImageView logoView;
  @NonNull
  public final TextView tvTitle;
  /**
   * Bindable variable for the concrete subclass to read when it rebinds; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected RegisterViewModel viewModel;

  /**
   * Stores each view and included binding exactly as passed. The fields are final, so a subclass
   * must supply every one of them here.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleView, IncludeLayoutAccountInputCodeBinding phoneLayout,
      IncludeAccountPasswordBinding passwordLayout, IncludeAccountPasswordBinding codeLayout,
      AccountInputBinding submitButton, ImageView logoView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.codeLayout = codeLayout;
    this.submitButton = submitButton;
    this.logoView = logoView;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
