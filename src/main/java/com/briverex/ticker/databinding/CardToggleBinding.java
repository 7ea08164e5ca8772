/*
 * Binds a layout holding a card and two image views to two nullable Boolean flags. The setters, or
 * setVariable by numeric id, store a flag, mark its dirty bit and request a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and passes only the flags
 * that changed to bindBooleanToGone. Bit 0x1 stands for the enabled flag, 0x2 for the selected
 * flag and 0x4 for a full refresh.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;

public class CardToggleBinding extends ItemColorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only card_view is found by id, at slot 3 of the four-slot array that mapBindings fills;
        // slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CardToggleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.colorView.setTag(null);
        this.checkView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first binding pass sets both image views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside both masks, 0x5 and 0x6, so both views
                // are rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the all-ones value the field holds before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With zero local fields there is no registered object to report a change.
        return false;
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabledFlag = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 22, the same id that setVariable routes to setEnabled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selectedFlag = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 23, matching the setSelected branch of setVariable.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit, so its rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // enabledFlag
        Boolean enabledFlag = this.enabledFlag;
        boolean enabledFlagJavaLangBooleanFalse = false;
        // selectedFlag
        Boolean selectedFlag = this.selectedFlag;
        boolean selectedFlagJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag is bound as false.
            enabledFlagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selectedFlag)
                selectedFlagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(selectedFlag);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setSelected(true) alone leaves dirtyFlags at 0x2. Since 0x2 & 0x6 is
            // nonzero, colorView receives true, and since 0x2 & 0x5 is 0, checkView is skipped.
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.colorView, selectedFlagJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.checkView, enabledFlagJavaLangBooleanFalse);
        }
    }
    /**
     * Returns false for any id other than 22 or 23. A non-Boolean value for either id throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (23 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
