/*
 * Abstract data-binding class for the video player layout that exposes an ExoPlayer PlayerView and
 * a title TextView. It declares no variables, so callers work on these fields directly after
 * inflating through the static factories.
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
import com.briverex.ticker.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for video_player: a player with its title.
 */
public abstract class BasePlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final TextView tvTitle;

  /**
   * Both views are kept as final fields, and the caller passes them in from the inflated layout.
   */
  protected BasePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Passing attachToRoot true adds the player view into root immediately.
   */
  @NonNull
  public static BasePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_player, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BasePlayerBinding bind(@NonNull View view) {
    return (BasePlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_player);
  }
}
