/*
 * Fills a search moment item from one observable Moment: a blurred image, an event date line, a
 * days badge and the name. setMoment registers the moment as local field 0, stores it, sets the
 * moment bit and requests a rebind. Later changes on the observed moment come back through
 * onFieldChange, which sets either the moment bit or the name bit. executeBindings then updates
 * all four views after a moment change or a full invalidation, and only nameText when just the
 * name changed.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

import ui.binding.MomentBindingAdaptersKtKt;

public class MomentItemBinding3 extends ItemSearchMomentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = new SparseIntArray();
    static {
        // Slots 5 to 7 are found by view id, while slots 0 to 4 are found by binding tag; that is
        // why only those five views have their tags cleared below.
        sViews.put(R.id.project_item_rlx, 5);
        sViews.put(R.id.tv_units, 6);
        sViews.put(R.id.img_bookmark, 7);
    }

    public MomentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViews));
    }
    private MomentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the moment; the slots are passed in the base constructor's
        // order of card, bookmarkImage, image, projectItemLayout, infoText, badgeText, nameText,
        // unitsText.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.card.setTag(null);
        this.image.setTag(null);
        this.infoText.setTag(null);
        this.badgeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onMomentChanged((Moment) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 reports a change to the whole object and sets 0x1; id 31 sets only 0x2. Returning
     * false for any other id means no rebind is requested for it.
     */
    private boolean onMomentChanged(Moment moment, int fieldId) {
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
    public void setMoment(@Nullable Moment Moment) {
        // Moves the change listener from the previous moment to the new one, so a replaced moment
        // no longer triggers rebinds.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setMoment((Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = this.moment;
        java.lang.String eventDateText = null;
        java.lang.String textString;

        // Example: a name-only change leaves the flags at 0x2; 0x2 & 0x7 is nonzero, so the name
        // is read, but 0x2 & 0x5 is zero, so the date text is neither computed nor applied.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null moment yields a null name rather than throwing.
                textString = moment != null ? moment.getName() : null;
                if ((dirtyFlags & 0x5L) != 0) {
                    eventDateText = MomentExtKt.eventDateText(moment, true, false, false, true);
                }
        }
        else {
            textString = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // These three views depend on the whole moment, so they update on bit 0x1 or on a full
            // invalidation, but not on a name-only change.
            MomentBindingAdaptersKtKt.loadBlurredMoment(this.image, moment);
            TextViewBindingAdapter.setText(this.infoText, eventDateText);
            MomentBindingAdaptersKtKt.bindPublicMomentDays(this.badgeText, moment);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, textString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): moment.name
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
