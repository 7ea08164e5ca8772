/*
 * Gives typed access to the item_widget_preview layout (an icon ImageView and a label TextView)
 * plus one bindable BaseLayoutStyleConfig. The subclass sets that config through the abstract
 * setter, and getStyleConfig reads it back. Inflate and bind overloads without a component forward
 * to the deprecated versions using DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.widget.base.BaseLayoutStyleConfig;

public abstract class ItemWidgetPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView previewLabel;

  /**
   * Stays null until a subclass setter stores a config, so callers of getStyleConfig must handle
   * that case.
   */
  @Bindable
  protected BaseLayoutStyleConfig styleConfig;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass listens to.
   */
  protected ItemWidgetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewIcon, TextView previewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewIcon = previewIcon;
    this.previewLabel = previewLabel;
  }

  public abstract void setStyleConfig(@Nullable BaseLayoutStyleConfig styleConfig);

  @Nullable
  public BaseLayoutStyleConfig getStyleConfig() {
    return styleConfig;
  }

  @NonNull
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree: the parent is null and attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_widget_preview, null, false, component);
  }

  @NonNull
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_widget_preview, root, attachToRoot, component);
  }

  public static ItemWidgetPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for this view and layout, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ItemWidgetPreviewBinding)bind(component, view, R.layout.item_widget_preview);
  }
}
