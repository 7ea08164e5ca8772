/*
 * Gives typed access to the views of the activity_today_in_history layout and holds the
 * InHistoryViewModel used by that layout. Instances come from inflate, which builds a new view
 * tree from the layout, or from bind, which wraps a tree already inflated from it; every overload
 * ends in a ViewDataBinding call and casts the result to this type. setViewModel is abstract and
 * left to a concrete subclass, and getViewModel only reads the protected field that such a
 * subclass writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.inhistory.InHistoryViewModel;

public abstract class ActivityTodayInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView titleText;

  /**
   * Holds whatever the subclass's setViewModel stores. It is null until a model is set, so callers
   * of getViewModel must handle null.
   */
  @Bindable
  protected InHistoryViewModel viewModel;

  protected ActivityTodayInHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView image, RecyclerView historyList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.historyList = historyList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable InHistoryViewModel viewModel);

  @Nullable
  public InHistoryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates, so both public inflate entry
   * points share one inflation path.
   */
  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes that inflateInternal returns the binding registered for
    // R.layout.activity_today_in_history.
    return (ActivityTodayInHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_today_in_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false. The returned root view is detached, so the
    // caller has to add getRoot() to a hierarchy itself.
    return (ActivityTodayInHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_today_in_history, null, false, bindingComponent);
  }

  public static ActivityTodayInHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodayInHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view tree inflated from activity_today_in_history. The layout id tells
    // ViewDataBinding.bind which binding class to build around it.
    return (ActivityTodayInHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_today_in_history);
  }
}
