/*
 * Binding for layout_share_style_simple: it exposes a CardView, the ConstraintLayout inside it and
 * four TextViews for title, subtitle, date and time, plus a bindable Moment. The protected
 * constructor fixes the view references supplied by a concrete subclass. The abstract setMoment
 * stores the Moment and getMoment reads it back. Static inflate and bind methods resolve
 * R.layout.layout_share_style_simple through ViewDataBinding, using the default component when the
 * caller passes none.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("unused")
public abstract class LayoutShareStyleSimpleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView dateView;
  @NonNull
  public final TextView timeView;
  /**
   * Shares the Moment type with the item_moment row binding, so the same Moment object can drive
   * both the list row and this share layout.
   */
  @Bindable
  protected Moment moment;
  /**
   * Assigned one-to-one below, in parameter order; the four TextViews have the same type, so a
   * misordered argument would still compile.
   */
  protected LayoutShareStyleSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView,
      TextView dateView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.timeView = timeView;
  }
  @NonNull
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, so both overloads end in the same inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_style_simple, null, false, component);
  }

  @NonNull
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareStyleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed, so every binding built here wraps layout_share_style_simple whatever
    // parent is supplied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_style_simple, parent, attachToParent, component);
  }

  public static LayoutShareStyleSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareStyleSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses the binding already attached to the view when there is one, rather than making a
    // second.
    return (LayoutShareStyleSimpleBinding)ViewDataBinding.bind(component, view, R.layout.layout_share_style_simple);
  }

  /**
   * The subclass implementation stores the moment and schedules a rebind; until that pass runs,
   * the views still show the previous values.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }
}
