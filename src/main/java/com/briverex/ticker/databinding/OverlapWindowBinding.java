/*
 * Gives typed access to the views of the overlap_window layout and declares no bindable variables.
 * The constructor only stores the four views it receives. The static inflate and bind overloads
 * all reach ViewDataBinding with R.layout.overlap_window, passing DataBindingUtil's default
 * component when none is given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

/**
 * Abstract: the binding pass that ViewDataBinding requires is supplied by a subclass.
 */
public abstract class OverlapWindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView overlapList;

  protected OverlapWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftColumn, LinearLayout rightColumn, LinearLayout bottomBar,
      RecyclerView overlapList) {
    // Must come first, so ViewDataBinding is set up before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.bottomBar = bottomBar;
    this.overlapList = overlapList;
  }

  @NonNull
  public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, leaving the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout params, and attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the new root, already typed as OverlapWindowBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.overlap_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OverlapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.overlap_window, null, false, component);
  }

  /**
   * Wraps an existing view; nothing is inflated.
   */
  public static OverlapWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlapWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from overlap_window, because the binding is found by
    // that layout id.
    return (OverlapWindowBinding) ViewDataBinding.bind(component, view, R.layout.overlap_window);
  }
}
