/*
 * Exposes the delete button, date text and title text of the item_foucus_history layout, and
 * provides static inflate and bind factories for it. The overloads without a component add
 * DataBindingUtil's default one and forward, so every path ends in inflateInternal or bind with
 * that layout id. The class declares no variables, so a subclass only has to map the three views.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemFoucusHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views are resolved before this runs; the constructor only keeps them as public final
     * fields after the base class takes the root and the count of observed local fields.
     */
    protected ItemFoucusHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnDelete, TextView tvDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return ViewDataBinding.<ItemFoucusHistoryBinding>inflateInternal(inflater, R.layout.item_foucus_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemFoucusHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached to anything.
        return ViewDataBinding.<ItemFoucusHistoryBinding>inflateInternal(inflater, R.layout.item_foucus_history, null, false, component);
    }

    public static ItemFoucusHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFoucusHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_foucus_history.
        return (ItemFoucusHistoryBinding)bind(component, view, R.layout.item_foucus_history);
    }
}
