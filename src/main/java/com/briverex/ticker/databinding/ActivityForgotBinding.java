/*
 * Holds typed references to the views of the activity_forgot layout and its included sub-layouts,
 * along with the ForgotViewModel the layout works against. A caller gets an instance in one of two
 * ways: an inflate overload builds the view tree, or bind wraps a view that was already inflated.
 * Every path ends in ViewDataBinding with R.layout.activity_forgot and casts the result to this
 * type. The model is handed over through setViewModel, which the concrete subclass implements, and
 * getViewModel reads the viewModel field back.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.forgot.ForgotViewModel;

public abstract class ActivityForgotBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final IncludeLayoutAccountInputCodeBinding phoneInput;
    @NonNull
    public final IncludeAccountPasswordBinding codeInput;
    @NonNull
    public final IncludeAccountPasswordBinding confirmCodeInput;
    @NonNull
    public final AccountInputBinding submitButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView hintText;
    /**
     * getViewModel returns null until something assigns this field, so callers must handle a null
     * model.
     */
    @Bindable
    protected ForgotViewModel viewModel;

    /**
     * The constructor stores the eight resolved views unchanged in final fields, so each field
     * keeps pointing at the same view for this binding's life. The first three arguments go
     * untouched to ViewDataBinding.
     */
    protected ActivityForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, TextView titleText,
            IncludeLayoutAccountInputCodeBinding phoneInput,
            IncludeAccountPasswordBinding codeInput,
            IncludeAccountPasswordBinding confirmCodeInput,
            AccountInputBinding submitButton, ImageView logo, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.confirmCodeInput = confirmCodeInput;
        this.submitButton = submitButton;
        this.logo = logo;
        this.hintText = hintText;
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the tree detached, and layout params
        // declared on the layout's root are not applied. The caller adds getRoot() to a container
        // itself.
        return (ActivityForgotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, (ViewGroup)null, false, component);
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityForgotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, root, attachToRoot, component);
    }

    public static ActivityForgotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgotBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityForgotBinding)ViewDataBinding.bind(component, view, R.layout.activity_forgot);
    }

    @Nullable
    public ForgotViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable ForgotViewModel viewModel);
}
