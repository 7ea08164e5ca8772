/*
 * Concrete binding for the register screen that feeds a RegisterViewModel's LiveData into four
 * included sub-bindings and wires two click callbacks. setViewModel and the onChange handlers
 * reached through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits under the lock, re-reads only the LiveData whose bits are set,
 * re-registers their observers and pushes the results into the includes. Bit 0x400 marks a new
 * model and 0x800 the one-time setup, and both appear in every LiveData mask. hasPendingBindings,
 * invalidateAll and setLifecycleOwner also fan out to the four includes.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.register.RegisterViewModel;
import com.briverex.ticker.util.ext.ViewExtKt;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.briverex.ticker.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        // Ten bound slots in all; slot 3 (footerLayout) hosts four includes at slots 5 to 8, two
        // of which use the same password layout.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(3,
                new String[]{"include_layout_account_input", "include_layout_account_input_code", "include_layout_account_password", "include_layout_account_password"},
                new int[]{5, 6, 7, 8},
                new int[]{R.layout.include_layout_account_input, R.layout.include_layout_account_input_code, R.layout.include_layout_account_password, R.layout.include_layout_account_password});
        SPARSE_INT_ARRAY = new SparseIntArray();
        // tv_title has no expression but is still collected, at slot 9, so the base class receives
        // it as a view reference.
        SPARSE_INT_ARRAY.put(R.id.tv_title, 9);
    }

    // one bit per observed field and variable, 0x800 forces a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout2;
    @NonNull
    private final LinearLayout footerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 10 entries indexed as the static
        // block set up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_INT_ARRAY));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries go to the base constructor in its parameter order; slots 0 and 3 are kept
        // here as rootLayout2 and footerLayout.
        super(bindingComponent, root, 10
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (IncludeLayoutAccountInputCodeBinding) bindings[6]
                , (IncludeAccountPasswordBinding) bindings[8]
                , (IncludeAccountPasswordBinding) bindings[7]
                , (AccountInputBinding) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (TextView) bindings[9]
        );
        // Clearing the tags removes the layout's binding markers from the views;
        // setContainedBinding ties each include to this binding so their rebinds are scheduled
        // through it.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setContainedBinding(this.phoneLayout);
        setContainedBinding(this.passwordLayout);
        setContainedBinding(this.codeLayout);
        setContainedBinding(this.submitButton);
        this.logoView.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.clickListener1 = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        this.clickListener2 = new com.briverex.ticker.generated.callback.ClickCallback(this, 2);
        // Bit 0x800 is part of every mask tested in executeBindings, so the first pass does the
        // full setup and reads all six LiveData.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock every writer uses; the includes are checked
        // afterwards, outside it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        if (phoneLayout.hasPendingBindings()) {
            return true;
        }
        if (codeLayout.hasPendingBindings()) {
            return true;
        }
        if (passwordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits without loss, since 0x800
            // alone makes executeBindings refresh everything.
            mDirtyFlags = 0x800L;
        }
        // Each include is invalidated too, so its own first pass also rebinds everything.
        submitButton.invalidateAll();
        phoneLayout.invalidateAll();
        codeLayout.invalidateAll();
        passwordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the observer slot passed to updateLiveDataRegistration. Example: when the
        // LiveData registered in slot 2 changes, onChangeValue sets 0x4. 0x4 & 0xc04 is nonzero,
        // so executeBindings re-fetches getPassword and calls codeLayout.setStatus.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeAgree((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeValue((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeError((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeAccountInputCode((IncludeLayoutAccountInputCodeBinding) object, fieldId);
            case 6:
                return onChangeHint((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangePassword((IncludeAccountPasswordBinding) object, fieldId);
            case 8:
                return onChangeAccountInput((AccountInputBinding) object, fieldId);
            case 9:
                return onChangePasswordHint((IncludeAccountPasswordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountInputCode(IncludeLayoutAccountInputCodeBinding accountInputCode, int fieldId) {
        // Changes arrive with BR._all. Any other field id is ignored, and returning false tells
        // the base class no rebind is needed.
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordHint(IncludeAccountPasswordBinding passwordHint, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePassword(IncludeAccountPasswordBinding password, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountInput(AccountInputBinding accountInput, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAgree(MutableLiveData<Boolean> agree, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValue(MutableLiveData<String> value, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(MutableLiveData<String> hint, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(MutableLiveData<String> error, int fieldId) {
        if (fieldId == com.briverex.ticker.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding gives each include's observers the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        submitButton.setLifecycleOwner(lifecycleOwner);
        phoneLayout.setLifecycleOwner(lifecycleOwner);
        codeLayout.setLifecycleOwner(lifecycleOwner);
        passwordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id setViewModel itself announces through notifyPropertyChanged. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (58 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Because 0x400 is in every LiveData mask, a new model makes executeBindings fetch and
            // register all six LiveData again, replacing observers on the previous model's
            // objects.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing together means a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnTextGetValue = null;
        com.briverex.ticker.ui.account.register.RegisterViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelEnableGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnable = null;
        java.lang.String viewModelPassword2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBtnText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword2 = null;

        // 0xc5f is the union of the six LiveData bits (0x1, 0x2, 0x4, 0x8, 0x10, 0x40) with 0x400
        // and 0x800; when none is set, no LiveData is read.
        if ((dirtyFlags & 0xc5fL) != 0) {
            // Example: a btnText change sets 0x1, and 0x1 & 0xc01 is nonzero, so only this block
            // and the matching setCodeLiveData call below run.
            if ((dirtyFlags & 0xc01L) != 0) {
                // With a null view model the LiveData stays null, so slot 0 is registered with
                // null and null is passed on to the include.
                if (viewModel != null) {
                    viewModelBtnText = viewModel.getBtnText();
                }
                updateLiveDataRegistration(0, viewModelBtnText);
                if (viewModelBtnText != null) {
                    viewModelBtnTextGetValue = viewModelBtnText.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    viewModelEnable = viewModel.getEnable();
                }
                updateLiveDataRegistration(1, viewModelEnable);
                if (viewModelEnable != null) {
                    viewModelEnableGetValue = viewModelEnable.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(3, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    viewModelPassword2 = viewModel.getPassword2();
                }
                updateLiveDataRegistration(6, viewModelPassword2);
                if (viewModelPassword2 != null) {
                    viewModelPassword2GetValue = viewModelPassword2.getValue();
                }
            }
        }
        // Runs only on a pass that follows invalidateAll. It applies window-inset padding to
        // rootLayout, attaches both click callbacks and gives the includes their fixed resource
        // strings.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewExtKt.applyPaddingSystemWindowInsets(this.rootLayout, false, true, false, false);
            this.titleView.setOnClickListener(this.clickListener2);
            this.phoneLayout.setInputHint(getRoot().getResources().getString(R.string.verify_code));
            this.phoneLayout.setInputValue(getRoot().getResources().getString(R.string.enter_verify_code));
            this.passwordLayout.setPassword(getRoot().getResources().getString(R.string.confirm_password));
            this.passwordLayout.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
            this.codeLayout.setPassword(getRoot().getResources().getString(R.string.password));
            this.codeLayout.setAccount(getRoot().getResources().getString(R.string.hint_enter_password));
            this.submitButton.setHint(getRoot().getResources().getString(R.string.phone));
            this.submitButton.setTitle(getRoot().getResources().getString(R.string.phone));
            this.logoView.setOnClickListener(this.clickListener1);
        }
        // Each include receives the LiveData object itself rather than its current value, and only
        // when its own bit, 0x400 or 0x800 is set.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.phoneLayout.setErrorLiveData(viewModelCode);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.phoneLayout.setCodeLiveData(viewModelBtnText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.phoneLayout.setLoadingLiveData(viewModelEnable);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.passwordLayout.setStatus(viewModelPassword2);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.codeLayout.setStatus(viewModelPassword);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.submitButton.setErrorText(viewModelPhone);
        }
        // The includes run last, so their pass uses the values set on them just above.
        executeBindingsOn(submitButton);
        executeBindingsOn(phoneLayout);
        executeBindingsOn(codeLayout);
        executeBindingsOn(passwordLayout);
    }

    @Override
    public final void onClick(int _inverseBindingId, android.view.View callbackArg_0) {
        // The id is the one given to each ClickCallback in the constructor.
        switch (_inverseBindingId) {
            case 1: {
                // Case 1 finishes whichever activity ActivityUtils reports as topmost, doing
                // nothing if it reports none.
                com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() != null) {
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                }
                break;
            }
            case 2: {
                // The field is read once into a local so the null check and the register2 call use
                // the same instance; with no model the click does nothing.
                com.briverex.ticker.ui.account.register.RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.register2();
                }
                break;
            }
        }
    }
}
