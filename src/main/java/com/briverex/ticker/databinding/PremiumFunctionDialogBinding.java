/*
 * Exposes the single icon ImageView of the premium-function dialog layout and provides static
 * inflate and bind entry points for that layout. All overloads lead to
 * ViewDataBinding.inflateInternal or bind with the dialog layout resource. The two-argument and
 * four-argument forms take an explicit component, and the others supply the default one.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class PremiumFunctionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  protected PremiumFunctionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static PremiumFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumFunctionDialogBinding>inflateInternal(inflater, R.layout.dialog_premium_function, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<PremiumFunctionDialogBinding>inflateInternal(inflater, R.layout.dialog_premium_function, null, false, component);
  }

  public static PremiumFunctionDialogBinding bind(@NonNull View view) {
    // Uses the default component. The view must have been inflated from the dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumFunctionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the dialog layout id and casts it to this type.
    return (PremiumFunctionDialogBinding)bind(component, view, R.layout.dialog_premium_function);
  }
}
