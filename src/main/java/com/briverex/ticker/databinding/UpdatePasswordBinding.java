/*
 * Holds the views of the activity_update_password layout: a root layout, a title, three included
 * password-field bindings for the old, new and confirm entries, a visibility icon and a hint text.
 * It also holds a bindable PasswordUpdateViewModel. setViewModel is abstract and implemented
 * outside this class, while getViewModel returns the stored field. Static inflate and bind methods
 * create or attach the binding for R.layout.activity_update_password.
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
import com.briverex.ticker.ui.account.update.PasswordUpdateViewModel;

/**
 * Abstract, so instances come only from inflate or bind.
 */
public abstract class UpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * All three password fields share the IncludeAccountPasswordBinding type, so each one's inner
   * views are reached through its own binding object.
   */
  @NonNull
  public final IncludeAccountPasswordBinding oldPasswordField;

  @NonNull
  public final IncludeAccountPasswordBinding newPasswordField;

  @NonNull
  public final IncludeAccountPasswordBinding confirmPasswordField;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final TextView hintView;

  /**
   * The view model this screen binds to; it stays null until something assigns it.
   */
  @Bindable
  protected PasswordUpdateViewModel viewModel;

  protected UpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleView, IncludeAccountPasswordBinding oldPasswordField,
      IncludeAccountPasswordBinding newPasswordField,
      IncludeAccountPasswordBinding confirmPasswordField, ImageView visibilityIcon,
      TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
    this.confirmPasswordField = confirmPasswordField;
    this.visibilityIcon = visibilityIcon;
    this.hintView = hintView;
  }

  /**
   * Declared abstract here; the implementing binding decides how a new view model is stored and
   * rebound.
   */
  public abstract void setViewModel(@Nullable PasswordUpdateViewModel viewModel);

  @Nullable
  public PasswordUpdateViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component, with no parent and no attach.
   */
  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params; the inflated view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  @Deprecated
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  /**
   * Returns a detached root that the caller must place in a hierarchy, such as an activity's
   * content view.
   */
  @NonNull
  @Deprecated
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
  }

  public static UpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires that view be the root of an activity_update_password layout.
   */
  @Deprecated
  public static UpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
