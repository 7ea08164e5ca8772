/*
 * Binds seven nullable values to three icons and a label of a small item view. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the flags, then updates only the views whose mask bits are set, with 128 standing for a
 * full refresh. No observable object is registered, so every update arrives through the setters or
 * setVariable.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.MomentBindingAdaptersKtKt;

/**
 * Extends MomentFunctionButtonsBinding, which declares the icon and label fields and the stored
 * m-prefixed values.
 */
public class PomoSettingsItemBinding extends MomentFunctionButtonsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 count, 2 visible, 4 mChecked, 8 position, 16 color, 32 title, 64 mSelected, 128
     * everything; executeBindings adds 0x100 and 0x200 to its local copy only.
     */
    private long mDirtyFlags = -1L;

    public PomoSettingsItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots with no includes and no id map, so every view is located through its binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private PomoSettingsItemBinding(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        // Local field count 0: nothing in this binding is observed, which is why onFieldChange can
        // ignore its input.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1],
              (TextView) bindings[4]);
        this.iconStart.setTag(null);
        this.iconCenter.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Queues the first full bind so every view gets a value even if no setter is called.
        invalidateAll();
    }

    @Override
    public void setChecked(@Nullable final Boolean newValue) {
        // Fills mSelected and bit 64, which feed the start-icon visibility check in
        // executeBindings.
        this.mSelected = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable final Boolean newValue) {
        // Fills mChecked and bit 4; executeBindings reads this value only when mSelected unboxes
        // to true.
        this.mChecked = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable final Integer newValue) {
        this.mCount = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable final Integer newValue) {
        this.mPosition = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setColor(@Nullable final Integer newValue) {
        this.mColor = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable final Boolean newValue) {
        this.mVisible = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String newValue) {
        this.mTitle = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; there are no included bindings to consult.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is part of every mask executeBindings tests, so assigning it forces all views to
            // update.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no registered observables there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter called during this pass schedules
            // another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer count = this.mCount;
        Boolean visible = this.mVisible;
        Boolean checked = this.mChecked;
        Integer position = this.mPosition;
        Integer color = this.mColor;
        String title = this.mTitle;
        Boolean selected = this.mSelected;
        boolean b = false;
        int countIcon = 0;
        boolean iconCenterVisible = false;
        int iconCenter = 0;
        int iconEndColor = 0;
        boolean iconStartVisible = false;
        boolean selectedBool = false;
        // A null value unboxes to 0 or false, so a missing count passes resource id 0 and a
        // missing visible passes false to the visibility adapter.
        if ((dirtyFlags & 0x81L) != 0L) {
            countIcon = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            iconCenterVisible = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            iconCenter = ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            iconEndColor = ViewDataBinding.safeUnbox(color);
        }
        // 0xC4 is 128 | 64 | 4. The 0x200 or 0x100 bit records which way selected went so checked
        // is unboxed only when needed. Example: selected true and checked null set 0x200, checked
        // unboxes to false, and the start icon gets false.
        if ((dirtyFlags & 0xC4L) != 0L) {
            selectedBool = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xC4L) != 0L) {
                if (selectedBool) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // the checked value only matters while selected is true
        if ((dirtyFlags & 0x200L) != 0L) {
            iconStartVisible = ViewDataBinding.safeUnbox(checked);
        }
        // b ends true only when both selected and checked unbox to true; in every other case the
        // start icon receives false.
        if ((dirtyFlags & 0xC4L) != 0L && selectedBool) {
            b = iconStartVisible;
        }
        if ((dirtyFlags & 0xC4L) != 0L) {
            MomentBindingAdaptersKtKt.bindBooleanToVisibility(this.iconStart, b);
        }
        // One colour tints both side icons and the label text; a null colour becomes 0.
        if ((dirtyFlags & 0x90L) != 0L) {
            MomentBindingAdaptersKtKt.setImageTint(this.iconStart, iconEndColor);
            MomentBindingAdaptersKtKt.setImageTint(this.iconEnd, iconEndColor);
            this.label.setTextColor(iconEndColor);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            MomentBindingAdaptersKtKt.setImageResourceId(this.iconCenter, iconCenter);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            MomentBindingAdaptersKtKt.bindBooleanToVisibility(this.iconCenter, iconCenterVisible);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            MomentBindingAdaptersKtKt.setImageResourceId(this.iconEnd, countIcon);
        }
        // 0xA0 is 128 | 32; a null title is handed to the text adapter as is.
        if ((dirtyFlags & 0xA0L) != 0L) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Each id matches the notifyPropertyChanged id of its setter; an unknown id returns false.
        if (19 == variableId) {
            this.setCount((Integer) value);
        } else if (42 == variableId) {
            this.setVisible((Boolean) value);
        } else if (5 == variableId) {
            this.setSelected((Boolean) value);
        } else if (26 == variableId) {
            this.setColor((Integer) value);
        } else if (20 == variableId) {
            this.setPosition((Integer) value);
        } else if (49 == variableId) {
            this.setTitle((String) value);
        } else if (4 == variableId) {
            this.setChecked((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // No included layouts and no untagged views need mapping for this layout.
        includedLayouts = null;
        viewIdMap = null;
    }
}
