/*
 * Binds the bar chart layout, whose only view is the chart, and declares no variables, so its
 * rebind pass only clears the dirty flags. Construction maps the single tagged view into slot 0,
 * passes it to the base class as chart, and marks the binding invalid so one pass is scheduled.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.BarChart;

public class BarChartBinding extends BaseChartBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;

    public BarChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 covers the chart alone; sIncludes and sViews are null, so the view is found
        // through its binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViews));
    }
    private BarChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BarChart) bindings[0]
            );
        // Removes the binding tag that was used for lookup now that the view is mapped.
        this.chart.setTag(null);
        setRootTag(root);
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
            // There is nothing to push into views; resetting the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
