/*
 * Gives access to the item_time_progress_view layout. It holds no view references and no
 * variables, only the inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil's default component on. Every path ends in inflateInternal or the base bind with
 * that layout id.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemTimeProgressViewBinding extends ViewDataBinding {
  /**
   * Passes the local field count through unchanged; this class adds no fields of its own.
   */
  protected ItemTimeProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTimeProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, which inflates item_time_progress_view into the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeProgressViewBinding>inflateInternal(inflater, R.layout.item_time_progress_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemTimeProgressViewBinding>inflateInternal(inflater, R.layout.item_time_progress_view, null, false, component);
  }

  public static ItemTimeProgressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast narrows it to this type.
    return (ItemTimeProgressViewBinding)bind(component, view, R.layout.item_time_progress_view);
  }
}
