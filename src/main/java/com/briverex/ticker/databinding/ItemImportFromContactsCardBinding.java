/*
 * Gives typed access to the item_import_from_contacts_card layout: name, number, action and status
 * texts, two divider views, and the ConstraintLayout card. It declares no bindable variables, so
 * callers set these views directly after inflating. The inflate overloads build a new tree, and
 * the bind overloads wrap one that already exists. Each overload without a component forwards to
 * its deprecated counterpart with DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemImportFromContactsCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView statusText;

  /**
   * The subclass supplies each view already cast, and the argument order must match the field
   * assignments below.
   */
  protected ItemImportFromContactsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameText, TextView numberText, View topDivider,
      View bottomDivider, ConstraintLayout card, TextView actionText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.numberText = numberText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.card = card;
    this.actionText = actionText;
    this.statusText = statusText;
  }

  @NonNull
  public static ItemImportFromContactsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportFromContactsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_import_from_contacts_card, null, false, component);
  }

  @NonNull
  public static ItemImportFromContactsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportFromContactsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params while leaving attachment to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_import_from_contacts_card, root, attachToRoot, component);
  }

  public static ItemImportFromContactsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportFromContactsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImportFromContactsCardBinding)bind(component, view, R.layout.item_import_from_contacts_card);
  }
}
