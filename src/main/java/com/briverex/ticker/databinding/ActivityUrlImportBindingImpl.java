/*
 * Binds the URL import card layout, whose views carry no bound variables. The public constructor
 * maps the view tree into a seven-slot array and casts each slot to its view type for the
 * superclass. It then stores this binding on the root and requests a first rebind. The dirty flags
 * follow a simple cycle: invalidateAll sets them, executeBindings clears them and
 * hasPendingBindings reports them.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ActivityUrlImportBindingImpl extends ActivityUrlImportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 6 hold the title, help text, URL input, copy, refresh and close views in that
        // order. Slot 0 is reserved for the root card.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_help, 2);
        viewIdMap.put(R.id.input_url, 3);
        viewIdMap.put(R.id.btn_copy, 4);
        viewIdMap.put(R.id.btn_refresh, 5);
        viewIdMap.put(com.example.countdown.R.id.img_close, 6);
    }

    /**
     * Set to all bits at first, so pending bindings are reported until the first executeBindings
     * clears them.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView rootCard;

    public ActivityUrlImportBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Seven slots: the root card plus six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private ActivityUrlImportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three ImageViews come from slots 4, 5 and 6 and three TextViews from slots 3, 2 and 1,
        // in the superclass constructor's parameter order. Swapping two indexes of the same type
        // would still compile but would give a field the wrong view.
        super(bindingComponent, root, 0, (ImageView)bindings[4], (ImageView)bindings[5]
                , (ImageView) bindings[6], (TextView) bindings[3]
                , (TextView)bindings[2], (TextView)bindings[1]);
        this.rootCard = (CardView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootCard.setTag(null);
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
        // Setting one bit and then requesting a rebind keeps hasPendingBindings true until
        // executeBindings runs and zeroes the flags.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mask) {
        // The local field count passed up is 0, so no field is observed and false is always
        // returned.
        switch (mask) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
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
