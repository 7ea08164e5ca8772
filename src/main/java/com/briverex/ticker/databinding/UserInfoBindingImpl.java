/*
 * Concrete binding for the user info screen: the constructor uses mapBindings to collect
 * twenty-three id-tagged views plus the root SwipeRefreshLayout into a 24-slot array. It hands
 * them to AbstractUserInfoBinding in that class's parameter order. A single dirty bit records
 * pending work. The only binding step applies system window insets as padding to layoutRoot, and
 * it runs only when bit 0x1 is set, which the constructor ensures through invalidateAll.
 * setVariable and onFieldChange ignore their arguments, so nothing else schedules a rebind.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.countdown.R;

@SuppressWarnings("unused")
public class UserInfoBindingImpl extends AbstractUserInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are array slots, not ids: slots 1 to 23 come from this table and slot 0 is the
    // root, which is why mapBindings is sized 24.
    sViewsWithIds.put(R.id.img_close, 1);
    sViewsWithIds.put(R.id.img_avatar, 2);
    sViewsWithIds.put(R.id.img_camera, 3);
    sViewsWithIds.put(R.id.img_edit_nick, 4);
    sViewsWithIds.put(R.id.tv_nick, 5);
    sViewsWithIds.put(com.briverex.ticker.R.id.ll_phone, 6);
    sViewsWithIds.put(com.briverex.ticker.R.id.img_phone, 7);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_phone, 8);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_unbind_phone, 9);
    sViewsWithIds.put(com.briverex.ticker.R.id.ll_wechat, 10);
    sViewsWithIds.put(com.briverex.ticker.R.id.img_wechat, 11);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_wechat, 12);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_unbind_wechat, 13);
    sViewsWithIds.put(com.briverex.ticker.R.id.ll_password, 14);
    sViewsWithIds.put(com.briverex.ticker.R.id.img_password, 15);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_password, 16);
    sViewsWithIds.put(com.briverex.ticker.R.id.ll_delete_account, 17);
    sViewsWithIds.put(R.id.ll_recycle_bin, 18);
    sViewsWithIds.put(R.id.img_recycle_bin, 19);
    sViewsWithIds.put(com.briverex.ticker.R.id.ll_sync, 20);
    sViewsWithIds.put(com.briverex.ticker.R.id.img_sync, 21);
    sViewsWithIds.put(com.briverex.ticker.R.id.tv_last_sync_at, 22);
    sViewsWithIds.put(R.id.ll_sign_out, 23);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long dirtyFlags = -1L;

  public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass parameters, not the slot numbers: slot 2
    // (img_avatar) comes first and slot 1 (img_close) third, so slot and parameter order must be
    // changed together.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[15]
        , (ImageView) bindings[7]
        , (ImageView) bindings[19]
        , (ImageView) bindings[21]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[23]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[10]
        , (SwipeRefreshLayout) bindings[0]
        , (TextView) bindings[22]
        , (TextView) bindings[5]
        , (TextView) bindings[16]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        );
    // Clears the root's tag, which mapBindings has already read.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so the first executeBindings pass applies the insets
    // padding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true without storing anything, whatever the variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a change callback never needs
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a copy and clears the field under the lock: an invalidateAll that runs after the copy
    // sets the bit again and is handled on the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the initial full invalidation applies the root view setup
    if ((dirtyFlags & 0x1L) != 0) {
      // invalidateAll is the only method here that sets bit 0x1, so this padding call runs after
      // construction and again after any later invalidateAll.
      com.briverex.ticker.util.ext.ViewExtKt.applyPaddingSystemWindowInsets(this.layoutRoot, false, true, false, false);
    }
  }
}
