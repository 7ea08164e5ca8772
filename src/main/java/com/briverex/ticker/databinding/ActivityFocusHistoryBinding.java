/*
 * Declares the view handles and the bindable item for the activity_foucus_history layout, and
 * offers static factories that inflate that layout or bind an already inflated view; a concrete
 * subclass supplies setItem. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * reach ViewDataBinding's inflateInternal or bind with the layout id. Callers read the four final
 * view fields directly once a factory returns.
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
import androidx.recyclerview.widget.RecyclerView;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.account.forgot.ForgotViewModel;

public abstract class ActivityFocusHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView emptyText;
    /**
     * Read by getItem and written through setItem, which is left abstract here for the concrete
     * binding to implement.
     */
    @Bindable
    protected ForgotViewModel item;

    /**
     * The views arrive already resolved from the layout, so the constructor only stores them after
     * the base class records the root and the number of observed local fields.
     */
    protected ActivityFocusHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, ImageView backButton,
            RecyclerView historyList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ActivityFocusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFocusHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFocusHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id into root, attaching only when attachToRoot is true, and
        // returns the binding object created for it.
        return ViewDataBinding.<ActivityFocusHistoryBinding>inflateInternal(inflater, R.layout.activity_foucus_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFocusHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a container itself.
        return ViewDataBinding.<ActivityFocusHistoryBinding>inflateInternal(inflater, R.layout.activity_foucus_history, null, false, component);
    }

    public static ActivityFocusHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFocusHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_foucus_history.
        return (ActivityFocusHistoryBinding)bind(component, view, R.layout.activity_foucus_history);
    }

    @Nullable
    public ForgotViewModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable ForgotViewModel item);
}
