/*
 * Holds typed references to the five views of the activity_birthday_share layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to the overload that takes one. That overload hands the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass supplies the view
 * instances through the protected constructor.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.briverex.ticker.R;

@SuppressWarnings("unused")
public abstract class ActivityBirthdayShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView emptyView;
  @NonNull
  public final ViewPager2 pager;
  /**
   * The subclass passes the views it located in the inflated tree; the fields are final, so a
   * binding keeps the same view objects for its whole life.
   */
  protected ActivityBirthdayShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView listView, ConstraintLayout rootLayout, TextView emptyView,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.pager = pager;
  }
  @NonNull
  public static ActivityBirthdayShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBirthdayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates a detached root that gets no layout params
    // from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_birthday_share, null, false, component);
  }

  @NonNull
  public static ActivityBirthdayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBirthdayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params and the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_birthday_share, parent, attachToParent, component);
  }

  public static ActivityBirthdayShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBirthdayShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_birthday_share, because bind
    // resolves the binding class through that layout id.
    return (ActivityBirthdayShareBinding)ViewDataBinding.bind(component, view, R.layout.activity_birthday_share);
  }
}
