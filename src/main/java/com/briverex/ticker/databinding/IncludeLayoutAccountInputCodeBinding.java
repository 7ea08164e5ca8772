/*
 * Describes a code-input section with three views and five bindable variables: three
 * MutableLiveData holders for the code, an error message and a loading flag, plus plain strings
 * for the hint and the input value. Each setter is abstract and is paired with a getter that
 * returns the same protected field. The static factories inflate or bind the
 * include_layout_account_input_code layout, delegating to the overload that takes a component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class IncludeLayoutAccountInputCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView titleText;

    /**
     * As LiveData, updates to this value reach the views only while a lifecycle owner is set on
     * the binding through setLifecycleOwner. Without one, only the value present at bind time is
     * shown.
     */
    @Bindable
    protected MutableLiveData<String> codeLiveData;

    @Bindable
    protected MutableLiveData<String> errorLiveData;

    /**
     * Boolean holder, so a null value inside it is possible in addition to a null holder.
     */
    @Bindable
    protected MutableLiveData<Boolean> loadingLiveData;

    /**
     * A plain String is not observed. Changing the hint on screen takes another call to
     * setInputHint.
     */
    @Bindable
    protected String inputHint;

    @Bindable
    protected String inputValue;

    /**
     * Only three views are referenced here. The remaining content is driven by the five variables
     * rather than by fields.
     */
    protected IncludeLayoutAccountInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionText, EditText inputEdit, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.inputEdit = inputEdit;
        this.titleText = titleText;
    }

    /**
     * Setters are declared in a different order from the getters, but each setter and getter pair
     * shares one protected field.
     */
    public abstract void setCodeLiveData(@Nullable MutableLiveData<String> codeLiveData);

    public abstract void setLoadingLiveData(@Nullable MutableLiveData<Boolean> loadingLiveData);

    public abstract void setInputHint(@Nullable String inputHint);

    /**
     * Replacing the value means calling this again, because a String variable raises no change
     * events of its own.
     */
    public abstract void setInputValue(@Nullable String inputValue);

    public abstract void setErrorLiveData(@Nullable MutableLiveData<String> errorLiveData);

    @Nullable
    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    @Nullable
    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    @Nullable
    public String getInputValue() {
        return inputValue;
    }

    @Nullable
    public String getInputHint() {
        return inputHint;
    }

    @Nullable
    public MutableLiveData<String> getCodeLiveData() {
        return codeLiveData;
    }

    /**
     * Falls through to the component overload with DataBindingUtil's default component.
     */
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with false only provides layout params. With true, the inflated section is
     * also added to the root.
     */
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflateAttach(inflater, root, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.briverex.ticker.R.layout.include_layout_account_input_code, root, attachToParent, component);
    }

    /**
     * Passes a null root and false, so the section's root view is returned detached.
     */
    @Deprecated
    @NonNull
    public static IncludeLayoutAccountInputCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.include_layout_account_input_code, null, false, component);
    }

    /**
     * The view must come from the account input code layout, since the result is cast to this
     * type.
     */
    public static IncludeLayoutAccountInputCodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLayoutAccountInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeLayoutAccountInputCodeBinding)bind(component, view, com.briverex.ticker.R.layout.include_layout_account_input_code);
    }
}
