/*
 * Abstract binding for the overlap_countdown_view layout. It exposes a CardView, a CountdownView,
 * a ShapeableImageView, a LinearLayout and a TextView, plus a bindable Moment. getMoment reads
 * mMoment directly, while setMoment is abstract and left to the concrete binding. Every static
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * using DataBindingUtil.getDefaultComponent() whenever the caller passes no component.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class OverlapCountdownViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  @Bindable
  protected Moment mMoment;

  /**
   * Keeps the resolved views in final fields; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected OverlapCountdownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CountdownView countdownView, ShapeableImageView shapeImage,
      LinearLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countdownView = countdownView;
    this.shapeImage = shapeImage;
    this.container = container;
    this.textView = textView;
  }

  /**
   * Abstract, so the concrete binding chooses how a new Moment reaches the views; null is
   * accepted.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return mMoment;
  }

  @NonNull
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent decides whether the root joins parent
    // or only takes its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OverlapCountdownViewBinding>inflateInternal(inflater, R.layout.overlap_countdown_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static OverlapCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root has no container layout params until it is added
    // to one.
    return ViewDataBinding.<OverlapCountdownViewBinding>inflateInternal(inflater, R.layout.overlap_countdown_view, null, false, component);
  }

  public static OverlapCountdownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlapCountdownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds because the layout id decides which binding class is
    // built.
    return (OverlapCountdownViewBinding)ViewDataBinding.bind(component, view, R.layout.overlap_countdown_view);
  }
}
