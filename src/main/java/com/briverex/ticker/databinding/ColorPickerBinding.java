/*
 * Binds one alpha-settings row: an ImageView preview, a TextView title and an AlphaSeekBar.
 * setHexColor and setPreviewDrawable store their value in the superclass field, set one dirty bit,
 * notify observers and request a rebind. executeBindings then writes only the views whose bits are
 * set. setVariable routes ids 49 and 19 to those two setters; the seek bar is only mapped and is
 * never written here.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rtugeek.android.colorseekbar.AlphaSeekBar;
import com.briverex.ticker.R;

public class ColorPickerBinding extends ItemSettingsAlphaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only alphaSeekBar is found by id, into bindings[3]. Slots 1 and 2 are filled by mapBindings
     * from the layout's tagged views, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alphaSeekBar, 3);
    }

    /**
     * Dirty bits: 0x1 for hexColor, 0x2 for previewDrawable and 0x4 for a full invalidation; -1
     * sets them all until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ColorPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to route and always returns
        // false.
        super(bindingComponent, root, 0
                , (AlphaSeekBar) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the mapping tags on the two bound views and the root once they have been picked
        // up.
        this.previewImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 49 and 19 return false, telling the caller that this binding does not own
        // that variable.
        if (49 == variableId) {
            setHexColor((String) variable);
        } else if (19 == variableId) {
            setPreviewDrawable((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreviewDrawable(@Nullable Drawable PreviewDrawable) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // drawable.
        this.previewDrawable = PreviewDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 19 changed, then schedules the view
        // update.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHexColor(@Nullable String HexColor) {
        this.hexColor = HexColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter called while views are being written
            // marks a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hexColorJava_lang_StringHexColor = hexColor;
        android.graphics.drawable.Drawable previewDrawablePreviewDrawable = previewDrawable;

        // Mask 0x6 is the drawable bit plus the full bit. For example, after setHexColor alone the
        // flags are 0x1, 0x1 & 0x6 is 0, so the image is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, previewDrawablePreviewDrawable);
        }
        // Mask 0x5 is the hex bit plus the full bit. In the same example, 0x1 & 0x5 is 1, so only
        // the title text is rewritten, including with null if hexColor is null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hexColorJava_lang_StringHexColor);
        }
    }
}
