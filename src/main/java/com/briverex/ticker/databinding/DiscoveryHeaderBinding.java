/*
 * Holds final references to the list and two text views of the item_discovery_header layout and
 * provides static ways to obtain them, either by wrapping a view that is already inflated or by
 * inflating the layout. Every entry point ends in one of two ViewDataBinding helpers, bind or
 * inflateInternal, with the same layout id, and the result is cast to this abstract type. The
 * non-deprecated overloads fill in DataBindingUtil's default component, so callers never pass one.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

public abstract class DiscoveryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  /**
   * super records the root view and local field count first; the three view references are then
   * fixed for the life of the binding.
   */
  protected DiscoveryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView headerTitle, TextView headerSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
  }

  public static DiscoveryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoveryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiscoveryHeaderBinding)bind(component, view, R.layout.item_discovery_header);
  }

  @NonNull
  public static DiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new view to root; with false, root only
    // supplies layout params and the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiscoveryHeaderBinding)inflateInternal(inflater, R.layout.item_discovery_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view unattached and without parent-derived layout
    // params.
    return (DiscoveryHeaderBinding)inflateInternal(inflater, R.layout.item_discovery_header, null, false, component);
  }
}
