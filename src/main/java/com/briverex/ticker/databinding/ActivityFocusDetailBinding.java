/*
 * Holds the views of the activity_focus_detail layout and a bindable FocusDetailViewModel. Every
 * inflate overload ends in inflateInternal with that layout id. The bind overloads attach this
 * type to a view that was already inflated. Overloads without a component pass DataBindingUtil's
 * default component. A subclass supplies setViewModel, and getViewModel only returns what is
 * stored in mViewModel.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.FocusDetailViewModel;

public abstract class ActivityFocusDetailBinding extends ViewDataBinding {
  @Bindable
  protected FocusDetailViewModel mViewModel;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FloatingActionButton fabAction;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView subtitleText;

  /**
   * Each view arrives already resolved from the layout and is stored once in its final field.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityFocusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, FloatingActionButton fabAction, ImageView iconImage, ImageView coverImage,
      LottieAnimationView lottieAnimation, ConstraintLayout detailContainer, TextView titleText,
      Group groupTop, Group groupBottom, ImageView shareIcon, ImageView editIcon,
      FrameLayout contentFrame, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.fabAction = fabAction;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
    this.lottieAnimation = lottieAnimation;
    this.detailContainer = detailContainer;
    this.titleText = titleText;
    this.groupTop = groupTop;
    this.groupBottom = groupBottom;
    this.shareIcon = shareIcon;
    this.editIcon = editIcon;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
  }

  /**
   * Delegates to the component overload below, so the layout is inflated with no parent and is not
   * attached.
   */
  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-aware inflation ends here. With a null root, no parent layout params are applied to
   * the inflated view.
   */
  @Deprecated
  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusDetailBinding>inflateInternal(inflater, R.layout.activity_focus_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFocusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusDetailBinding>inflateInternal(inflater, R.layout.activity_focus_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_focus_detail, using the default
   * component.
   */
  public static ActivityFocusDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast narrows it to this layout's binding type.
    return (ActivityFocusDetailBinding)bind(component, view, R.layout.activity_focus_detail);
  }

  /**
   * Returns the model last stored by setViewModel, or null before the first call.
   */
  @Nullable
  public FocusDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each subclass decides how a new model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable FocusDetailViewModel viewModel);
}
