/*
 * Declares the views of fragment_widget_background (two ImageViews and a TextView) plus a nullable
 * Boolean named visible that the subclass turns into per-view visibility. The abstract setter and
 * the shared protected field let the subclass record changes and request a rebind, while
 * getVisible reads the stored value. Inflate and bind overloads without a component forward to the
 * deprecated ones using DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class FragmentWidgetBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView uncheckedImage;

  @NonNull
  public final TextView labelText;

  /**
   * Boxed so it can stay null before anything is set; the subclass unboxes null as false when
   * binding.
   */
  @Bindable
  protected Boolean visible;

  protected FragmentWidgetBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkedImage, ImageView uncheckedImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImage = checkedImage;
    this.uncheckedImage = uncheckedImage;
    this.labelText = labelText;
  }

  /**
   * The subclass's version stores the value, marks it dirty and notifies property observers before
   * asking for a rebind.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned tree detached, for the caller to
    // place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_widget_background, null, false, component);
  }

  @NonNull
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWidgetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_widget_background, root, attachToRoot, component);
  }

  public static FragmentWidgetBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWidgetBackgroundBinding)bind(component, view, R.layout.fragment_widget_background);
  }
}
