/*
 * Abstract data binding base that keeps each view of the account page as a public final field with
 * the type the layout gives it: nine ImageViews, seven LinearLayout rows, the SwipeRefreshLayout
 * and seven TextViews. A concrete subclass passes the views into the protected constructor, and
 * code can then reach each row directly. Unlike the version dialog and photo viewer bindings, it
 * declares no static inflate or bind methods of its own.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for user_info: the account page's rows (avatar, nick, phone, WeChat, password, delete,
 * recycle bin, sync, sign out) under a SwipeRefreshLayout root.
 */
public abstract class AbstractUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAvatar;
  @NonNull
  public final ImageView imgCamera;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgEditNick;
  @NonNull
  public final ImageView imgPassword;
  @NonNull
  public final ImageView imgPhone;
  @NonNull
  public final ImageView imgRecycleBin;
  @NonNull
  public final ImageView imgSync;
  @NonNull
  public final ImageView imgWechat;
  @NonNull
  public final LinearLayout llDeleteAccount;
  @NonNull
  public final LinearLayout llPassword;
  @NonNull
  public final LinearLayout llPhone;
  @NonNull
  public final LinearLayout llRecycleBin;
  @NonNull
  public final LinearLayout llSignOut;
  @NonNull
  public final LinearLayout llSync;
  @NonNull
  public final LinearLayout llWechat;
  @NonNull
  public final SwipeRefreshLayout layoutRoot;
  @NonNull
  public final TextView tvLastSyncAt;
  @NonNull
  public final TextView tvNick;
  @NonNull
  public final TextView tvPassword;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvUnbindPhone;
  @NonNull
  public final TextView tvUnbindWechat;
  @NonNull
  public final TextView tvWechat;

  /**
   * The views arrive in a fixed order, and the subclass's call has to match it argument for
   * argument. Many arguments share a type, so swapping two ImageViews or two TextViews still
   * compiles but puts the wrong view in a field.
   */
  protected AbstractUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAvatar, ImageView imgCamera, ImageView imgClose, ImageView imgEditNick,
      ImageView imgPassword, ImageView imgPhone, ImageView imgRecycleBin, ImageView imgSync,
      ImageView imgWechat, LinearLayout llDeleteAccount, LinearLayout llPassword,
      LinearLayout llPhone, LinearLayout llRecycleBin, LinearLayout llSignOut, LinearLayout llSync,
      LinearLayout llWechat, SwipeRefreshLayout layoutRoot, TextView tvLastSyncAt, TextView tvNick,
      TextView tvPassword, TextView tvPhone, TextView tvUnbindPhone, TextView tvUnbindWechat,
      TextView tvWechat) {
    // The base constructor gets the binding component, the root view and the count of observed
    // local fields, and it runs before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgEditNick = imgEditNick;
    this.imgPassword = imgPassword;
    this.imgPhone = imgPhone;
    this.imgRecycleBin = imgRecycleBin;
    this.imgSync = imgSync;
    this.imgWechat = imgWechat;
    this.llDeleteAccount = llDeleteAccount;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llRecycleBin = llRecycleBin;
    this.llSignOut = llSignOut;
    this.llSync = llSync;
    this.llWechat = llWechat;
    this.layoutRoot = layoutRoot;
    this.tvLastSyncAt = tvLastSyncAt;
    this.tvNick = tvNick;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvUnbindPhone = tvUnbindPhone;
    this.tvUnbindWechat = tvUnbindWechat;
    this.tvWechat = tvWechat;
  }
}
