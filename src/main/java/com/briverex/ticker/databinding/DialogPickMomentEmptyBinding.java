/*
 * Gives typed access to the two views of the dialog_pick_moment_empty layout, a LinearLayout
 * container and the emptyText TextView. The layout declares no bindable variables. Callers either
 * inflate a new tree or bind an existing one, and both paths go through ViewDataBinding with this
 * layout id.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class DialogPickMomentEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyText;

  /**
   * The views are passed in by a concrete subclass that has already located them in the inflated
   * tree; this class only keeps them in public final fields.
   */
  protected DialogPickMomentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyText = emptyText;
  }

  @NonNull
  public static DialogPickMomentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickMomentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogPickMomentEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pick_moment_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPickMomentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickMomentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and no attaching, so the caller decides where the returned root view goes
    // in the hierarchy.
    return (DialogPickMomentEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pick_moment_empty, null, false, bindingComponent);
  }

  public static DialogPickMomentEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickMomentEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should come from dialog_pick_moment_empty. ViewDataBinding.bind uses the layout id
    // to choose the binding to create, and the cast relies on that choice.
    return (DialogPickMomentEmptyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_pick_moment_empty);
  }
}
