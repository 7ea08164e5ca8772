/*
 * Gives typed access to the views of the activity_focus layout and holds six bindable values that
 * the layout reads. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_focus. Both bind overloads wrap a view that already exists. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the
 * view references it is handed, and the view fields are final, so they are never reassigned. Each
 * bindable value has a plain getter for reading, while writing goes through an abstract setter
 * that a subclass supplies.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.TimeUsageChartView;
import com.briverex.ticker.ui.focus.FocusDetailViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract: the setters below and the binding pass that ViewDataBinding requires must come from a
 * subclass.
 */
public abstract class ActivityFocusBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * functionsBar and tabFunctionsBar are two separate FocusDataCardBinding instances, each with
   * its own views, not plain views.
   */
  @NonNull
  public final FocusDataCardBinding functionsBar;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TimeUsageChartView usageChart;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FocusDataCardBinding tabFunctionsBar;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The bindable fields are protected so a subclass setter can write them. The getters only read
   * them, so each returns null until its setter has stored something.
   */
  @Bindable
  protected FocusDetailViewModel.FocusTab focusTab;

  /**
   * A boxed Boolean rather than boolean, so null ("never set") stays distinct from false. The same
   * holds for the Integer fields below.
   */
  @Bindable
  protected Boolean showHint;

  @Bindable
  protected Integer sortOrder;

  @Bindable
  protected Moment moment;

  @Bindable
  protected Integer pageIndex;

  @Bindable
  protected FocusDetailViewModel focusState;

  protected ActivityFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backButton, ImageView shareButton,
      FocusDataCardBinding functionsBar, ImageView settingsButton, TimeUsageChartView usageChart,
      ViewPager2 pager, LinearLayout headerLayout, FloatingActionButton addButton, View divider,
      ImageView avatarImage, ConstraintLayout rootLayout, FocusDataCardBinding tabFunctionsBar,
      MagicIndicator tabIndicator, MotionLayout motionLayout, TextView titleText,
      TextView subtitleText) {
    // The super call has to come first. It hands the component, the root and the count of
    // observable fields to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.functionsBar = functionsBar;
    this.settingsButton = settingsButton;
    this.usageChart = usageChart;
    this.pager = pager;
    this.headerLayout = headerLayout;
    this.addButton = addButton;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.tabFunctionsBar = tabFunctionsBar;
    this.tabIndicator = tabIndicator;
    this.motionLayout = motionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Only declared here. getFocusTab returns whatever the subclass setter last stored.
   */
  public abstract void setFocusTab(@Nullable FocusDetailViewModel.FocusTab focusTab);

  @Nullable
  public FocusDetailViewModel.FocusTab getFocusTab() {
    return focusTab;
  }

  public abstract void setShowHint(@Nullable Boolean showHint);

  @Nullable
  public Boolean getShowHint() {
    return showHint;
  }

  public abstract void setSortOrder(@Nullable Integer sortOrder);

  @Nullable
  public Integer getSortOrder() {
    return sortOrder;
  }

  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  public abstract void setPageIndex(@Nullable Integer pageIndex);

  @Nullable
  public Integer getPageIndex() {
    return pageIndex;
  }

  public abstract void setFocusState(@Nullable FocusDetailViewModel focusState);

  @Nullable
  public FocusDetailViewModel getFocusState() {
    return focusState;
  }

  /**
   * The shortest overload. It chains through inflate(inflater, component) with the default
   * component, so the view gets no parent and is not attached.
   */
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Here root supplies the layout params, and with attachToRoot true the inflated view is also
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_focus and returns the binding for its root. Its
    // generic return type lets the result come back as ActivityFocusBinding without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing root null and attachToRoot false leaves the new view without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus, null, false, component);
  }

  /**
   * Works on a view that already exists, so no inflation happens.
   */
  public static ActivityFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view came from R.layout.activity_focus, because
    // ViewDataBinding.bind picks the binding by that layout id.
    return (ActivityFocusBinding) ViewDataBinding.bind(component, view, R.layout.activity_focus);
  }
}
