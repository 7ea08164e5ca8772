/*
 * Holds the views of the dialog_pomodoro_settings layout: a check box, two material Sliders, and
 * title and value text views. It declares no bindable variables and no binding logic, only typed
 * view references. Static inflate overloads pass R.layout.dialog_pomodoro_settings to
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated root.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.briverex.ticker.R;

/**
 * Abstract; concrete instances come from the static factories below.
 */
public abstract class PomodoroSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Slider intervalSlider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Stores the given view references in order; nothing here checks them.
   */
  protected PomodoroSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, Slider slider, Slider intervalSlider, TextView titleView,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.slider = slider;
    this.intervalSlider = intervalSlider;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  /**
   * Forwards with the default component, no parent view and attachToRoot false.
   */
  @NonNull
  public static PomodoroSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards to the four-argument form.
   */
  @NonNull
  public static PomodoroSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root is used for layout params, and the view is attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static PomodoroSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PomodoroSettingsBinding>inflateInternal(inflater, R.layout.dialog_pomodoro_settings, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root is not in any hierarchy yet.
   */
  @NonNull
  @Deprecated
  public static PomodoroSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PomodoroSettingsBinding>inflateInternal(inflater, R.layout.dialog_pomodoro_settings, null, false, component);
  }

  public static PomodoroSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_pomodoro_settings layout for the cast to succeed.
   */
  @Deprecated
  public static PomodoroSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PomodoroSettingsBinding)bind(component, view, R.layout.dialog_pomodoro_settings);
  }
}
