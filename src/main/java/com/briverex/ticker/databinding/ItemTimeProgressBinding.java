/*
 * Holds typed references to the views of the item_time_progress layout and one bindable Moment
 * kept in vm. The constructor stores the views a subclass passes in, and that subclass also
 * implements setMoment. The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.item_time_progress. DataBindingUtil's default component is substituted when none is
 * given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rtugeek.percentprogressbar.PercentProgressBar;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

/**
 * Abstract: the binding pass and setMoment are supplied by a subclass.
 */
public abstract class ItemTimeProgressBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final PercentProgressBar firstProgress;

  @NonNull
  public final PercentProgressBar secondProgress;

  @NonNull
  public final PercentProgressBar thirdProgress;

  @NonNull
  public final PercentProgressBar fourthProgress;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Only a subclass writes this field, so getVm returns null until setMoment has run.
   */
  @Bindable
  protected Moment vm;

  protected ItemTimeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, LinearLayout topRow, LinearLayout middleRow, LinearLayout bottomRow,
      LinearLayout footerRow, PercentProgressBar firstProgress, PercentProgressBar secondProgress,
      PercentProgressBar thirdProgress, PercentProgressBar fourthProgress, TextView labelText,
      TextView valueText) {
    // Must run before the view fields are assigned. The count sets how many observable fields
    // ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.footerRow = footerRow;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
    this.fourthProgress = fourthProgress;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Only declared here. The subclass decides which of the progress bars and texts change with the
   * Moment.
   */
  public abstract void setMoment(@Nullable Moment vm);

  @Nullable
  public Moment getVm() {
    return vm;
  }

  @NonNull
  public static ItemTimeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params, and attachToRoot true also adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_time_progress and returns its binding, already typed, with no
    // cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTimeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the new view starts without layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_time_progress, null, false, component);
  }

  /**
   * For a view that already exists; nothing is inflated.
   */
  public static ItemTimeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_time_progress, since the lookup is by that layout
    // id.
    return (ItemTimeProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_time_progress);
  }
}
