/*
 * Binds a widget item layout so that the label's text colour follows the bound Widget. The
 * bindings array has three slots: the root RelativeLayout, the label at slot 1 and the bg image at
 * slot 2, passed to WidgetBannerPureColorBinding with one observable local field. setWidget
 * registers the Widget as local field 0, so a new Widget and later change notifications from it
 * both set dirty bit 1 and lead to a rebind. invalidateAll sets bit 2. executeBindings reads the
 * colour when either bit is set and writes it to the label.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Widget;

public class WidgetItemBinding extends WidgetBannerPureColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only bg is found by id. The label at slot 1 is found by its binding tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.bg, 2);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Starts at -1, so a pending binding is reported until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public WidgetItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private WidgetItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 is the local field count, giving the one observable slot that setWidget registers
        // the Widget into as field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeWidget(Widget value, int fieldId) {
        // Only fieldId 0 from the observed Widget sets dirty bit 1 and returns true, which lets
        // the framework schedule a rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setWidget(@Nullable Widget value) {
        // updateRegistration moves observation from any earlier Widget to this one, or drops it on
        // null, so a replaced widget no longer triggers rebinds.
        this.updateRegistration(0, value);
        this.widget = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners under variable id 59, the same id that setVariable routes here,
        // before asking for a rebind.
        this.notifyPropertyChanged(59);
        super.requestRebind();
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
            // Bit 2 alone still passes the dirtyFlags & 3 test in executeBindings, so invalidating
            // refreshes the colour even without a widget change.
            mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int value, Object widget, int fieldId) {
        // Local field 0 is the Widget registered in setWidget. There is no other local field, so
        // other ids return false.
        switch (value) {
            case 0:
                return onChangeWidget((Widget) widget, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSet = true;
        // Any id other than 59 returns false so the caller can tell the variable was not taken.
        if (59 == variableId) {
            setWidget((Widget) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }

        Widget widget = this.widget;
        Integer widgetTextColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxWidgetTextColor = 0;
        // Mask 3 covers bit 1 (widget set or changed) and bit 2 (invalidateAll). Example: flags 1
        // give 1 & 3 = 1, so the colour is read. With flags 0 the label is left untouched.
        long tmp = dirtyFlags & 3;
        if (tmp != 0) {
            if (widget != null) {
                widgetTextColor = widget.getTextColor();
            }

            // safeUnbox turns a null colour, from a null widget or a null getTextColor, into 0.
            // setTextColor then applies 0, which is a fully transparent colour.
            androidxDatabindingViewDataBindingSafeUnboxWidgetTextColor = safeUnbox(widgetTextColor);
        }

        if (tmp != 0) {
            this.label.setTextColor(androidxDatabindingViewDataBindingSafeUnboxWidgetTextColor);
        }
    }
}
