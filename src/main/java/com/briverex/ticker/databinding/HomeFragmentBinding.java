/*
 * Binds the home list layout: a NestedScrollView whose inner LinearLayout hosts a welcome card and
 * an import-from-contacts card as included bindings. It also maps the header, avatar, nickname,
 * date, tag, search, sort and RecyclerView views by id. No variables are declared, so
 * executeBindings only clears its flags and then runs both cards' bindings. Invalidation,
 * pending-binding checks and the lifecycle owner are passed on to both cards. A whole-object
 * change on either card sets a dirty bit, which schedules a rebind.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;

public class HomeFragmentBinding extends MomentListBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Fourteen slots: slot 1 hosts the two cards, which fill slots 2 and 3, and views found by
        // id fill slots 4 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"item_welcome_card", "item_import_from_contacts_card"},
            new int[] {2, 3},
            new int[] {R.layout.item_welcome_card, R.layout.item_import_from_contacts_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlt_header, 4);
        sViewsWithIds.put(com.example.countdown.R.id.iv_avatar, 5);
        sViewsWithIds.put(com.example.countdown.R.id.tv_nick, 6);
        sViewsWithIds.put(com.example.countdown.R.id.tv_home_date, 7);
        sViewsWithIds.put(com.example.countdown.R.id.ll_tags, 8);
        sViewsWithIds.put(com.example.countdown.R.id.tv_tags, 9);
        sViewsWithIds.put(com.example.countdown.R.id.iv_tags, 10);
        sViewsWithIds.put(com.example.countdown.R.id.btn_search, 11);
        sViewsWithIds.put(com.example.countdown.R.id.btn_sort, 12);
        sViewsWithIds.put(com.example.countdown.R.id.recycler_view, 13);
    }

    /**
     * 0x1 marks the welcome card, 0x2 the import card and 0x4 a full invalidation. The starting -1
     * keeps every bit set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, one per card. As the casts in onFieldChange show,
        // emptyLayout holds the welcome card and headerLayout holds the import card.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.briverex.ticker.databinding.ItemImportFromContactsCardBinding) bindings[3]
            , (com.briverex.ticker.databinding.ItemWelcomeCardBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Links both cards to this binding as their container.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.emptyLayout);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No mask is ever tested against these bits, so any nonzero value just marks work
                // as pending.
                mDirtyFlags = 0x4L;
        }
        emptyLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags come first; otherwise the result is true as soon as either card has unapplied
        // changes.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both cards observe on the same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is emptyLayout and slot 1 is headerLayout. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.briverex.ticker.databinding.ItemWelcomeCardBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.briverex.ticker.databinding.ItemImportFromContactsCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.briverex.ticker.databinding.ItemWelcomeCardBinding EmptyLayout, int fieldId) {
        // Only field id 0 marks the card dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.briverex.ticker.databinding.ItemImportFromContactsCardBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed without being read, because no bit selects any work in this
            // layout.
            mDirtyFlags = 0;
        }
        // The cards run their own bindings in the same order in which they are invalidated.
        executeBindingsOn(emptyLayout);
        executeBindingsOn(headerLayout);
    }
}
