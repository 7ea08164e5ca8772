/*
 * Holds the views of the fragment_moment_list layout: a toolbar with add, back and more buttons,
 * title and date views, a RecyclerView, an empty-state text, and two included card bindings. No
 * bindable variables are declared, so the class only gives typed access to views. The inflate
 * overloads chain down to ViewDataBinding.inflateInternal with R.layout.fragment_moment_list, and
 * bind wraps a root view that already exists.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;

/**
 * Abstract; callers obtain the concrete binding through inflate or bind rather than a constructor.
 */
public abstract class MomentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView backButton;

  /**
   * A binding for an included layout rather than a plain view; its own views are reached through
   * this object.
   */
  @NonNull
  public final ItemImportFromContactsCardBinding headerLayout;

  /**
   * Also an included binding, separate from emptyView below, which is a plain TextView.
   */
  @NonNull
  public final ItemWelcomeCardBinding emptyLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView emptyView;

  /**
   * Only stores the references it is given; the views are located by the caller of this
   * constructor, and this class does not check them.
   */
  protected MomentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, ImageView backButton, ItemImportFromContactsCardBinding headerLayout,
      ItemWelcomeCardBinding emptyLayout, ImageView iconView, ImageView moreButton,
      LinearLayout toolbarLayout, RecyclerView recyclerView, ConstraintLayout rootLayout,
      TextView titleView, TextView dateView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.iconView = iconView;
    this.moreButton = moreButton;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.dateView = dateView;
    this.emptyView = emptyView;
  }

  /**
   * Uses DataBindingUtil's default component with no parent and no attach.
   */
  @NonNull
  public static MomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static MomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated hierarchy is added to root before
   * it is returned.
   */
  @NonNull
  @Deprecated
  public static MomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MomentListBinding>inflateInternal(inflater, R.layout.fragment_moment_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent is given and nothing is attached.
   */
  @NonNull
  @Deprecated
  public static MomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MomentListBinding>inflateInternal(inflater, R.layout.fragment_moment_list, null, false, component);
  }

  public static MomentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, so view must be the root of a fragment_moment_list layout.
   */
  @Deprecated
  public static MomentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MomentListBinding)bind(component, view, R.layout.fragment_moment_list);
  }
}
