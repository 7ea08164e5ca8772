/*
 * Declares the views of item_settings_alpha (an AlphaSeekBar, a preview ImageView and a title
 * TextView) and two bindable values: a preview Drawable and a hex color String. Each value has an
 * abstract setter that the subclass implements and a getter that reads the shared protected field.
 * Inflate and bind overloads without a component delegate to the deprecated versions with
 * DataBindingUtil's default component, all keyed by R.layout.item_settings_alpha.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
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

import com.rtugeek.android.colorseekbar.AlphaSeekBar;
import com.briverex.ticker.R;

public abstract class ItemSettingsAlphaBinding extends ViewDataBinding {
  @NonNull
  public final AlphaSeekBar alphaSeekBar;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so the subclass setter can write it directly; the getter returns null until a
   * drawable is set.
   */
  @Bindable
  protected Drawable previewDrawable;

  /**
   * Held as a String, not a parsed color; the getter returns exactly what was last set, including
   * null.
   */
  @Bindable
  protected String hexColor;

  protected ItemSettingsAlphaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaSeekBar alphaSeekBar, ImageView previewImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaSeekBar = alphaSeekBar;
    this.previewImage = previewImage;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which decides when the layout is rebound after the value changes.
   */
  public abstract void setPreviewDrawable(@Nullable Drawable previewDrawable);

  @Nullable
  public Drawable getPreviewDrawable() {
    return previewDrawable;
  }

  public abstract void setHexColor(@Nullable String hexColor);

  @Nullable
  public String getHexColor() {
    return hexColor;
  }

  @NonNull
  public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_alpha, null, false, component);
  }

  @NonNull
  public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root immediately; with false, the caller adds
    // it later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_alpha, root, attachToRoot, component);
  }

  public static ItemSettingsAlphaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsAlphaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingsAlphaBinding)bind(component, view, R.layout.item_settings_alpha);
  }
}
