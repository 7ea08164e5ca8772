/*
 * Gives typed access to the views of the item_birthday_expand layout and holds the Moment it
 * displays. The views include a swipe layout, a card with a countdown, icon and thumbnail images,
 * a media-style background and four text views. setMoment is abstract and implemented by a
 * subclass, while getMoment returns the protected field that subclass writes. Every inflate and
 * bind overload ends in a ViewDataBinding call for this layout id and casts the result to this
 * type.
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

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.MediaStyleBackground;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class ItemBirthdayExpandBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountdownView countdown;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MediaStyleBackground mediaBackground;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView labelText;

  /**
   * Null until setMoment has run on the subclass, so getMoment may return null for a freshly
   * inflated item.
   */
  @Bindable
  protected Moment moment;

  /**
   * The eleven view arguments come from a subclass that has already resolved them from the
   * inflated tree. Each one is stored unchanged in a public final field.
   */
  protected ItemBirthdayExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CountdownView countdown, ImageView icon, ImageView thumbnail,
      LinearLayout contentLayout, MediaStyleBackground mediaBackground,
      StateEasySwipeLayout swipeLayout, TextView titleText, TextView dateText, TextView daysText,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countdown = countdown;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.contentLayout = contentLayout;
    this.mediaBackground = mediaBackground;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.daysText = daysText;
    this.labelText = labelText;
  }

  /**
   * The subclass decides how the moment reaches the countdown, text and image views. This class
   * declares only the contract.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers that have no custom component
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if item_birthday_expand maps to a subclass of this type, which
    // inflateInternal looks up by layout id.
    return (ItemBirthdayExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_birthday_expand, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBirthdayExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns an item whose root is not attached to any parent. This is the form an adapter can
    // hand to a view holder and place itself.
    return (ItemBirthdayExpandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_birthday_expand, null, false, bindingComponent);
  }

  public static ItemBirthdayExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBirthdayExpandBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Creates the binding around an existing item view rather than inflating a new one, using the
    // layout id to choose the binding.
    return (ItemBirthdayExpandBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_birthday_expand);
  }
}
