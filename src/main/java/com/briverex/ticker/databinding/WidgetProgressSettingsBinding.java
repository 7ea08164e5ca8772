/*
 * Declares the view fields and five bindable variables of the widget progress settings activity
 * layout, and leaves the variable setters abstract for a subclass to implement. The view fields
 * are assigned once in the constructor. Six of them are bindings of included layouts, and two
 * pairs of these share a type. Each getter returns what a subclass setter last stored in the
 * protected field, or null before any set. All static inflate and bind overloads use the same
 * layout resource.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.widget.base.ProgressLayoutStyleConfig;

public abstract class WidgetProgressSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The field is a nested binding object rather than a view, so the views of the included layout
   * are reached through it.
   */
  @NonNull
  public final ItemSettingsAlphaBinding headerBlock;

  @NonNull
  public final ColorSettingsItemBinding toggleBlock;

  @NonNull
  public final ItemSettingsSeekbarBinding timerBlock;

  @NonNull
  public final ItemSettingsDefaultBinding playbackBlock;

  @NonNull
  public final ItemSettingsSwitchBinding countdownBlock;

  /**
   * Has the same type as toggleBlock but a separate instance, with its own views and state.
   */
  @NonNull
  public final ColorSettingsItemBinding toggleBlockAlt;

  /**
   * Has the same type as playbackBlock, but the two bind different views, so setting one does not
   * touch the other.
   */
  @NonNull
  public final ItemSettingsDefaultBinding playbackBlockAlt;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final RelativeLayout wrapperLayout;

  @Bindable
  protected Moment moment;

  /**
   * Nullable Boolean: unset means null, not false.
   */
  @Bindable
  protected Boolean showDivider;

  @Bindable
  protected Boolean showPreview;

  /**
   * Holds the title text. It is null until setTitle runs.
   */
  @Bindable
  protected String title;

  /**
   * Holds the style config that a subclass setter stores. It is null until set.
   */
  @Bindable
  protected ProgressLayoutStyleConfig progressStyle;

  /**
   * _localFieldCount is the number of observed slots a subclass may register. The order of the
   * view arguments must match the order the subclass passes them in.
   */
  protected WidgetProgressSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView icon, ImageView closeIcon,
      ItemSettingsAlphaBinding headerBlock, ColorSettingsItemBinding toggleBlock,
      ItemSettingsSeekbarBinding timerBlock, ItemSettingsDefaultBinding playbackBlock,
      ItemSettingsSwitchBinding countdownBlock, ColorSettingsItemBinding toggleBlockAlt,
      ItemSettingsDefaultBinding playbackBlockAlt, LinearLayout footerLayout,
      LottieAnimationView lottieView, NestedScrollView scrollView, TextView titleView,
      TextView subtitleView, TextView timeView, RelativeLayout wrapperLayout) {
    // The base class must be set up before the fields are stored, as Java requires that the super
    // call comes first.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.headerBlock = headerBlock;
    this.toggleBlock = toggleBlock;
    this.timerBlock = timerBlock;
    this.playbackBlock = playbackBlock;
    this.countdownBlock = countdownBlock;
    this.toggleBlockAlt = toggleBlockAlt;
    this.playbackBlockAlt = playbackBlockAlt;
    this.footerLayout = footerLayout;
    this.lottieView = lottieView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.wrapperLayout = wrapperLayout;
  }

  /**
   * A subclass implements this to store the value, mark its dirty bit and request a rebind.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return showDivider;
  }

  public abstract void setShowPreview(@Nullable Boolean showPreview);

  @Nullable
  public Boolean getShowPreview() {
    return showPreview;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setProgressStyle(@Nullable ProgressLayoutStyleConfig progressStyle);

  @Nullable
  public ProgressLayoutStyleConfig getProgressStyle() {
    return progressStyle;
  }

  @NonNull
  public static WidgetProgressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetProgressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetProgressSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_progress_settings, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetProgressSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetProgressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.<WidgetProgressSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_progress_settings, null, false, component);
  }

  public static WidgetProgressSettingsBinding bind(@NonNull View view) {
    // The view must come from this layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetProgressSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the layout id and casts it to this type.
    return (WidgetProgressSettingsBinding)bind(component, view, R.layout.activity_widget_progress_settings);
  }
}
