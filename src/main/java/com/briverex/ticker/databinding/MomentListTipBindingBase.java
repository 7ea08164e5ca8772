/*
 * Holds typed references to the views of an overlay settings layout and offers three ways to
 * obtain a binding for it. The views are a moment list, a tip box with its texts and images, a
 * title, a save text and several icons. The two inflate methods build the layout through
 * ViewDataBinding.inflateInternal with the default binding component. bind instead attaches to a
 * view that is already inflated. The constructor only stores the views, and the fields are final,
 * so they point at the same views for the binding's life.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.briverex.ticker.R;

/**
 * Binding for overlap_settings: the moment list of the overlap window and its tip.
 */
public abstract class MomentListTipBindingBase extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView imgBulb;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgDelete;
  @NonNull
  public final ImageView imgHide;
  @NonNull
  public final RelativeLayout layoutTip;
  @NonNull
  public final RecyclerView listMoment;
  @NonNull
  public final TextView tvHideTip;
  @NonNull
  public final TextView tvSave;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final TextView tvTipContent;
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass will watch. The
   * twelve views follow in a fixed order and are stored as given.
   */
  protected MomentListTipBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ImageView imgBulb,
      ImageView imgClose,
      ImageView imgDelete,
      ImageView imgHide,
      RelativeLayout layoutTip,
      RecyclerView listMoment,
      TextView tvHideTip,
      TextView tvSave,
      TextView tvTip,
      TextView tvTipContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgBulb = imgBulb;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
    this.imgHide = imgHide;
    this.layoutTip = layoutTip;
    this.listMoment = listMoment;
    this.tvHideTip = tvHideTip;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MomentListTipBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.overlap_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MomentListTipBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from one until it is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.overlap_settings, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MomentListTipBindingBase bind(@NonNull View view) {
    // The cast holds only when the view was inflated from overlap_settings, because
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (MomentListTipBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.overlap_settings);
  }
}
