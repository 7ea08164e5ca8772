/*
 * Binding for the item_moment row: it exposes ten views, among them a StateEasySwipeLayout and a
 * MomentTextView, plus one bindable Moment. The view references are fixed when the concrete
 * subclass calls the protected constructor. The Moment is written through the abstract setMoment
 * and read back through getMoment. The static factories inflate item_moment or attach to a view
 * already inflated from it, filling in the default component where the caller gives none.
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

@SuppressWarnings("unused")
public abstract class ItemMomentBinding extends ViewDataBinding {
  /**
   * The row's data object; the subclass setter stores it here and the layout's expressions read it
   * during the next binding pass.
   */
  @Bindable
  protected Moment moment;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final StateEasySwipeLayout swipeLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final MomentTextView contentView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView countView;
  /**
   * The parameters are assigned to the fields in the same order, so a subclass must pass its views
   * in exactly this sequence; a swap between two TextViews would compile and silently mislabel
   * them.
   */
  protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, LinearLayout linearLayout,
      ConstraintLayout constraintLayout, StateEasySwipeLayout swipeLayout, TextView titleView,
      TextView subtitleView, MomentTextView contentView, TextView dateView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.swipeLayout = swipeLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.countView = countView;
  }
  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_moment, null, false, component);
  }

  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the list as parent and false for attachToParent; the row then gets the
    // list's layout params but is not added to the list.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_moment, parent, attachToParent, component);
  }

  public static ItemMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // A recycled row view already carries its binding, so bind returns that same binding.
    return (ItemMomentBinding)ViewDataBinding.bind(component, view, R.layout.item_moment);
  }

  /**
   * Implemented by the subclass, which stores the moment in the protected field and requests a
   * rebind so the row's views pick it up.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }
}
