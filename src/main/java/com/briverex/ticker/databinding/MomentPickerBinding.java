/*
 * Exposes the four views of a moment picker dialog layout as final fields: two buttons, a chip
 * group and a list. It builds bindings for that layout either by inflating it or by binding a view
 * that already holds it. Each factory goes through ViewDataBinding with DataBindingUtil's default
 * component, so a component set there applies to all three.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.briverex.ticker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for dialog_moment_picker: label chips over the moment list, with confirm and cancel.
 */
public abstract class MomentPickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;
  @NonNull
  public final MaterialButton btnConfirm;
  @NonNull
  public final ChipGroup groupLabel;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views in this order, and they are stored as given.
   */
  protected MomentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel,
      MaterialButton btnConfirm,
      ChipGroup groupLabel,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.groupLabel = groupLabel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MomentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true it also receives the new view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_moment_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_moment_picker, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MomentPickerBinding bind(@NonNull View view) {
    // Returns a binding for a view inflated from dialog_moment_picker, and the cast relies on that
    // layout id.
    return (MomentPickerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_moment_picker);
  }
}
