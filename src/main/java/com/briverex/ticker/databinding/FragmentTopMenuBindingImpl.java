/*
 * Tints five image buttons from a MomentStyle. setPickerItem and setIndex store their value and
 * call invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings
 * clears the bit and, when a pickerItem is present, applies its button colour to each image
 * through setImageTint.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.ui.moment.MomentStyle;

import ui.binding.MomentBindingAdaptersKtKt;

/** fragment_top_menu: five image buttons tinted with the pickerItem's button colour. */
public class FragmentTopMenuBindingImpl extends FragmentTopMenuBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, the only bit
     * this class sets.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: the root ConstraintLayout at index 0 and the five images at 1 to
        // 5, in the order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentTopMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
                (ConstraintLayout) bindings[0]);
        // Clears the tags from all six mapped views before setRootTag tags the root with this
        // binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through the typed setters; the generic id path accepts none.
        return false;
    }

    @Override
    public void setPickerItem(@Nullable MomentStyle pickerItem) {
        this.pickerItem = pickerItem;
        // A whole invalidate rather than a separate bit means any style change reapplies the tint
        // to all five images.
        invalidateAll();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.index = index;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no style set, the images keep their current tint. The dirty bit is already cleared,
        // so no rebind stays pending.
        if (pickerItem == null) {
            return;
        }
        for (ImageView image : new ImageView[]{imageOne, imageTwo, imageThree, imageFour, imageFive}) {
            MomentBindingAdaptersKtKt.setImageTint(image, pickerItem.getButtonColor());
        }
    }
}
