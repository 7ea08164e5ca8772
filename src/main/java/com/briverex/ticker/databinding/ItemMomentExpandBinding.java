/*
 * Abstract binding for the item_moment_expand layout. It exposes a CardView, a CountdownView,
 * cover and icon images, a KenBurnsView background, a container, a StateEasySwipeLayout, and
 * title, subtitle, date and time texts, plus a bindable Moment. getMoment reads mMoment directly,
 * while setMoment is left abstract for the concrete binding. Every static factory inflates or
 * binds the layout through ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class ItemMomentExpandBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final KenBurnsView backgroundView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected Moment mMoment;

  /**
   * Views arrive already resolved and are kept in final fields, so each one refers to the same
   * inflated view for this binding's whole life.
   */
  protected ItemMomentExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CountdownView countdownView, ImageView coverImage,
      KenBurnsView backgroundView, ImageView iconImage, LinearLayout container,
      StateEasySwipeLayout swipeLayout, TextView titleText, TextView subtitleText,
      TextView dateText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countdownView = countdownView;
    this.coverImage = coverImage;
    this.backgroundView = backgroundView;
    this.iconImage = iconImage;
    this.container = container;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  /**
   * Abstract; the concrete binding decides how a new Moment reaches the views, and null is
   * accepted.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  @NonNull
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent decides whether the root joins parent
    // or only takes its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentExpandBinding>inflateInternal(inflater, R.layout.item_moment_expand, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemMomentExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root has no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<ItemMomentExpandBinding>inflateInternal(inflater, R.layout.item_moment_expand, null, false, component);
  }

  public static ItemMomentExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding.bind builds, which is why the cast
    // holds for views inflated from item_moment_expand.
    return (ItemMomentExpandBinding)ViewDataBinding.bind(component, view, R.layout.item_moment_expand);
  }
}
