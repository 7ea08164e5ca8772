/*
 * Binding for the dialog_edit_nick layout, with one view, the nickInput EditText, and no bindable
 * variables. The inflate and bind overloads create or wrap that layout, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class EditNickDialogBinding extends ViewDataBinding {
  /**
   * The entered text lives only in this EditText; no bindable field mirrors it.
   */
  @NonNull
  public final EditText nickInput;

  protected EditNickDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nickInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickInput = nickInput;
  }

  @NonNull
  public static EditNickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditNickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EditNickDialogBinding bind(@NonNull View view) {
    // Wraps an existing dialog_edit_nick root rather than inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditNickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.dialog_edit_nick, root, attachToRoot, component
    );
  }

  @Deprecated
  @NonNull
  public static EditNickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated form that takes an explicit binding component; the public short forms route here.
    return ViewDataBinding.inflateInternal(
      inflater, R.layout.dialog_edit_nick, null, false, component
    );
  }

  @Deprecated
  public static EditNickDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditNickDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_edit_nick);
  }
}
