/*
 * Connects the holiday card layout to the views that ItemTodayInHistoryHolidayBinding declares,
 * without binding any data. The constructor maps the root and six id-tagged views into a
 * seven-slot array and hands them to the superclass. invalidateAll then marks the binding dirty
 * and requests a rebind, and executeBindings only clears that flag.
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
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class HolidayCardBinding extends ItemTodayInHistoryHolidayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so the
        // six tagged views take slots 1 to 6.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_holiday, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_days, 5);
        sViewsWithIds.put(R.id.iv_calendar, 6);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    public HolidayCardBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count 7 sizes the bindings array: the root plus the six views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private HolidayCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments are taken by slot number, not in slot order: slot 6 (iv_calendar) is passed
        // before slots 5, 3, 2 and 4. Each cast must match the view type found at that id.
        super(
                bindingComponent, root, 0, (ConstraintLayout) bindings[1],
                (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id although nothing is stored, so callers see any
        // variable as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only clears the dirty flag that
            // invalidateAll set, so hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
}
