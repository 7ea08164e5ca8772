/*
 * Connects the activity_focus_settings layout to a PomoSettings model through a bindable field. It
 * also keeps final references to the save button, back icon, options container, summary text and
 * four row bindings. Callers obtain an instance through bind or inflate, then pass a model to
 * setPomoSettings, whose effect on the views is defined by the concrete subclass; getPomoSettings
 * only reads the field back. The row fields are bindings themselves, so a row's own views are
 * reached through them rather than from this object.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.PomoSettings;

public abstract class FocusSettingsBinding extends ViewDataBinding {
  /**
   * This class only reads this field, and setPomoSettings is abstract, so getPomoSettings returns
   * null until a subclass stores a model here.
   */
  @Bindable
  protected PomoSettings mPomoSettings;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ItemSettingsSwitchBinding workRow;

  /**
   * shortBreakRow and longBreakRow are ItemSettingsSeekbarBinding, a different type from workRow. Code
   * that handles all four rows alike cannot assume a single binding type.
   */
  @NonNull
  public final ItemSettingsSeekbarBinding shortBreakRow;

  @NonNull
  public final ItemSettingsSeekbarBinding longBreakRow;

  @NonNull
  public final ItemSettingsSwitchBinding autoStartRow;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView summaryText;

  /**
   * The row bindings arrive already built and are only stored here, after super has taken the root
   * view and local field count.
   */
  protected FocusSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton, ImageView backIcon, ItemSettingsSwitchBinding workRow,
      ItemSettingsSeekbarBinding shortBreakRow, ItemSettingsSeekbarBinding longBreakRow,
      ItemSettingsSwitchBinding autoStartRow, LinearLayout optionsLayout, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.backIcon = backIcon;
    this.workRow = workRow;
    this.shortBreakRow = shortBreakRow;
    this.longBreakRow = longBreakRow;
    this.autoStartRow = autoStartRow;
    this.optionsLayout = optionsLayout;
    this.summaryText = summaryText;
  }

  /**
   * Accepts null, so views driven by the model must cope with an absent one.
   */
  public abstract void setPomoSettings(@Nullable PomoSettings pomoSettings);

  @Nullable
  public PomoSettings getPomoSettings() {
    return mPomoSettings;
  }

  public static FocusSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads, so wrapping a view and inflating a new one
    // give the same binding type.
    return (FocusSettingsBinding)bind(component, view, R.layout.activity_focus_settings);
  }

  @NonNull
  public static FocusSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload; root and attachToRoot keep
    // their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FocusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FocusSettingsBinding)inflateInternal(inflater, R.layout.activity_focus_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FocusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container.
    return (FocusSettingsBinding)inflateInternal(inflater, R.layout.activity_focus_settings, null, false, component);
  }
}
