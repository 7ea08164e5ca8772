/*
 * Concrete binding that fills a card layout from a Moment. It maps eleven views, observes the
 * bound Moment, and records what changed as bits in mDirtyFlags: the whole moment, its name, its
 * note, or a full rebind. setMoment, invalidateAll and field-change callbacks only set bits and
 * ask for a rebind. executeBindings then takes a snapshot of the mask, clears it under the lock,
 * and updates just the image, name text or note view whose bits are set. Bit 0 and bit 3 cover all
 * three views.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.countdown.R;

public class MomentCardBindingImpl extends ActivityAlertBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 10 of the bindings array. mapBindings fills slots 0 to 3
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_current_date, 6);
        sViewsWithIds.put(com.briverex.ticker.R.id.cardView3, 7);
        sViewsWithIds.put(com.briverex.ticker.R.id.tv_anniversary_tip, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(com.briverex.ticker.R.id.btn_get_it, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MomentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array, which runs from slot 0 for the root to slot
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MomentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 leaves one slot for an observed object, which is the moment
        // that setMoment registers at index 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.briverex.ticker.ui.text.EvaporateTextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // These views were found through binding tags. Clearing the tags after mapping leaves them
        // free for other uses.
        this.imageLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // Starts the first rebind, so every bound view is filled once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the value drops any other pending bits, but that is harmless. 0x8 is
            // present in all three view masks (0x9, 0xb and 0xd), so every view still updates.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 30, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 30: moment
        if (30 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
        // Registration comes first, so the previous moment stops being observed. The new one then
        // reports property changes through onFieldChange with local id 0.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 30 is the same id that setVariable maps to moment, so listeners on this binding learn
        // that the moment itself was replaced.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only registered field. Any other id falls through and returns
            // false, so no rebind is requested.
            case 0:
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // 0: whole object, 31: name, 32: note
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Returning false for other property ids means those changes trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared inside the lock. A change that arrives while views
            // are being set then raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String momentName = null;
        com.briverex.ticker.bean.Moment moment = this.moment;
        java.lang.String note = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Suppose only the name changed, so dirtyFlags is 0x2. Then 0x2 & 0xb is 0x2, so
                // the name is read and set. 0x2 & 0xd is 0, so the note view is left alone, and
                // 0x2 & 0x9 is 0, so the image is not reloaded.
                if ((dirtyFlags & 0xbL) != 0 && moment != null) {
                    // read moment.name
                    momentName = moment.getName();
                }
                if ((dirtyFlags & 0xdL) != 0 && moment != null) {
                    // read moment.note
                    note = moment.getNote();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs when the whole moment changed or on a full rebind. The moment passed here may
            // be null.
            ui.binding.MomentBindingAdaptersKtKt.loadMomentImage(this.imageLeft, moment);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // momentName stays null when there is no moment, so the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, momentName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // note stays null when moment is null.
            ui.binding.MomentBindingAdaptersKtKt.bindTextAndVisibility(this.cancelText, note);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): moment.name
        flag 2 (0x4L): moment.note
        flag 3 (0x8L): null
    flag mapping end*/
}
