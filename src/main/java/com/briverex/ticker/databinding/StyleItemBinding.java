/*
 * Binds a widget style preview row: an ImageView and a TextView filled from one
 * BaseLayoutStyleConfig. setStyleConfig stores the config, sets dirty bit 0x1, notifies observers
 * and requests a rebind. executeBindings reads the title and preview image from the config. It
 * writes both views together through TextViewBindingAdapter and
 * MomentBindingAdaptersKtKt.setImageResourceId.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.widget.base.BaseLayoutStyleConfig;

import ui.binding.MomentBindingAdaptersKtKt;

public class StyleItemBinding extends ItemWidgetPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id; mapBindings fills all three slots (root, icon and label) from
     * tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits: 0x1 for styleConfig and 0x2 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public StyleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StyleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the mapping tags on the icon, the root and the label after they have been picked
        // up.
        this.previewIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setStyleConfig((BaseLayoutStyleConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyleConfig(@Nullable BaseLayoutStyleConfig StyleConfig) {
        // Stores the config before flagging it, so the rebind reads the new object.
        this.styleConfig = StyleConfig;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults used when the config is null: no text and image resource 0.
        java.lang.String stringJava_lang_StringStyleConfigTitle = null;
        int stringGetPreviewImage = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local after the lock, so both views are written from the same config
        // object even if the setter runs again meanwhile.
        BaseLayoutStyleConfig styleConfig = this.styleConfig;

        // Mask 0x3 is the config bit plus the full bit, so a rebind after either one recomputes
        // both values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null config the defaults stay, so the label gets null text and
                // setImageResourceId receives 0.
                if (styleConfig != null) {
                    // read styleConfig.title
                    stringJava_lang_StringStyleConfigTitle = styleConfig.getTitle();
                    // read styleConfig.getPreviewImage()
                    stringGetPreviewImage = styleConfig.getPreviewImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Icon and label are always written together; there is no separate bit for each.
            MomentBindingAdaptersKtKt.setImageResourceId(this.previewIcon, stringGetPreviewImage);
            TextViewBindingAdapter.setText(this.previewLabel, stringJava_lang_StringStyleConfigTitle);
        }
    }
}
