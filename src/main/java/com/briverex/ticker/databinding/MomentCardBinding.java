/*
 * Binds a swipeable moment card: the root swipe layout, an icon and a text view show the moment,
 * and the other cards, layouts and text views are handed to the parent as plain references.
 * setMoment, reached directly or through setVariable with id 30, stores the moment, observes it
 * under local field 0 and sets a dirty bit. Later changes inside the moment come back through
 * onFieldChange and onChangeMoment. executeBindings takes the bits once under the lock, reloads
 * the icon through loadMomentImage and writes the moment's name to dateText. Bit 0x1 means the
 * moment was replaced or changed as a whole, 0x2 means its field 31 changed, and 0x4 means full
 * invalidation.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.MomentBindingAdaptersKtKt;

import com.briverex.ticker.bean.Moment;

public class MomentCardBinding extends TimeUsageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 7 come from this table, while slots 0 to 2 hold the tagged views whose tags
        // the constructor clears.
        viewsWithIds.put(com.briverex.ticker.R.id.card_moment, 3);
        viewsWithIds.put(com.briverex.ticker.R.id.item_root, 4);
        viewsWithIds.put(com.briverex.ticker.R.id.tv_total_time, 5);
        viewsWithIds.put(com.briverex.ticker.R.id.linear_info, 6);
        viewsWithIds.put(com.briverex.ticker.R.id.tv_total_days, 7);
    }

    public MomentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
        
    }
    private MomentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the moment, registered as field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.briverex.ticker.ui.text.MomentTextView) bindings[5]
            );
        // Clears the tags that located these three views during mapping.
        this.icon.setTag(null);
        this.swipeLayout.setTag(null);
        this.dateText.setTag(null);
        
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
                // Bit 0x4 appears in both masks in executeBindings, so the first pass sets both
                // the icon and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setMoment(@Nullable Moment moment) {
        // Registering before storing moves observation from any earlier moment to this one, so
        // edits to a replaced moment no longer mark the card dirty.
        updateRegistration(0, moment);
        this.mMoment = moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (30 == variableId) {
            setMoment((Moment) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // fieldId 0 signals that the whole object changed and is treated like a new moment (0x1),
        // while field 31 sets only 0x2. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means that a change arriving during the pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = mMoment;
        java.lang.String momentNameStringUNDEFINED = null;

        // Example: a field 31 change leaves dirtyFlags at 0x2. Since 0x2 & 0x7 is non-zero, the
        // name is read and set. A null moment leaves the name null, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (moment != null) {
                    // read Moment.name
                    momentNameStringUNDEFINED = moment.getName();
                }
        }
        // Continuing the example, 0x2 & 0x5 is zero, so a field 31 change alone does not reload
        // the image, while a new moment (0x1) or invalidateAll (0x4) does.
        if ((dirtyFlags & 0x5L) != 0) {
            // The moment is passed even when it is null.
            MomentBindingAdaptersKtKt.loadMomentImage(this.icon, moment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, momentNameStringUNDEFINED);
        }
    }
}
