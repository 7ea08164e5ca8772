/*
 * Abstract data-binding base for the include_layout_account_login_password layout. It holds the
 * inflated password TextView and three bindable values: a text string, a hint string and a
 * MutableLiveData string. A concrete subclass writes these values through the abstract setters,
 * and the getters return whatever it stored, which is null until then. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, so callers
 * get whichever subclass the binding component builds for it.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.briverex.ticker.R;

public abstract class AccountLoginPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView passwordInput;

    /**
     * text, hint and liveText are protected so that a subclass's setters can store into them; the
     * getters below return these fields directly.
     */
    @Bindable
    protected String text;
    @Bindable
    protected String hint;
    @Bindable
    protected MutableLiveData<String> liveText;

    protected AccountLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,TextView passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordInput = passwordInput;

    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    public abstract void setHint(@Nullable String hint);

    @Nullable
    public String getHint() {
        return hint;
    }

    /**
     * The value is the observable holder for the text, not a hint string. Whatever the subclass
     * stores here becomes getLiveText's result.
     */
    public abstract void setLiveText(@Nullable MutableLiveData<String> hint);

    @Nullable
    public MutableLiveData<String> getLiveText() {
        return liveText;
    }


    @NonNull
    public static AccountLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // The parent is null and attachToRoot is false, so the inflated view comes back detached
        // and the caller must add it to a container.
        return ViewDataBinding.<AccountLoginPasswordBinding>inflateInternal(inflater, R.layout.include_layout_account_login_password, null, false,
            unused);
    }

    @NonNull
    public static AccountLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        return ViewDataBinding.<AccountLoginPasswordBinding>inflateInternal(inflater, R.layout.include_layout_account_login_password, root, attachToRoot,
            unused);
    }

    public static AccountLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountLoginPasswordBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast assumes the view was inflated from include_layout_account_login_password. The
        // library's bind returns a general ViewDataBinding.
        return (AccountLoginPasswordBinding) bind(unused, view, R.layout.include_layout_account_login_password);
    }
}
