/*
 * Holds the views of the item_overlap_moment layout: an icon, a content layout and an overlap
 * layout, a font text view for the name, and a time view. It also holds a bindable Moment.
 * setMoment is abstract and implemented outside this class, while getMoment returns the stored
 * field. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_overlap_moment, and bind casts the result of ViewDataBinding's bind for an
 * existing root view.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.text.FontTextView;

/**
 * Not instantiable directly; the static inflate and bind methods return the concrete binding for
 * R.layout.item_overlap_moment.
 */
public abstract class ItemOverlapMomentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout overlapLayout;

  @NonNull
  public final FontTextView nameView;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected Moment moment;

  protected ItemOverlapMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout contentLayout, RelativeLayout overlapLayout,
      FontTextView nameView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.overlapLayout = overlapLayout;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  public abstract void setMoment(@Nullable Moment moment);

  /**
   * Returns the moment last stored, or null if none has been assigned.
   */
  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the root's layout params be resolved against it; attachToRoot decides
   * whether the root is also added to that parent.
   */
  @NonNull
  @Deprecated
  public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOverlapMomentBinding>inflateInternal(inflater, R.layout.item_overlap_moment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and must be added to a container by the
   * caller.
   */
  @NonNull
  @Deprecated
  public static ItemOverlapMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOverlapMomentBinding>inflateInternal(inflater, R.layout.item_overlap_moment, null, false, component);
  }

  public static ItemOverlapMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of an item_overlap_moment layout.
   */
  @Deprecated
  public static ItemOverlapMomentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOverlapMomentBinding)bind(component, view, R.layout.item_overlap_moment);
  }
}
