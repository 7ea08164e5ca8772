/*
 * Binding for the item_settings_seekbar row: it exposes an ImageView, a SeekBar and a value
 * TextView and carries three bindable values, an icon Drawable, an int progress and a String
 * label. Getters return the protected fields, and the abstract setters are left to a subclass that
 * stores each value and triggers a rebind. Factories inflate item_settings_seekbar or bind to an
 * existing view, defaulting the component when none is given.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

@SuppressWarnings("unused")
public abstract class ItemSettingsSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TextView valueView;
  @Bindable
  protected Drawable icon;
  /**
   * A primitive int, so getProgress returns 0 before any setProgress call rather than null.
   */
  @Bindable
  protected int progress;
  @Bindable
  protected String label;
  /**
   * Only the three id-bearing views are passed in; the bindable values start unset and arrive
   * later through the setters.
   */
  protected ItemSettingsSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, SeekBar seekBar, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.valueView = valueView;
  }
  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_seekbar, null, false, component);
  }

  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_seekbar, parent, attachToParent, component);
  }

  public static ItemSettingsSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingsSeekbarBinding)ViewDataBinding.bind(component, view, R.layout.item_settings_seekbar);
  }

  /**
   * A null icon is allowed by the annotation; how it shows depends on the layout's expression for
   * the image.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  /**
   * The stored value feeds the layout's expressions on the next binding pass; nothing here limits
   * it to the SeekBar's range.
   */
  public abstract void setProgress(int progress);

  public int getProgress() {
    return progress;
  }

  /**
   * Like the other setters, the subclass must store the label in the protected field for getLabel
   * to report it.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }
}
