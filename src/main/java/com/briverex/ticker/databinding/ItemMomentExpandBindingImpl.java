/*
 * Fills one expanded card from a Moment: the moving background, the circular cover image, the
 * countdown, the title, the note, the date and the day count. The Moment arrives through setMoment
 * or through setVariable with id 30, is observed at slot 0 and is stored in mMoment. Setting it or
 * changing one of its properties sets 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the lock. When either bit is set and a Moment exists, it pushes every
 * value through the helper methods.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.MomentBindingAdaptersKtKt;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

/**
 * Binds one Moment to an expanded home list card: the moving background (KenBurnsView), the
 * running CountdownView, name, note, date and days. Dirty bits: 0x1 the moment, 0x2 invalidate.
 */
public class ItemMomentExpandBindingImpl extends ItemMomentExpandBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set until the constructor's invalidateAll leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemMomentExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven views are mapped. The cast order below must match the base constructor's parameter
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemMomentExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (androidx.cardview.widget.CardView) bindings[0],
        (com.briverex.ticker.ui.text.CountdownView) bindings[1],
        (android.widget.ImageView) bindings[2],
        (com.flaviofaria.kenburnsview.KenBurnsView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.LinearLayout) bindings[5],
        (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[10]);
    this.cardView.setTag(null);
    this.countdownView.setTag(null);
    this.coverImage.setTag(null);
    this.backgroundView.setTag(null);
    this.iconImage.setTag(null);
    this.container.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of ORing them. A pending 0x1 is still covered, because 0x2
      // alone passes the 0x3 mask and rebinds everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (30 == variableId) {
      setMoment((Moment) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMoment(@Nullable Moment Moment) {
    // Registering first drops observation of the previous Moment and starts observing the new one
    // at slot 0.
    updateRegistration(0, Moment);
    this.mMoment = Moment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 30 is the same id that setVariable routes to setMoment.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered. A change there marks 0x1 and returns true to request a rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying then zeroing the flags under the lock lets a change during binding set a new bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Moment moment = this.mMoment;
    // Example: a property change on the Moment sets 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so all
    // seven views rebind, not only the one affected. A null Moment skips binding entirely.
    if ((dirtyFlags & 0x3L) != 0 && moment != null) {
      MomentBindingAdaptersKtKt.bindMomentToKenBurns(this.backgroundView, moment);
      MomentBindingAdaptersKtKt.loadMomentCircleImage(this.coverImage, moment);
      MomentBindingAdaptersKtKt.bindMomentToCountdown(this.countdownView, moment);
      MomentBindingAdaptersKtKt.bindExpandedCardTitle(this.titleText, moment);
      MomentBindingAdaptersKtKt.bindTextAndVisibility(this.subtitleText, moment.getNote());
      // The third flag is true here, while the list row passes false, so the two layouts call
      // eventDateText with different arguments.
      TextViewBindingAdapter.setText(this.dateText, MomentExtKt.eventDateText(moment, true, false, true, true));
      MomentBindingAdaptersKtKt.bindMomentDays(this.timeText, moment);
    }
  }
}
