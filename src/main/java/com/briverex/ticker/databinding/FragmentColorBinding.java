/*
 * Exposes the RecyclerView and hint TextView of the fragment_color layout and provides the usual
 * inflate and bind factories for it. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass R.layout.fragment_color
 * to ViewDataBinding, which builds the concrete binding and hands back the views through the
 * protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

@SuppressWarnings("unused")
public abstract class FragmentColorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView hintView;
  /**
   * Only two views get fields here; other views in the layout stay reachable through getRoot.
   */
  protected FragmentColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.hintView = hintView;
  }
  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color, null, false, component);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inside a fragment's view creation, the container is typically passed as parent with
    // attachToParent false, since the fragment manager attaches the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color, parent, attachToParent, component);
  }

  public static FragmentColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this view belongs to a different layout
    // id.
    return (FragmentColorBinding)ViewDataBinding.bind(component, view, R.layout.fragment_color);
  }
}
