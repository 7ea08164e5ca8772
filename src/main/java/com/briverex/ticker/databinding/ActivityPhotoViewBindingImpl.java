/*
 * Binds the photo viewer layout, which has no bound variables, so the class only locates views and
 * keeps the dirty-flag bookkeeping that ViewDataBinding relies on. The public constructor maps the
 * view tree into an array and hands the typed entries to the superclass. It then tags the root and
 * schedules a first rebind, and that rebind only clears the flags again.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.briverex.ticker.R;

public class ActivityPhotoViewBindingImpl extends ActivityPhotoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root layout, which is why the indexes start at 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.photo_view, 1);
        viewIdMap.put(com.example.countdown.R.id.btn_back, 2);
        viewIdMap.put(com.example.countdown.R.id.btn_save, 3);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityPhotoViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        // The size 4 covers the root plus three mapped views, and it has to grow with every new
        // entry in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ActivityPhotoViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 2 and 3 hold the back and save buttons and slot 1 the photo view, passed in the
        // order the superclass constructor declares them.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[3]
                , (PhotoView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag makes room for setRootTag, which stores this binding on the view
        // so it can be retrieved from it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so the flag is
        // read and written under the same monitor.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mask) {
        // No observable fields are registered here, so every change notification is declined.
        switch (mask) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a rebind only marks the binding clean, which turns
        // hasPendingBindings false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
