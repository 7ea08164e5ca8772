/*
 * Abstract binding for the item_anniversary layout that exposes its three text views and declares
 * no bindable variables. Every static factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When the caller passes no component,
 * DataBindingUtil.getDefaultComponent() is used.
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

import com.briverex.ticker.R;

public abstract class ItemAnniversaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  /**
   * Only stores the views the concrete binding has found; _localFieldCount is passed to the base
   * class unchanged.
   */
  protected ItemAnniversaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent; when false, parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAnniversaryBinding>inflateInternal(inflater, R.layout.item_anniversary, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root gets no layout params from a container until it is added to
    // one.
    return ViewDataBinding.<ItemAnniversaryBinding>inflateInternal(inflater, R.layout.item_anniversary, null, false, component);
  }

  public static ItemAnniversaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnniversaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class ViewDataBinding.bind builds
    // for the view, which should therefore come from item_anniversary.
    return (ItemAnniversaryBinding)ViewDataBinding.bind(component, view, R.layout.item_anniversary);
  }
}
