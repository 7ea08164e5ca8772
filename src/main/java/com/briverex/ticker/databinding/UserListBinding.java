/*
 * Binds a list section whose LinearLayout root holds a title text view, a RecyclerView and a user
 * text view, handed to the parent after mapping. No variables or observed fields exist.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears that bit, so
 * this type never writes to the views.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserListBinding extends DiscoveryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits start set, so the binding reads as pending until the constructor's invalidateAll
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.briverex.ticker.R.id.tv_title, 1);
        viewsWithIds.put(com.briverex.ticker.R.id.list_common, 2);
        // The constructor reads by slot index, so the RecyclerView in slot 2 reaches the parent
        // first, then tv_title (slot 1) and tv_user (slot 3).
        viewsWithIds.put(com.briverex.ticker.R.id.tv_user, 3);
    }

    public UserListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root in slot 0 plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
        
    }
    private UserListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been found in slot 0.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, and hasPendingBindings stays false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
