/*
 * Gives typed access to the fragment_moment_functions layout: five MomentFunctionButton views
 * inside a LinearLayout buttonsContainer. It also holds two bindable inputs, a MomentStyle and a
 * Moment. Both setters are abstract and left to a concrete subclass, while the getters only return
 * the protected fields such a subclass assigns. Instances come from inflate or bind, each of which
 * resolves to a ViewDataBinding call for this layout.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.MomentFunctionButton;
import com.briverex.ticker.ui.moment.MomentStyle;

public abstract class FragmentMomentFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final MomentFunctionButton funcCalender;

  @NonNull
  public final MomentFunctionButton funcFormat;

  @NonNull
  public final MomentFunctionButton funcNotification;

  @NonNull
  public final MomentFunctionButton funcPause;

  @NonNull
  public final MomentFunctionButton funcShortcut;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * This field holds a MomentStyle, even though its name says view model. Its setter is named to
   * match, so any rename has to touch the field, the getter and the abstract setter together.
   */
  @Bindable
  protected MomentStyle functionsViewModel;

  /**
   * Independent of functionsViewModel, so either input can be set first. Each stays null until its
   * setter runs.
   */
  @Bindable
  protected Moment moment;

  protected FragmentMomentFunctionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MomentFunctionButton funcCalender, MomentFunctionButton funcFormat,
      MomentFunctionButton funcNotification, MomentFunctionButton funcPause,
      MomentFunctionButton funcShortcut, LinearLayout buttonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funcCalender = funcCalender;
    this.funcFormat = funcFormat;
    this.funcNotification = funcNotification;
    this.funcPause = funcPause;
    this.funcShortcut = funcShortcut;
    this.buttonsContainer = buttonsContainer;
  }

  /**
   * Left to a subclass, which is expected to store the value and schedule the layout's expressions
   * to run again.
   */
  public abstract void setFunctionsViewModel(@Nullable MomentStyle functionsViewModel);

  @Nullable
  public MomentStyle getFunctionsViewModel() {
    return functionsViewModel;
  }

  /**
   * As with the style setter, the implementation and any refresh it triggers live in the subclass.
   */
  public abstract void setMoment(@Nullable Moment moment);

  @Nullable
  public Moment getMoment() {
    return moment;
  }

  @NonNull
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal producing the binding mapped to
    // R.layout.fragment_moment_functions.
    return (FragmentMomentFunctionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_functions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached tree, because no parent is given and attachToRoot is false.
    return (FragmentMomentFunctionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moment_functions, null, false, bindingComponent);
  }

  public static FragmentMomentFunctionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentFunctionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view hierarchy that was already inflated from fragment_moment_functions, instead of
    // creating new views.
    return (FragmentMomentFunctionsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_moment_functions);
  }
}
