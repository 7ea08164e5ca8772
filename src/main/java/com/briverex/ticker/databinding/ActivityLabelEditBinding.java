/*
 * Gives typed access to the views of the activity_label_edit layout: a ComposeView and the binding
 * of an included toolbar layout. The inflate overloads build the view tree and its binding in one
 * step, and the bind overloads wrap a tree that already exists. Each overload without a component
 * argument forwards to its deprecated counterpart with DataBindingUtil's default component, so
 * every path ends in one library call keyed by R.layout.activity_label_edit.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ActivityLabelEditBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the binding of the included title layout, so callers reach the toolbar's own views
   * through this object instead of searching the tree.
   */
  @NonNull
  public final LayoutActivityTitleBinding toolbar;

  protected ActivityLabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LayoutActivityTitleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view to a window or container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_label_edit, null, false, component);
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_label_edit, root, attachToRoot, component);
  }

  public static ActivityLabelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabelEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLabelEditBinding)bind(component, view, R.layout.activity_label_edit);
  }
}
