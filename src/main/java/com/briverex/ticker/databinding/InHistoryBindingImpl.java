/*
 * Fills in the views of ActivityTodayInHistoryBinding from an InHistoryViewModel. A
 * LiveData<Boolean> from viewModel.getData() switches between a ProgressBar and the history list,
 * and tapping the image finishes the top activity. setViewModel sets a dirty bit and requests a
 * rebind. executeBindings later copies and clears all bits under the lock, re-registers the
 * LiveData and updates only the views whose bits were set. A change to the LiveData value arrives
 * through onFieldChange, which sets its own bit, so the same executeBindings path runs again.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.binding.MomentBindingAdaptersKtKt;

import com.briverex.ticker.R;

public class InHistoryBindingImpl extends ActivityTodayInHistoryBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.tv_title to index 5 of the array that mapBindings fills. That slot becomes the
     * TextView passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ProgressBar from index 4, kept here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public InHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 is used because the constructor below reads indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the LiveData registered under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings locates these views through their tags. Clearing the tags afterwards leaves
        // View.getTag free for other use.
        this.container.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.historyList.setTag(null);
        // Stores this binding on the root view, so a later bind(view) returns this same instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // Sets the 0x4 bit, so the first executeBindings also applies window insets and the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do. The read is locked
            // because every writer of mDirtyFlags holds the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it in. executeBindings tests 0x7, which includes 0x4,
            // so a full invalidate also refreshes the views driven by the LiveData.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration(0, ...).
                return onChangeData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Data, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Any other id is ignored and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id of the viewModel variable, the same number setViewModel passes to
        // notifyPropertyChanged. Any other id makes the method return false.
        if (58 == variableId) {
            setViewModel((com.briverex.ticker.ui.inhistory.InHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.inhistory.InHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the viewModel bit. requestRebind defers the real view update to
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A bit set while this pass runs therefore
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.ui.inhistory.InHistoryViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataGet = null;
        boolean dataGetUnboxData = false;
        boolean dataGetUnboxDataRootGet = false;

        // 0x7 covers the data, viewModel and initial bits, and any of them triggers a re-read of
        // the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            if(viewModel != null) {
                // read viewModel.getData()
                dataGet = viewModel.getData();
            }
            // Runs even when dataGet is null, which drops the observer on any earlier LiveData.
            // With a new LiveData it starts observing, so later values reach onChangeData.
            updateLiveDataRegistration(0, dataGet);


            if (dataGet != null) {
                // read ((viewModel.getData()).getValue())
                dataGetUnboxData = ViewDataBinding.safeUnbox(dataGet.getValue());
            }


            // read (!((viewModel.getData()).getValue()))
            dataGetUnboxDataRootGet = ViewDataBinding.safeUnbox(!dataGetUnboxData);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, that is after invalidateAll. Insets and the listener
            // are therefore not re-applied on every data change.
            com.briverex.ticker.util.ext.ViewExtKt.applyPaddingSystemWindowInsets(this.container, false, true, false, false);
            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            MomentBindingAdaptersKtKt.setShowOrGone(this.mboundView4, dataGetUnboxData);
            MomentBindingAdaptersKtKt.setShowOrGone(this.historyList, dataGetUnboxDataRootGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // The check covers the case where no activity is on top, in which case the click does
        // nothing.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
