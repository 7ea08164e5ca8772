/*
 * Binding for the item_settings_color row. It holds three views as final fields: a ColorSeekBar,
 * an icon and a title. It also has two bindable values for the layout expressions: a title string
 * and an icon Drawable. A subclass implements the abstract setters that store those values and
 * refresh the views, and the getters return what was last stored. The inflate and bind overloads
 * create or wrap the row, using DataBindingUtil's default component in the short forms.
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

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.briverex.ticker.R;

public abstract class ColorSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String title;

  @Bindable
  protected Drawable icon;

  protected ColorSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSeekBar colorSeekBar, ImageView iconView, TextView titleView) {
    // The three views arrive already resolved from the layout, and the constructor only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorSeekBar = colorSeekBar;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @NonNull
  public static ColorSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; passing the parent as root with attachToRoot false
    // gives the row that parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ColorSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ColorSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.item_settings_color, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static ColorSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.item_settings_color, null, false, component
    );
  }

  @Deprecated
  public static ColorSettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for item_settings_color to this type.
    return (ColorSettingsItemBinding)ViewDataBinding.bind(component, view, R.layout.item_settings_color);
  }
}
