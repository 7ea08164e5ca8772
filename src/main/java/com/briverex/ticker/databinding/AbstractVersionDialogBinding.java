/*
 * Abstract data binding base for the new-version dialog layout, with four TextViews and a Button
 * as public final fields. Its static factories inflate the layout or bind an existing view through
 * DataBindingUtil's default component, and they return whatever concrete binding class the data
 * binding library maps to that layout.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.R;

/**
 * Binding for dialog_new_version: the update message and its buttons.
 */
public abstract class AbstractVersionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoMarket;
  @NonNull
  public final TextView btnIgnore;
  @NonNull
  public final TextView tvMsg;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  protected AbstractVersionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoMarket,
      TextView btnIgnore,
      TextView tvMsg,
      TextView tvTitle,
      Button versionchecklibVersionDialogCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoMarket = btnGoMarket;
    this.btnIgnore = btnIgnore;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  /**
   * The root may be null; the layout is added to it only when attachToRoot is true.
   */
  @NonNull
  public static AbstractVersionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_version, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static AbstractVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_version, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; the cast only holds if the view came from
   * dialog_new_version.
   */
  public static AbstractVersionDialogBinding bind(@NonNull View view) {
    return (AbstractVersionDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_new_version);
  }
}
