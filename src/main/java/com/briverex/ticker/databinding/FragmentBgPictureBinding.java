/*
 * Gives typed access to the fragment_bg_picture layout, whose only bound view is a MyKenBurnsView.
 * The inflate overloads create the tree and the binding together, and the bind overloads wrap an
 * existing tree. The overloads without a component forward to the deprecated versions using
 * DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.MyKenBurnsView;

public abstract class FragmentBgPictureBinding extends ViewDataBinding {
  @NonNull
  public final MyKenBurnsView kenBurnsView;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; the view comes already cast
   * from the subclass's bindings array.
   */
  protected FragmentBgPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyKenBurnsView kenBurnsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kenBurnsView = kenBurnsView;
  }

  @NonNull
  public static FragmentBgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached anywhere, and
    // the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bg_picture, null, false, component);
  }

  @NonNull
  public static FragmentBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bg_picture, root, attachToRoot, component);
  }

  public static FragmentBgPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBgPictureBinding)bind(component, view, R.layout.fragment_bg_picture);
  }
}
