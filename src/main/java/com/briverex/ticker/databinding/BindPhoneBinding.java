/*
 * Holds the views of the activity_bind_phone layout, three nested bindings for its included
 * layouts, and a bindable BindViewModel slot that a concrete subclass fills through setViewModel.
 * Each inflate overload ends in inflateInternal with that layout id, and each bind overload ends
 * in the base bind call, so a caller either inflates fresh views or attaches to an existing view
 * tree. Overloads without a component argument pass DataBindingUtil's default component.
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
import com.briverex.ticker.ui.account.bind.BindViewModel;

public abstract class BindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IncludeLayoutAccountInputCodeBinding includeTitleBar;

  @NonNull
  public final IncludeAccountPasswordBinding includeInputPhone;

  @NonNull
  public final IncludeAccountPasswordBinding includeInputCode;

  @NonNull
  public final AccountInputBinding includeButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvHint;

  /**
   * A concrete subclass calls this once it has located the views, and the ViewDataBinding super
   * constructor must run first; _localFieldCount tells the base how many observable fields the
   * subclass will register.
   */
  protected BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView tvTitle, IncludeLayoutAccountInputCodeBinding includeTitleBar,
      IncludeAccountPasswordBinding includeInputPhone,
      IncludeAccountPasswordBinding includeInputCode, AccountInputBinding includeButton,
      ImageView ivLogo, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
    this.includeTitleBar = includeTitleBar;
    this.includeInputPhone = includeInputPhone;
    this.includeInputCode = includeInputCode;
    this.includeButton = includeButton;
    this.ivLogo = ivLogo;
    this.tvHint = tvHint;
  }

  /**
   * Abstract so that the subclass can set its own dirty bit and request a rebind; getViewModel
   * only returns the field this setter is expected to assign.
   */
  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Stays null until setViewModel runs, so getViewModel returns null before then.
   */
  @Bindable
  protected BindViewModel viewModel;

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if activity_bind_phone maps to a binding of this type.
    return (BindPhoneBinding) inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the views detached, so the caller must add getRoot() to a
    // parent.
    return (BindPhoneBinding) inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static BindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Inflates nothing and binds to the existing views under view, which must come from
    // activity_bind_phone.
    return (BindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
