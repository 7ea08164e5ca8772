/*
 * Backs the view_moment_function_button layout: four final view references (three icons and a
 * label) plus seven bindable values for title, checked, selected, count, position, visible and
 * color. Each value has an abstract setter that a concrete subclass implements to push it into the
 * views, and a getter that returns the stored field. The static bind and inflate overloads obtain
 * an instance for that layout id and cast it to this type.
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

public abstract class MomentFunctionButtonsBinding extends ViewDataBinding {
  /**
   * All seven bindable values use boxed or reference types, so each one can be null, meaning not
   * set.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mVisible;

  @Bindable
  protected Integer mColor;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView label;

  protected MomentFunctionButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconStart, ImageView iconCenter, ImageView iconEnd,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconCenter = iconCenter;
    this.iconEnd = iconEnd;
    this.label = label;
  }

  /**
   * The seven setters are abstract; nothing here changes the views by itself, so how each value
   * shows is defined only in the subclass.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setColor(@Nullable Integer color);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setTitle(@Nullable String title);

  /**
   * Returns the boxed field as stored; unboxing a null result into a boolean throws
   * NullPointerException, so callers must check it first.
   */
  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  /**
   * Same rule as the Boolean getters: null is possible until a value has been stored, so unbox
   * with care.
   */
  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Nullable
  public Integer getColor() {
    return mColor;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public static MomentFunctionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MomentFunctionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's result for R.layout.view_moment_function_button to this type.
    return (MomentFunctionButtonsBinding)bind(component, view, R.layout.view_moment_function_button);
  }

  @NonNull
  public static MomentFunctionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentFunctionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MomentFunctionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MomentFunctionButtonsBinding)inflateInternal(inflater, R.layout.view_moment_function_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MomentFunctionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned detached and has no parent layout params.
    return (MomentFunctionButtonsBinding)inflateInternal(inflater, R.layout.view_moment_function_button, null, false, component);
  }
}
