/*
 * Binds a dialog layout with a title, a value text, two wheel pickers and two buttons, and it has
 * no bound variables. The constructor maps seven slots and passes slots 1 to 6 to the parent with
 * the two buttons first. It keeps the root layout from slot 0 and calls invalidateAll.
 * executeBindings then only clears the dirty flag, so no view is written here.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;

public class WheelPickerDialogBinding extends ReminderDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Root layout from slot 0, kept here because the parent constructor does not take it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlagsWheel = -1L;

    public WheelPickerDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIds));
    }

    private WheelPickerDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Buttons come first, btn_cancel from slot 6 and then btn_ok from slot 5, followed by the
        // two text views and the amount and unit wheels.
        super(dataBindingComponent, view, 0, (MaterialButton) objects[6], (MaterialButton) objects[5], (TextView) objects[1], (TextView) objects[2], (WheelView) objects[3], (WheelView) objects[4]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlagsWheel != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules a rebind; hasPendingBindings stays true
            // until executeBindings clears it.
            this.dirtyFlagsWheel = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlagsWheel = 0L;
        }
    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slots 1 to 6 line up with the casts in the private constructor.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_value, 2);
        viewIds.put(R.id.wheel_amount, 3);
        viewIds.put(R.id.wheel_unit, 4);
        viewIds.put(R.id.btn_ok, 5);
        viewIds.put(com.example.countdown.R.id.btn_cancel, 6);
    }
}
