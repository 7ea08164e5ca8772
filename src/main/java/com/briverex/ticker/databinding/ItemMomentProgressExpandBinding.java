/*
 * Exposes typed references to the views of the item_moment_progress_expand layout, plus one
 * bindable Moment held in vm. The constructor only stores the views it receives. A subclass
 * supplies setMoment, and getVm returns the vm field. Every static overload reaches
 * ViewDataBinding with R.layout.item_moment_progress_expand, and DataBindingUtil's default
 * component is used when none is passed.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.rtugeek.percentprogressbar.CircularPercentProgressBar;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;

/**
 * Abstract: setMoment and the binding pass that ViewDataBinding requires come from a subclass.
 */
public abstract class ItemMomentProgressExpandBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final KenBurnsView kenBurnsView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final CircularPercentProgressBar circularProgress;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Stays null until a subclass writes it, since nothing in this class assigns it.
   */
  @Bindable
  protected Moment vm;

  protected ItemMomentProgressExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, CountdownView countdownView, ImageView coverImage,
      KenBurnsView kenBurnsView, ImageView overlayImage, LinearLayout progressContainer,
      CircularPercentProgressBar circularProgress, StateEasySwipeLayout swipeLayout,
      TextView titleText, TextView subtitleText, TextView timeText, TextView countText) {
    // ViewDataBinding has to be set up before the view fields. The count tells it how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.countdownView = countdownView;
    this.coverImage = coverImage;
    this.kenBurnsView = kenBurnsView;
    this.overlayImage = overlayImage;
    this.progressContainer = progressContainer;
    this.circularProgress = circularProgress;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
  }

  /**
   * Only declared here. The subclass decides how a new Moment reaches the views.
   */
  public abstract void setMoment(@Nullable Moment vm);

  @Nullable
  public Moment getVm() {
    return vm;
  }

  @NonNull
  public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and with attachToRoot true the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type of inflateInternal lets it return this binding type without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_moment_progress_expand, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMomentProgressExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_moment_progress_expand, null, false, component);
  }

  /**
   * Wraps a view that already exists, so no new view hierarchy is created.
   */
  public static ItemMomentProgressExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentProgressExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_moment_progress_expand.
    return (ItemMomentProgressExpandBinding) ViewDataBinding.bind(component, view, R.layout.item_moment_progress_expand);
  }
}
