/*
 * Binds the import-from-contacts card layout, which has no variables and no binding expressions.
 * It only maps eight views into the fields declared by ItemImportFromContactsCardBinding. The
 * constructor looks up seven views by id and the root RelativeLayout. invalidateAll then sets a
 * single dirty bit, which executeBindings simply clears.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ImportDialogBinding extends ItemImportFromContactsCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The index given to each id must match the cast applied to that slot in the constructor.
        // Three of the ids are taken from com.example.countdown.R rather than the app's own R
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_bg, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.supportingText, 3);
        sViewsWithIds.put(com.example.countdown.R.id.divider, 4);
        sViewsWithIds.put(com.example.countdown.R.id.btn_import, 5);
        sViewsWithIds.put(R.id.constraints, 6);
        sViewsWithIds.put(com.example.countdown.R.id.btn_cancel_import, 7);
    }

    /**
     * Only the value 1 is ever set here; any non-zero value just means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public ImportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ImportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments come from slots 7, 5, 6, 4, 1, 2, 3 in that order. An index that
        // points at a view of a different type fails with a ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (TextView) bindings[7]
                // btn_cancel_import
                , (TextView) bindings[5]
                // btn_import
                , (View) bindings[6]
                // constraints
                , (View) bindings[4]
                // divider
                , (ConstraintLayout) bindings[1]
                // linear_bg
                , (TextView) bindings[2]
                // subtitle
                , (TextView) bindings[3]);
        // Slot 0 is the root, which mapBindings fills without an entry in sViewsWithIds.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while the flag is set; there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass only clears the pending flag so
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
