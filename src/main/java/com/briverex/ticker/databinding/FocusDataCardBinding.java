/*
 * Declares three bindable String properties (title, subtitle, footer) for the
 * layout_focus_data_card layout, with abstract setters that a concrete subclass implements to mark
 * its dirty state. Each getter only returns the protected field. The inflate and bind overloads
 * resolve to inflateInternal or the base bind call with that layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class FocusDataCardBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so this base exposes no view fields and callers reach the views
   * through getRoot().
   */
  protected FocusDataCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setFooter(@Nullable String footer);

  @Nullable
  public String getFooter() {
    return footer;
  }

  /**
   * All three properties stay null until their setters run.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String footer;

  @NonNull
  public static FocusDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FocusDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FocusDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if layout_focus_data_card maps to a binding of this type.
    return (FocusDataCardBinding) inflateInternal(inflater, R.layout.layout_focus_data_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FocusDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached views, which the caller must attach itself.
    return (FocusDataCardBinding) inflateInternal(inflater, R.layout.layout_focus_data_card, null, false, component);
  }

  public static FocusDataCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FocusDataCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to views that already exist and inflates nothing.
    return (FocusDataCardBinding)bind(component, view, R.layout.layout_focus_data_card);
  }
}
