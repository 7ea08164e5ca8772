/*
 * Sets the colours of the function buttons and their container from the MomentStyle given to
 * setFunctionsViewModel. setFunctionsViewModel sets the 0x2 bit, notifies property 13 and requests
 * a rebind. executeBindings then copies and clears the bits under the lock. When 0x2 or the
 * initial 0x4 bit was set, it reads both colours from the style, gives every button the button
 * colour and tints the container with the background colour.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import ui.binding.MomentBindingAdaptersKtKt;

/**
 * Colours five function buttons and their container from the MomentStyle passed to
 * setFunctionsViewModel.
 */
public class ItemMomentFunctionsBindingImpl extends FragmentMomentFunctionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No includes and no id-only views, so mapBindings fills all six slots from the views the
     * layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMomentFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMomentFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots reach the superclass parameters out of order: slot 5 is the first button
        // argument and slot 0 is the container. The 1 is the single observed field, the Moment
        // under local id 0.
        super(bindingComponent, root, 1
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[5]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[2]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[3]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[1]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.funcCalender.setTag(null);
        this.funcFormat.setTag(null);
        this.funcNotification.setTag(null);
        this.funcPause.setTag(null);
        this.funcShortcut.setTag(null);
        this.buttonsContainer.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, which the 0x6 test in executeBindings includes. The first pass
        // therefore applies colours even if no style was set, and in that case both colours stay
        // 0.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the Moment. The object is cast without a type check.
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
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
        // 30 selects the moment and 13 the style. Any other id returns false, which tells the
        // caller this binding has no such variable.
        if (30 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else if (13 == variableId) {
            setFunctionsViewModel((com.briverex.ticker.ui.moment.MomentStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
        this.moment = Moment;
    }
    @Override
    public void setFunctionsViewModel(@Nullable com.briverex.ticker.ui.moment.MomentStyle FunctionHandler) {
        this.functionsViewModel = FunctionHandler;
        // 0x2 is the style bit. The id 13 passed to notifyPropertyChanged matches the one
        // setVariable checks.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a style set during this pass leaves a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.ui.moment.MomentStyle functionsViewModel = this.functionsViewModel;
        int functionsViewModelBackgroundColor = 0;
        int functionsViewModelButtonColor = 0;

        // 0x6 is the style bit plus the initial bit. A null style leaves both colours at their
        // default of 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (functionsViewModel != null) {
                    // read functionsViewModel.getBackgroundColor()
                    functionsViewModelBackgroundColor = functionsViewModel.getBackgroundColor();
                    // read functionsViewModel.getButtonColor()
                    functionsViewModelButtonColor = functionsViewModel.getButtonColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            MomentBindingAdaptersKtKt.setFunctionButtonColor(this.funcCalender, functionsViewModelButtonColor);
            MomentBindingAdaptersKtKt.setFunctionButtonColor(this.funcFormat, functionsViewModelButtonColor);
            MomentBindingAdaptersKtKt.setFunctionButtonColor(this.funcNotification, functionsViewModelButtonColor);
            MomentBindingAdaptersKtKt.setFunctionButtonColor(this.funcPause, functionsViewModelButtonColor);
            MomentBindingAdaptersKtKt.setFunctionButtonColor(this.funcShortcut, functionsViewModelButtonColor);
            // setBackgroundTintList exists only from API 21, so on older builds the container's
            // background is left unchanged.
            if (getBuildSdkInt() >= 21) {

                // Converters wraps the single int colour in a ColorStateList that uses that colour
                // in every state.
                this.buttonsContainer.setBackgroundTintList(Converters.convertColorToColorStateList(functionsViewModelBackgroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moment
        flag 1 (0x2L): functionsViewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
