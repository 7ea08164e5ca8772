/*
 * Binds a scrollable share-poster layout that has no bound variables. The constructor maps
 * thirteen slots: the root scroll view in slot 0 and twelve id-tagged views in slots 1 to 12. It
 * passes those twelve to the parent in the parent's argument order and keeps the root locally. The
 * dirty flag starts at -1, is set to 1 by invalidateAll and is cleared by executeBindings, which
 * writes nothing to the views, so hasPendingBindings only reports whether a pass has run since the
 * last invalidation.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.countdown.R;

public class SharePosterBinding extends ShareMomentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Root scroll view from slot 0; the parent constructor does not receive it, so this class
     * holds it.
     */
    @NonNull
    private final NestedScrollView scrollRoot;
    private long dirtyFlagsShare = -1L;

    public SharePosterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, includedLayouts, viewIds));
    }

    private SharePosterBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Arguments follow the parent's field order, not slot order. For example, the constraints
        // view from slot 6 comes first and the layout_share view from slot 1 comes sixth.
        super(dataBindingComponent, view, 0, (Constraints) objects[6], (View) objects[2], (ImageView) objects[11], (ImageView) objects[5], (ConstraintLayout) objects[4], (ConstraintLayout) objects[1], (TextView) objects[12], (TextView) objects[8], (TextView) objects[9], (TextView) objects[10], (TextView) objects[3], (TextView) objects[7]);
        this.scrollRoot = (NestedScrollView) objects[0];
        // Clears the root's tag after mapping, before setRootTag ties the root view to this
        // binding.
        this.scrollRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlagsShare != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules a pass; that pass only clears the bit again.
            this.dirtyFlagsShare = 1L;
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
            // Only the flag is cleared, because there are no expressions to evaluate.
            this.dirtyFlagsShare = 0L;
        }
    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the 13-slot array read by the constructor; slot
        // 0 is the root and has no entry.
        viewIds.put(R.id.layout_share, 1);
        viewIds.put(R.id.divider, 2);
        viewIds.put(com.briverex.ticker.R.id.tv_note, 3);
        viewIds.put(com.briverex.ticker.R.id.inner_card, 4);
        viewIds.put(com.briverex.ticker.R.id.img_moment, 5);
        viewIds.put(com.briverex.ticker.R.id.constraints2, 6);
        viewIds.put(com.briverex.ticker.R.id.tv_title, 7);
        viewIds.put(R.id.tv_date, 8);
        viewIds.put(com.briverex.ticker.R.id.tv_day_of_week, 9);
        viewIds.put(com.briverex.ticker.R.id.tv_days, 10);
        viewIds.put(com.briverex.ticker.R.id.img_logo, 11);
        viewIds.put(com.briverex.ticker.R.id.tv_app_name, 12);
    }
}
