/*
 * Holds the seven views of view_load_more: content, error and empty frames, a loading row with its
 * progress bar and text, and an end-of-list text. A subclass passes each resolved view to the
 * constructor, which stores it in a final field. The static inflate and bind overloads resolve the
 * layout by view_load_more. When no component is given, they fall back to DataBindingUtil's
 * default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ViewLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView endText;

  /**
   * Views arrive in the same order as the fields are declared. Each reference is assigned once and
   * cannot change afterwards.
   */
  protected ViewLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout errorFrame, FrameLayout emptyFrame,
      LinearLayout loadingLayout, ProgressBar loadingProgress, TextView loadingText,
      TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.errorFrame = errorFrame;
    this.emptyFrame = emptyFrame;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.endText = endText;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here. With a null root, no parent layout params are applied
    // to the inflated view.
    return ViewDataBinding.<ViewLoadMoreBinding>inflateInternal(inflater, R.layout.view_load_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ViewLoadMoreBinding>inflateInternal(inflater, R.layout.view_load_more, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_load_more, using the default component.
   */
  public static ViewLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast narrows it to this type.
    return (ViewLoadMoreBinding)bind(component, view, R.layout.view_load_more);
  }
}
