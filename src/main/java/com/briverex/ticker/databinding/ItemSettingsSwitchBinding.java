/*
 * Abstract binding for the item_settings_switch layout, a row with a title, subtitle, icon and
 * Switch. Four bindable variables (title, subtitle, icon drawable and checked state) are read
 * through getters that return the protected fields. Their setters are abstract and left to the
 * concrete binding. Every static factory inflates or binds the layout through ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemSettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected Drawable mIcon;

  /**
   * A boxed Boolean, so an unset state is null rather than false, and getChecked returns that null
   * as is.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * Stores the four views the concrete binding resolved; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ItemSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, Switch toggleSwitch, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.toggleSwitch = toggleSwitch;
    this.subtitleView = subtitleView;
  }

  /**
   * The setters all accept null, and the getters reflect only what the concrete implementations
   * store in the fields.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent decides whether the root joins parent
    // or only takes its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the row's root gets no container layout params at
    // inflation.
    return ViewDataBinding.<ItemSettingsSwitchBinding>inflateInternal(inflater, R.layout.item_settings_switch, null, false, component);
  }

  public static ItemSettingsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which binding class ViewDataBinding.bind builds
    // for the view.
    return (ItemSettingsSwitchBinding)ViewDataBinding.bind(component, view, R.layout.item_settings_switch);
  }
}
