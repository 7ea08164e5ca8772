/*
 * Exposes the four text views of the item_today_in_history layout (date, title, content and
 * source) as final fields, so a caller can set their text without looking them up. An instance
 * comes from an inflate overload, which builds the layout, or from bind, which wraps a view
 * already built from it. Every overload ends in ViewDataBinding with
 * R.layout.item_today_in_history and a cast to this type. No bindable variable is declared;
 * callers set the text through the fields.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class TodayInHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView sourceText;

    /**
     * The four resolved text views are stored as is, and the remaining arguments are forwarded to
     * ViewDataBinding.
     */
    protected TodayInHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, TextView titleText, TextView contentText, TextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.sourceText = sourceText;
    }

    @NonNull
    public static TodayInHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TodayInHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the row comes back detached and the layout
        // params declared on its root are dropped. The caller adds it to a container itself.
        return (TodayInHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_today_in_history, (ViewGroup)null, false, component);
    }

    @NonNull
    public static TodayInHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TodayInHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TodayInHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_today_in_history, root, attachToRoot, component);
    }

    public static TodayInHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TodayInHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating. The layout id tells ViewDataBinding which
        // binding to create for that view.
        return (TodayInHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.item_today_in_history);
    }
}
