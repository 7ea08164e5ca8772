/*
 * Maps a countdown item layout onto the three views that ItemFoucusHistoryBinding exposes, finding
 * them by view id rather than by binding tag. It declares no variables, so its rebind pass only
 * clears the flags.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.R;

public class CountdownItemBinding extends ItemFoucusHistoryBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = new SparseIntArray();
    static {
        // Each entry sends a view id to its slot in the bindings array; slot 0 is left for the
        // root layout.
        sViews.put(R.id.tv_title, 1);
        sViews.put(com.example.countdown.R.id.tv_date, 2);
        sViews.put(R.id.btn_delete, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CountdownItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }
    private CountdownItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order of btnDelete, tvDate and tvTitle, so
        // the slots are passed as 3, 2, 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to the invalidateAll bit and requests a rebind, so hasPendingBindings
        // reports true until the first pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no variable exists whose value would
            // need pushing into a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
