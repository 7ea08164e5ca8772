/*
 * Holds typed references to the views of the home_container layout: four FragmentContainerView
 * slots and their ConstraintLayout root. Subclasses pass the mapped views to the protected
 * constructor, which stores them in public final fields. The static inflate and bind methods use
 * the layout id R.layout.home_container and let ViewDataBinding create the binding with the
 * default DataBindingComponent.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.briverex.ticker.R;

/**
 * Binding for home_container: the four fragment containers of the home page.
 */
public abstract class HomeContainerBindingBase extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cardContainer;
  @NonNull
  public final FragmentContainerView containerBg;
  @NonNull
  public final FragmentContainerView containerMenu;
  @NonNull
  public final FragmentContainerView functionsContainer;
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable registrations the
   * binding reserves. The views must arrive in the listed order.
   */
  protected HomeContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView cardContainer,
      FragmentContainerView containerBg,
      FragmentContainerView containerMenu,
      FragmentContainerView functionsContainer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.containerBg = containerBg;
    this.containerMenu = containerMenu;
    this.functionsContainer = functionsContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static HomeContainerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. When attachToRoot is false,
    // a non-null root still supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeContainerBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeContainerBindingBase bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast holds only for views from home_container.
    return (HomeContainerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_container);
  }
}
