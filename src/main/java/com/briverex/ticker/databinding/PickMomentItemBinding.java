/*
 * Gives typed, final access to the container, two icons, a custom title text view and a time text
 * view in the item_pick_moment layout. It declares no bindable variables, so callers fill these
 * views directly instead of through a model. Static bind wraps an existing view, and the inflate
 * overloads create a new one; every path passes the same layout id to a ViewDataBinding helper and
 * casts the result.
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

import com.briverex.ticker.R;
import com.briverex.ticker.ui.text.FontTextView;

public abstract class PickMomentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Typed as FontTextView rather than TextView, so its own API is usable without a cast.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * References are stored after super records the root and local field count, and they never
   * change afterwards.
   */
  protected PickMomentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView leftIcon, ImageView rightIcon, FontTextView titleText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  public static PickMomentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickMomentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit-component overload that the one-argument bind forwards to, using the default
    // component.
    return (PickMomentItemBinding)bind(component, view, R.layout.item_pick_moment);
  }

  @NonNull
  public static PickMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PickMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a non-null root with false only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PickMomentItemBinding)inflateInternal(inflater, R.layout.item_pick_moment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PickMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view; a list adapter or other caller decides where it is attached.
    return (PickMomentItemBinding)inflateInternal(inflater, R.layout.item_pick_moment, null, false, component);
  }
}
