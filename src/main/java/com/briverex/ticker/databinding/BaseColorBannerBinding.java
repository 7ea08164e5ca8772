/*
 * Abstract data-binding class for the colour banner that exposes one ImageView and two nullable
 * Integer variables, primaryValue and secondaryValue. A concrete subclass implements the setters
 * and applies the values when it rebinds. The getters return the last stored values, and the
 * factories resolve the subclass for R.layout.color_banner through the default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.R;

/**
 * Binding for color_banner: an image tinted with the primary colour.
 */
public abstract class BaseColorBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseImage;
  /**
   * Null until set. Because it is a boxed Integer, null here is distinct from a colour value of 0.
   */
  @Bindable
  protected Integer primaryValue;
  @Bindable
  protected Integer secondaryValue;

  protected BaseColorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseImage = baseImage;
  }

  /**
   * The generated subclass implements this and owns the rebinding. getPrimaryValue only returns
   * the stored field.
   */
  public abstract void setPrimaryValue(@Nullable Integer primaryValue);

  @Nullable
  public Integer getPrimaryValue() {
    return primaryValue;
  }

  public abstract void setSecondaryValue(@Nullable Integer secondaryValue);

  @Nullable
  public Integer getSecondaryValue() {
    return secondaryValue;
  }

  @NonNull
  public static BaseColorBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.color_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseColorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.color_banner, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BaseColorBannerBinding bind(@NonNull View view) {
    return (BaseColorBannerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_banner);
  }
}
