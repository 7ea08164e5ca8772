/*
 * Tints three images of a color banner layout from two nullable integer variables. setPrimaryValue
 * and setSecondaryValue, or setVariable with ids 1 and 27, store the value, set one dirty bit and
 * request a rebind. executeBindings then takes and clears the flags under the lock and calls
 * setImageTint only for images whose bit is set. The primary value tints baseImage and firstImage;
 * the secondary value tints secondImage.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.MomentBindingAdaptersKtKt;

public class ColorBannerBinding extends BaseColorBannerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView firstImage;
    @NonNull
    private final ImageView secondImage;

    public ColorBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 baseImage, 2 firstImage, 3 secondImage, all found
        // through binding tags because sViews is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }
    private ColorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.baseImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[3];
        this.secondImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x4, which both masks 0x5 and 0x6 include, so
                // the next pass re-tints every image.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryValue(@Nullable Integer PrimaryValue) {
        this.primaryValue = PrimaryValue;
        synchronized(this) {
            // Bit 0x2 belongs to primaryValue; notifyPropertyChanged(1) tells observers of this
            // binding that variable 1 changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSecondaryValue(@Nullable Integer SecondaryValue) {
        this.secondaryValue = SecondaryValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setSecondaryValue((Integer) variable);
        }
        else if (1 == variableId) {
            setPrimaryValue((Integer) variable);
        }
        else {
            // Any other id is left unset and reported as false, so callers can tell the variable
            // is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer secondaryValue = this.secondaryValue;
        java.lang.Integer primaryValue = this.primaryValue;
        int secondaryValueInt = 0;
        int primaryValueInt = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null value into 0, so a cleared color tints with 0 rather than
                // throwing.
                secondaryValueInt = ViewDataBinding.safeUnbox(secondaryValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                primaryValueInt = ViewDataBinding.safeUnbox(primaryValue);
        }
        // Example: after only setPrimaryValue the flags are 0x2; 0x2 & 0x6 is nonzero, so two
        // images are tinted, while 0x2 & 0x5 is zero and secondImage keeps its tint.
        if ((dirtyFlags & 0x6L) != 0) {
            MomentBindingAdaptersKtKt.setImageTint(this.baseImage, primaryValueInt);
            MomentBindingAdaptersKtKt.setImageTint(this.firstImage, primaryValueInt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            MomentBindingAdaptersKtKt.setImageTint(this.secondImage, secondaryValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): secondaryValue
        flag 1 (0x2L): primaryValue
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
