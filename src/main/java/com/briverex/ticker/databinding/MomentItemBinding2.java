/*
 * Binds a moment-picker card whose CardView root holds a background layout, two image views and
 * two text views, all handed to the parent once mapped. It declares no variables and observes no
 * fields. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears that
 * bit, so this type never writes to the views itself.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MomentItemBinding2 extends PickMomentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits start set, so the binding reads as pending until invalidateAll in the constructor
     * replaces the value with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CardView mboundView0;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.briverex.ticker.R.id.bg, 1);
        viewsWithIds.put(com.briverex.ticker.R.id.iv_moment, 2);
        viewsWithIds.put(com.briverex.ticker.R.id.img_check, 3);
        viewsWithIds.put(com.briverex.ticker.R.id.tv_days, 4);
        // The constructor reads slots by index, not in this order, so the parent receives
        // img_check (slot 3) before iv_moment (slot 2).
        viewsWithIds.put(com.briverex.ticker.R.id.tv_name, 5);
    }

    public MomentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers the root in slot 0 plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
        
    }
    private MomentItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.briverex.ticker.ui.text.FontTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag after the root has been located in slot 0.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, so hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
