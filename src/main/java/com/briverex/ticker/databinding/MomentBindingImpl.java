/*
 * Binds one Moment to a share layout by loading it into a single image through
 * loadMomentCircleImage. The Moment is registered as observable local field 0, so both setMoment
 * and change notifications from the Moment set bit 0x1 and request a rebind. executeBindings
 * reloads the image when that bit or the initial bit 0x2 is set. The other views are only located
 * by id and handed to the parent.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;

import ui.binding.MomentBindingAdaptersKtKt;

public class MomentBindingImpl extends BirthdayShareFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 are found by id, slot 1 is shareImage1 and slot 0 is the root, so mapBindings
    // is asked for 7 slots.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.bg, 3);
    sViewsWithIds.put(R.id.bg2, 4);
    sViewsWithIds.put(R.id.iv_en_happy, 5);
    sViewsWithIds.put(R.id.iv_ch_happy, 6);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public MomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Passes 1 because the Moment is tracked as an observable in field slot 0.
    super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
    this.shareImage1.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (2L) falls inside mask 0x3, so the first pass calls loadMomentCircleImage even when
      // no Moment is set, with moment as null.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only one registered; any other id returns false.
        return onChangeMoment((com.briverex.ticker.bean.Moment) variable, variableId);
    }
    return false;
  }
  private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
    // Only field id 0 marks the moment dirty; notifications with other property ids return false,
    // and the image is left as it is.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (9 == variableId) {
        setMoment((com.briverex.ticker.bean.Moment) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
    // Moves the slot-0 registration to the new Moment, so notifications from the previous one stop
    // marking this binding dirty.
    updateRegistration(0, Moment);
    this.moment = Moment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briverex.ticker.bean.Moment moment = this.moment;

    // 0x3 covers the moment bit and the initial bit; moment is passed to the adapter as is, null
    // included.
    if ((dirtyFlags & 0x3L) != 0) {
      MomentBindingAdaptersKtKt.loadMomentCircleImage(this.shareImage1, moment);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moment
      flag 1 (0x2L): null
    flag mapping end*/
}
