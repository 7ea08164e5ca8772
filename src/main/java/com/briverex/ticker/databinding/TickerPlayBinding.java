/*
 * Shows the name of the Moment held by a view model's LiveData in a subtitle text view of a screen
 * layout. A binding pass follows viewModel, then getData(), then getValue(), then getName(), and
 * registers both the LiveData (slot 0) and the Moment (slot 1). Any change to the LiveData's value
 * or to the current Moment's properties therefore sets a dirty bit and triggers a fresh pass. Bit
 * 0x1 stands for a LiveData change, 0x2 for a whole-Moment change, 0x4 for a new view model, 0x8
 * for Moment property 31 and 0x10 for a full refresh.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;

public class TickerPlayBinding extends ActivityFocusDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 come from these ids. Slots 0 and 1 have no id entry and hold the two views
        // whose tags are cleared below.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.countdown_view, 5);
        sViewsWithIds.put(R.id.btn_switch, 6);
        sViewsWithIds.put(R.id.btn_play, 7);
        sViewsWithIds.put(R.id.btn_setting, 8);
        sViewsWithIds.put(R.id.btn_pause_or_play, 9);
        sViewsWithIds.put(R.id.btn_stop, 10);
        sViewsWithIds.put(R.id.group_un_start, 11);
        sViewsWithIds.put(R.id.group_start, 12);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public TickerPlayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TickerPlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: slot 0 for the LiveData and slot 1 for the Moment it
        // holds.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.contentFrame.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the mask 0x1f, so a full refresh reruns the whole
                // LiveData-to-name chain.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked, and it is correct only because slot 0 is registered with
                // the LiveData from getData().
                return onChangeVMData((androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment>) object, fieldId);
            case 1 :
                return onChangeVMDataMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMData(androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment> VMData, int fieldId) {
            // A LiveData value change arrives here with field id 0.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeVMDataMoment(com.briverex.ticker.bean.Moment VMDataMoment, int fieldId) {
            // Id 0 means the current Moment reported that all of its properties changed.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            else if (fieldId == 31) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.focus.FocusDetailViewModel ViewModel) {
        // The view model itself is not registered as observed. Only this setter, or a change
        // through its LiveData, causes a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.briverex.ticker.ui.focus.FocusDetailViewModel ViewModel = mViewModel;
        // viewModel.data.moment
        com.briverex.ticker.bean.Moment dataMoment = null;
        // viewModel.data
        androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment> data = null;
        // viewModel.data.moment.name
        java.lang.String dataMomentName = null;

        // The mask 0x1f covers all five bits, so any change rebuilds the chain. Example: the
        // LiveData gets a new Moment, onChangeVMData sets 0x1, and this pass reads the new value,
        // moves the slot 1 registration to it and sets its name.
        if ((dirtyFlags & 0x1fL) != 0) {


                // A null view model leaves data null. The registration below then drops the
                // previous LiveData, and the text is bound as null.
                if (ViewModel != null) {
                    // read viewModel.data
                    data = ViewModel.getData();
                }

                // Replaces any earlier LiveData observation in slot 0. The LiveData delivers
                // values to this binding only after a lifecycle owner is set on it.
                updateLiveDataRegistration(0, data);


                if (data != null) {
                    // read viewModel.data.getValue()
                    dataMoment = data.getValue();
                }
            // Re-registers slot 1 on each pass, so changes to the Moment that is now current are
            // observed and changes to a replaced one are no longer observed.
            updateRegistration(1, dataMoment);


                // If any link in the chain is null, dataMomentName stays null and setText receives
                // null.
                if (dataMoment != null) {
                    // read viewModel.data.moment.name
                    dataMomentName = dataMoment.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataMomentName);
        }
    }
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // Id 58 is the only variable accepted, and it is the same id setViewModel notifies. Any
        // other id returns false.
        if (58 == variableId) {
            setViewModel((com.briverex.ticker.ui.focus.FocusDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
