/*
 * Binds the password-update screen: three included account-password rows, a title view and an
 * icon, driven by a PasswordUpdateViewModel that exposes three MutableLiveData strings. Setting
 * the model, or any change on an observed LiveData, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of the bits and clears them, re-registers and reads
 * only the LiveData whose bits are set, and hands those LiveData to the rows. A full invalidation
 * also applies window-inset padding, string resources and two click callbacks, which come back
 * through onClick by source id. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to all three rows.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.R;

public class ActivityUpdatePasswordBinding extends UpdatePasswordBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickListener {
    
    /**
     * Nine binding slots in total. The view in slot 3 hosts three copies of
     * include_layout_account_password, which land in slots 5, 6 and 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only tv_title is found by id; it takes slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new java.lang.String[] {"include_layout_account_password", "include_layout_account_password", "include_layout_account_password"},
            new int[] {5, 6, 7},
            new int[] {R.layout.include_layout_account_password, R.layout.include_layout_account_password, R.layout.include_layout_account_password});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
    }

    /**
     * Pending-work bits: 0x1, 0x4 and 0x10 are the old, confirm and new password LiveData; 0x2,
     * 0x8 and 0x20 are the three rows; 0x40 is the view model; 0x80 is a full invalidation. It
     * starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    
    @NonNull
    private final android.widget.LinearLayout accountContainer;
    
    @NonNull
    private final android.widget.LinearLayout passwordContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated tree once and returns the nine views and included bindings,
     * indexed by the slots declared in sIncludes and sViewsWithIds.
     */
    public ActivityUpdatePasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatePasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching the six cases handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.briverex.ticker.databinding.IncludeAccountPasswordBinding) bindings[7]
            , (com.briverex.ticker.databinding.IncludeAccountPasswordBinding) bindings[6]
            , (com.briverex.ticker.databinding.IncludeAccountPasswordBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Links each included row to this binding as its container.
        setContainedBinding(this.oldPasswordField);
        setContainedBinding(this.newPasswordField);
        setContainedBinding(this.confirmPasswordField);
        this.visibilityIcon.setTag(null);
        this.accountContainer = (android.widget.LinearLayout) bindings[0];
        this.accountContainer.setTag(null);
        this.passwordContainer = (android.widget.LinearLayout) bindings[3];
        this.passwordContainer.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        // Source id 2 is attached to titleView and submits the update in onClick. Source id 1 is
        // attached to visibilityIcon and finishes the top activity.
        mCallback4 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // Leaves only the 0x80 bit set, so the first executeBindings reads all three LiveData and
        // installs resources and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x80 is inside every mask that executeBindings tests,
        // so it already covers all other bits.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each row is invalidated as well, because its own bindings run separately through
        // executeBindingsOn.
        confirmPasswordField.invalidateAll();
        newPasswordField.invalidateAll();
        oldPasswordField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock the writers use. Only when they are clear are
        // the rows asked in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (confirmPasswordField.hasPendingBindings()) {
            return true;
        }
        if (newPasswordField.hasPendingBindings()) {
            return true;
        }
        if (oldPasswordField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 58 is the only variable this layout declares. Any other id changes nothing and
        // returns false. A value that is not a PasswordUpdateViewModel fails the cast with a
        // ClassCastException.
        if (58 == variableId) {
            setViewModel((com.briverex.ticker.ui.account.update.PasswordUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.account.update.PasswordUpdateViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model. A null model makes all three LiveData come back null and drops their observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 lies inside the masks 0xc1, 0xc4 and 0xd0. For example, 0x40 & 0xc1 = 0x40, so
            // all three LiveData are read again and observed again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included rows observe LiveData on the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        confirmPasswordField.setLifecycleOwner(lifecycleOwner);
        newPasswordField.setLifecycleOwner(lifecycleOwner);
        oldPasswordField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0, 2 and 4 come from updateLiveDataRegistration in
        // executeBindings, and 1, 3 and 5 stand for the included rows. A true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConfirmPasswordField((com.briverex.ticker.databinding.IncludeAccountPasswordBinding) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNewPasswordField((com.briverex.ticker.databinding.IncludeAccountPasswordBinding) object, fieldId);
            case 4 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOldPasswordField((com.briverex.ticker.databinding.IncludeAccountPasswordBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The six handlers below share one shape: field id 0 ORs that handler's own bit into
     * mDirtyFlags and returns true; any other id returns false with no change.
     */
    private boolean onChangeViewModelOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2, like 0x8 and 0x20, matches no mask in executeBindings, so a row change only leads to
     * that row's own bindings running through executeBindingsOn.
     */
    private boolean onChangeConfirmPasswordField(com.briverex.ticker.databinding.IncludeAccountPasswordBinding ConfirmPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewPasswordField(com.briverex.ticker.databinding.IncludeAccountPasswordBinding NewPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOldPasswordField(com.briverex.ticker.databinding.IncludeAccountPasswordBinding OldPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
        java.lang.String viewModelOldPasswordGetValue = null;
        com.briverex.ticker.ui.account.update.PasswordUpdateViewModel viewModel = this.viewModel;
        java.lang.String viewModelNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;

        // 0xd5 is the union of the three LiveData masks below. Each mask joins its own LiveData
        // bit with 0x40 and 0x80.
        if ((dirtyFlags & 0xd5L) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1, so the old password is read again after a full
            // invalidation, a new model, or a change on that LiveData.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        viewModelOldPassword = viewModel.getOld();
                    }
                    // Points observer slot 0 at the current LiveData, or clears the slot when the
                    // LiveData is null, so later changes reach onChangeViewModelOldPassword.
                    updateLiveDataRegistration(0, viewModelOldPassword);


                    if (viewModelOldPassword != null) {
                        // read viewModel.oldPassword.getValue()
                        viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                    }
            }
            // 0xc4 = 0x80 | 0x40 | 0x4 selects the confirm password, taken from getPassword2 and
            // observed in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getPassword2();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10 selects the new password, taken from getPassword and
            // observed in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(4, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x80, so the inset padding, the six strings and both listeners
        // are applied once per full invalidation, not on every LiveData change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.briverex.ticker.util.ext.ViewExtKt.applyPaddingSystemWindowInsets(this.rootLayout, false, true, false, false);
            this.titleView.setOnClickListener(mCallback3);
            this.oldPasswordField.setPassword(getRoot().getResources().getString(R.string.confirm_password));
            this.oldPasswordField.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
            this.newPasswordField.setPassword(getRoot().getResources().getString(R.string.new_password));
            this.newPasswordField.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
            this.confirmPasswordField.setPassword(getRoot().getResources().getString(R.string.old_password));
            this.confirmPasswordField.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
            this.visibilityIcon.setOnClickListener(mCallback4);
        }
        // Each row gets the LiveData object itself, which is null when no model is set. A row
        // whose mask did not match keeps the status it was given before.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.oldPasswordField.setStatus(viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.newPasswordField.setStatus(viewModelNewPassword);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.confirmPasswordField.setStatus(viewModelOldPassword);
        }
        // The rows run their own pending bindings after this layout has pushed new values into
        // them.
        executeBindingsOn(confirmPasswordField);
        executeBindingsOn(newPasswordField);
        executeBindingsOn(oldPasswordField);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each ClickCallback was built with in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briverex.ticker.ui.account.update.PasswordUpdateViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is copied to a local and null-checked, so a click before setViewModel
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submitPasswordUpdate();
                }
                break;
            }
            case 1: {
                // Finishes whichever activity ActivityUtils reports as the top one; if none is
                // reported, nothing happens.
                com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                }
                break;
            }
        }
    }
}
