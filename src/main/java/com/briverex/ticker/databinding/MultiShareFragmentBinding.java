/*
 * Holds the single ViewPager2 of the multi-share style fragment layout and offers static ways to
 * inflate that layout or to bind a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, using the default
 * component unless one is passed. The field is set once in the constructor and cannot be
 * reassigned.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briverex.ticker.R;

public abstract class MultiShareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected MultiShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static MultiShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the inflated view to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiShareFragmentBinding>inflateInternal(inflater, R.layout.fragment_multi_share_style, root, attachToRoot, component);
  }

  @NonNull
  public static MultiShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<MultiShareFragmentBinding>inflateInternal(inflater, R.layout.fragment_multi_share_style, null, false, component);
  }

  public static MultiShareFragmentBinding bind(@NonNull View view) {
    // Assumes the view was inflated from this same layout, since the other overload passes this
    // layout id to the library.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiShareFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is cast to
    // this type.
    return (MultiShareFragmentBinding)bind(component, view, R.layout.fragment_multi_share_style);
  }
}
