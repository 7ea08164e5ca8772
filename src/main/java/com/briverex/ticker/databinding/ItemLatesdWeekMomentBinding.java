/*
 * Holds the views of one item in the latest-week moment list and exposes them as public final
 * fields. The class declares no bindable variables or setters, so callers fill the text and icon
 * views themselves after inflating or binding. The static factories resolve to the
 * item_latesd_week_moment layout, with the no-component versions forwarding DataBindingUtil's
 * default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

abstract public class ItemLatesdWeekMomentBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconImage;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides its members together.
     */
    @NonNull
    public final Group weekGroup;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView statusText;

    /**
     * Five TextViews are held here, so each one is identified only by the constructor argument
     * position it came from.
     */
    @NonNull
    public final TextView countText;

    /**
     * Arguments arrive in a different order from the assignments below, which go by name. A
     * subclass must keep this parameter order: swapping two of the five TextViews would still
     * compile but would show values in the wrong place.
     */
    protected ItemLatesdWeekMomentBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, Group weekGroup, ImageView iconImage, TextView weekText, TextView timeText, TextView dayText, TextView statusText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.weekText = weekText;
        this.timeText = timeText;
        this.dayText = dayText;
        this.statusText = statusText;
        this.countText = countText;
        this.weekGroup = weekGroup;
    }

    /**
     * Inflates without a parent. For a list item, the attaching overload with the parent and false
     * usually keeps the item's layout params.
     */
    @NonNull
    public static ItemLatesdWeekMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false the root only provides layout params. With true the item view is
     * also added to it.
     */
    @NonNull
    public static ItemLatesdWeekMomentBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateAttach(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLatesdWeekMomentBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_latesd_week_moment, root, attachToParent, component);
    }

    /**
     * Passes a null root and false, so the item view is returned detached.
     */
    @Deprecated
    @NonNull
    public static ItemLatesdWeekMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_latesd_week_moment, null, false, component);
    }

    /**
     * Reuses a view already inflated from this item layout, and the result is cast to this type.
     */
    public static ItemLatesdWeekMomentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLatesdWeekMomentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLatesdWeekMomentBinding)bind(component, view, com.briverex.ticker.R.layout.item_latesd_week_moment);
    }
}
