/*
 * Holds the views of the item_color layout (a card, a color image and a check image) plus two
 * nullable Boolean flags, selectedFlag and enabledFlag. The abstract setters are implemented
 * outside this class, and the getters return the stored fields. The static inflate and bind
 * methods funnel into ViewDataBinding with R.layout.item_color, using DataBindingUtil's default
 * component unless a component is passed.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Abstract, so an instance comes only from the static factories below, which return a concrete
 * binding for R.layout.item_color.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView colorView;

  @NonNull
  public final ImageView checkView;

  /**
   * Boxed Boolean, so it can be null as well as true or false, and callers must null-check before
   * unboxing.
   */
  @Bindable
  protected Boolean selectedFlag;

  @Bindable
  protected Boolean enabledFlag;

  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView colorView, ImageView checkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.colorView = colorView;
    this.checkView = checkView;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Returns selectedFlag as last assigned; the field has no initializer here, so it reads null
   * until something assigns it.
   */
  @Nullable
  public Boolean getSelected() {
    return selectedFlag;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabledFlag;
  }

  /**
   * Same as the overload below with the default component, a null parent and attachToRoot false.
   */
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated view is added to root at once.
   */
  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorBinding>inflateInternal(inflater, R.layout.item_color, null, false, component);
  }

  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an item_color layout for the cast to hold.
   */
  @Deprecated
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemColorBinding)bind(component, view, R.layout.item_color);
  }
}
