/*
 * Fills one list row from a Moment: image, name, note, day count, event date and anniversary text,
 * each through a helper in MomentBindingAdaptersKtKt or MomentExtKt. setMoment, or setVariable
 * with id 30, registers the Moment as observed field 0, sets dirty bit 0x1 and requests a rebind.
 * A property change of that Moment comes back through onFieldChange and sets the same bit.
 * executeBindings takes a copy of the flags and clears them under the lock, then rebinds all views
 * when either bit is set and a Moment is present.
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
 * Binds one Moment to a home list row: image, name, note, date, days (momentDays) and the
 * anniversary count. Dirty bits: 0x1 the moment or any of its properties, 0x2 a full invalidate.
 */
public class ItemMomentBindingImpl extends ItemMomentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x2
   * before any bind.
   */
  private long mDirtyFlags = -1L;

  public ItemMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten views are mapped, with index 0 the CardView root. They are passed to the base in this
    // exact order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (androidx.cardview.widget.CardView) bindings[0],
        (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (com.briverex.ticker.ui.text.MomentTextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9]);
    this.cardView.setTag(null);
    this.imageView.setTag(null);
    this.linearLayout.setTag(null);
    this.constraintLayout.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.contentView.setTag(null);
    this.dateView.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only 0x2, so a new binding with no Moment has a pending bind that does nothing: the
      // null check in executeBindings skips every view.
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
    // Observes the new Moment at slot 0, replacing any earlier one, before the field is assigned.
    updateRegistration(0, Moment);
    this.moment = Moment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 30 is the same id that setVariable accepts for the moment.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered field, so any property change of the Moment sets 0x1. Any
    // other slot returns false and requests nothing.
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
      // Copying and then zeroing the flags under the lock means a change that arrives during
      // binding sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Moment moment = this.moment;
    // Example: a new binding followed by setMoment leaves flags 0x2 | 0x1 = 0x3. The mask result
    // is non-zero, so all six views are bound. With a null Moment, the views keep their old
    // content.
    if ((dirtyFlags & 0x3L) != 0 && moment != null) {
      MomentBindingAdaptersKtKt.loadMomentImage(this.imageView, moment);
      TextViewBindingAdapter.setText(this.titleView, moment.getName());
      MomentBindingAdaptersKtKt.bindTextAndVisibility(this.subtitleView, moment.getNote());
      MomentBindingAdaptersKtKt.bindMomentDays(this.contentView, moment);
      // The third flag passed to eventDateText is false here, while the expanded card passes true.
      TextViewBindingAdapter.setText(this.dateView, MomentExtKt.eventDateText(moment, true, false, false, true));
      MomentBindingAdaptersKtKt.bindTextAndVisibility(this.countView, MomentExtKt.anniversaryText(moment, true));
    }
  }
}
