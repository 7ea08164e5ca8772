/*
 * Shows the name of one observed Moment in a text view of an item layout. setMoment registers the
 * Moment in observed slot 0, so a new Moment, or a property change reported by the current one,
 * becomes a dirty bit. Each binding pass then rereads getName() and sets the text. Bit 0x1 stands
 * for a replaced or wholly changed Moment, 0x2 for its property id 31 and 0x4 for a full refresh.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;

public class MomentItemBinding extends ItemOverlapMomentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 come from these ids. Slots 0 and 1 are not looked up by id and hold the two
        // views whose tags are cleared below.
        sViewsWithIds.put(R.id.project_item_rlx, 2);
        sViewsWithIds.put(R.id.iv_moment, 3);
        sViewsWithIds.put(R.id.tv_days, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public MomentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MomentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setMoment fills with the Moment.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.briverex.ticker.ui.text.FontTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Slot 0 is the only registered slot. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
            // Id 0 is the library's all-properties id, sent when the Moment reports that
            // everything changed.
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
        // Returning false for any other property id tells the library that no rebind is needed.
        return false;
    }
    @Override
    public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
        // Moves the change listener from the previous Moment to this one. With null, it only drops
        // the old listener, and the name is bound as null.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // moment
        com.briverex.ticker.bean.Moment Moment = this.moment;
        // moment.name
        java.lang.String momentName = null;

        // The mask 0x7 covers every bit, so any reason for a rebind rereads the name. Example: the
        // Moment reports property 31, dirtyFlags becomes 0x2, 0x2 & 0x7 is nonzero, and timeView
        // receives getName().
        if ((dirtyFlags & 0x7L) != 0) {



                // A null Moment leaves momentName null, and that null is passed to setText.
                if (Moment != null) {
                    // read moment.name
                    momentName = Moment.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, momentName);
        }
    }
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this binding accepts, and it is the same id setMoment
        // notifies. Every other id returns false.
        if (30 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
