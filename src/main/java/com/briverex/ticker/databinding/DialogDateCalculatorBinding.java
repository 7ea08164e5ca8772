/*
 * Declares the views and the single bindable value of the dialog_date_calculator layout. The views
 * are a RelativeLayout, three TextViews, two EditTexts and two MaterialButtons, and the value is a
 * Joda-Time LocalDate. Subclasses fill the final view fields through the protected constructor and
 * supply setCalculator, while getCalculator reads back the shared protected field. Inflate and
 * bind overloads without a component forward to the deprecated versions with DataBindingUtil's
 * default component, each keyed by R.layout.dialog_date_calculator.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;

public abstract class DialogDateCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton minusSelectButton;

  @NonNull
  public final MaterialButton plusSelectButton;

  @NonNull
  public final EditText minusDaysEdit;

  @NonNull
  public final EditText plusDaysEdit;

  @NonNull
  public final RelativeLayout rippleDate;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView minusDayText;

  @NonNull
  public final TextView plusDayText;

  /**
   * Protected so the concrete subclass's setter can write it directly; null is allowed, and
   * getCalculator returns whatever was stored, unchanged.
   */
  @Bindable
  protected org.joda.time.LocalDate calculator;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the subclass's bindings array, in the order listed here.
   */
  protected DialogDateCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton minusSelectButton, MaterialButton plusSelectButton, EditText minusDaysEdit,
      EditText plusDaysEdit, RelativeLayout rippleDate, TextView dateText, TextView minusDayText,
      TextView plusDayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minusSelectButton = minusSelectButton;
    this.plusSelectButton = plusSelectButton;
    this.minusDaysEdit = minusDaysEdit;
    this.plusDaysEdit = plusDaysEdit;
    this.rippleDate = rippleDate;
    this.dateText = dateText;
    this.minusDayText = minusDayText;
    this.plusDayText = plusDayText;
  }

  /**
   * Implemented by the subclass, whose setVariable routes variable id 10 to this method.
   */
  public abstract void setCalculator(@Nullable org.joda.time.LocalDate calculator);

  @Nullable
  public org.joda.time.LocalDate getCalculator() {
    return calculator;
  }

  @NonNull
  public static DialogDateCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot yields a tree that the dialog code
    // must attach on its own.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date_calculator, null, false, component);
  }

  @NonNull
  public static DialogDateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date_calculator, root, attachToRoot, component);
  }

  public static DialogDateCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this view and layout id, and the cast
    // narrows the general ViewDataBinding it returns to this type.
    return (DialogDateCalculatorBinding)bind(component, view, R.layout.dialog_date_calculator);
  }
}
