/*
 * Binds a layout made of a RelativeLayout container and a label text view, and it has no variables
 * to bind. Construction maps the root and the tv_preview view into a two-slot array, passes both
 * to the parent binding, then marks everything dirty. executeBindings only clears that dirty flag,
 * so hasPendingBindings turns false after the first pass and no view is written here.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lid.lib.LabelTextView;
import com.briverex.ticker.R;

public class LabelPreviewBinding extends FontItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * single bit 1.
     */
    private long dirtyFlagsLabel = -1L;

    public LabelPreviewBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, viewIds));
    }

    private LabelPreviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (RelativeLayout) objects[0], (LabelTextView) objects[1]);
        // Clears the tag left on the container once it has been mapped, before setRootTag ties the
        // root view to this binding.
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlagsLabel != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlagsLabel = 1L;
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
            this.dirtyFlagsLabel = 0L;
        }
    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 1 of the mapped array is the tv_preview label; slot 0 is the root and needs no
        // entry.
        viewIds.put(R.id.tv_preview, 1);
    }
}
