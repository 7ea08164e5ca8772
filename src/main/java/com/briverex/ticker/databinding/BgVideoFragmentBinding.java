/*
 * Binding for the fragment_bg_video layout, which exposes one view, an ExoPlayer PlayerView, and
 * has no bindable variables. The inflate and bind overloads either create the views or wrap an
 * existing root, and the short forms fill in DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.briverex.ticker.R;

public abstract class BgVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  protected BgVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the constructor argument and final, so callers reach the player view without a
    // lookup.
    this.playerView = playerView;
  }

  @NonNull
  public static BgVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BgVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_bg_video instead of inflating a new one.
   */
  public static BgVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.fragment_bg_video, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static BgVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.fragment_bg_video, null, false, component
    );
  }

  @Deprecated
  public static BgVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BgVideoFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bg_video);
  }
}
