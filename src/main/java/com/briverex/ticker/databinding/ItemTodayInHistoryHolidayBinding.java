/*
 * Holds the six views of the item_today_in_history_holiday layout and supplies static factories
 * that inflate it or bind an inflated view. No variables are declared, so a binding only gives
 * typed access to the root, the icon and four text views. The overloads without a component add
 * DataBindingUtil's default one and forward; each path ends in inflateInternal or bind with the
 * layout id.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public abstract class ItemTodayInHistoryHolidayBinding extends ViewDataBinding {
    /**
     * Kept here as a typed ConstraintLayout field; the base class separately receives the _root
     * view.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView tagText;

    protected ItemTodayInHistoryHolidayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout root, ImageView icon, TextView titleText,
            TextView dateText, TextView descriptionText, TextView tagText) {
        // The base class is given the root and the count of observed local fields before the views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
    }

    @NonNull
    public static ItemTodayInHistoryHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayInHistoryHolidayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTodayInHistoryHolidayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ItemTodayInHistoryHolidayBinding>inflateInternal(inflater, R.layout.item_today_in_history_holiday, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTodayInHistoryHolidayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and no attach, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<ItemTodayInHistoryHolidayBinding>inflateInternal(inflater, R.layout.item_today_in_history_holiday, null, false, component);
    }

    public static ItemTodayInHistoryHolidayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTodayInHistoryHolidayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_today_in_history_holiday.
        return (ItemTodayInHistoryHolidayBinding)bind(component, view, R.layout.item_today_in_history_holiday);
    }
}
