/*
 * Binds the item_time_usage layout to a Moment through a bindable field and keeps final references
 * to the card, content area, icon, action row, swipe layout and three text views. Callers obtain
 * an instance through bind or inflate, then call setMoment, whose body in the concrete subclass
 * applies the Moment to the views; getMoment returns the stored field. The swipe layout and the
 * Moment text view are custom view types, so their own methods are reachable directly from these
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.StateEasySwipeLayout;
import com.briverex.ticker.ui.text.MomentTextView;

public abstract class TimeUsageItemBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes the field, so it stays null until the subclass's setMoment stores
   * a value, and getMoment returns null before then.
   */
  @Bindable
  protected Moment mMoment;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final StateEasySwipeLayout swipeLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final MomentTextView momentText;

  /**
   * super records the root view and local field count first; after that, all eight view references
   * are assigned once.
   */
  protected TimeUsageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout content, ImageView icon, LinearLayout actions,
      StateEasySwipeLayout swipeLayout, TextView dateText, TextView durationText,
      MomentTextView momentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.content = content;
    this.icon = icon;
    this.actions = actions;
    this.swipeLayout = swipeLayout;
    this.dateText = dateText;
    this.durationText = durationText;
    this.momentText = momentText;
  }

  /**
   * Null is allowed, so a subclass that applies a Moment to the views must handle a missing one.
   */
  public abstract void setMoment(@Nullable Moment moment);

  /**
   * Returns whatever model was stored last, which lets a caller such as a list row read back its
   * item without keeping its own copy.
   */
  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  public static TimeUsageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeUsageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_time_usage and casts it; the layout id matches the
    // inflate paths.
    return (TimeUsageItemBinding)bind(component, view, R.layout.item_time_usage);
  }

  @NonNull
  public static TimeUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root and attachToRoot keep their standard LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TimeUsageItemBinding)inflateInternal(inflater, R.layout.item_time_usage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimeUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return (TimeUsageItemBinding)inflateInternal(inflater, R.layout.item_time_usage, null, false, component);
  }
}
