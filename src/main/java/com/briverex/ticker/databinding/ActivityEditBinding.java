/*
 * Binds the label-edit screen: a root ConstraintLayout holding an included title bar and a
 * ComposeView. The constructor maps three views from the inflated tree and registers the included
 * title binding. It then calls invalidateAll, which sets flag 0x2 and asks for a rebind. The later
 * executeBindings pass reads the label_edit string and hands it to the title bar. A change
 * reported by the title binding sets flag 0x1, which executeBindings does not test, so that change
 * only re-runs the title's own pending work through executeBindingsOn.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;

public class ActivityEditBinding extends ActivityLabelEditBinding {

    /**
     * Describes the include inside the view at index 0. Its binding goes into bindings[1] and is
     * built from R.layout.layout_activity_title. The size 3 matches the view count passed to
     * mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found by resource id instead of by binding tag. compose_view lands in bindings[2], the
     * slot the private constructor casts to ComposeView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_activity_title"}, new int[]{1}, new int[]{R.layout.layout_activity_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 2);
    }

    /**
     * Dirty bits: 0x1 marks a change reported by the included title binding, and 0x2 marks a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ActivityEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange treats local field 0 as the
        // title binding.
        super(bindingComponent, root, 1
                , (ComposeView) bindings[2]
                , (LayoutActivityTitleBinding) bindings[1]
        );
        // Makes the included title binding part of this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the plain tag free once
        // mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Also marks the included title binding fully dirty, so both bindings are recomputed on
        // the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the same lock the setters use; if they are clear, the
            // answer still depends on the included title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored here; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title binding observes with the same lifecycle as
        // this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onTitleChanged(LayoutActivityTitleBinding Title, int fieldId) {
        // Only field id 0 of the title binding sets bit 0x1; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((LayoutActivityTitleBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rootGetResourcesGet = null;
        // Only a full invalidation refreshes the title text. For example, after a title change
        // alone the flags are 0x1, 0x1 & 0x2 is 0, and both the resource read and setTitleValue
        // are skipped.
        if ((dirtyFlags & 0x2L) != 0) {

                    // read root.getResources().getString(R.string.label_edit)
                    rootGetResourcesGet = getRoot().getResources().getString(R.string.label_edit);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            toolbar.setTitleValue(rootGetResourcesGet);
        }
        // Runs the included binding's pending work after its title value was set above, so the new
        // text reaches its views in this same pass.
        executeBindingsOn(toolbar);
    }
}
