/*
 * Holds typed references to the views of the alert layout plus one bindable Moment, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. That overload ends in ViewDataBinding's inflateInternal
 * or bind with the alert layout id. getMoment returns whatever the protected moment field holds,
 * and this class itself never writes that field.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.text.EvaporateTextView;

public abstract class ActivityAlertBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final EvaporateTextView evaporateText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final MaterialButton btnAction;

    /**
     * Null until a value is stored. Being marked bindable gives it an id that data binding's
     * property-change notifications can refer to.
     */
    @Bindable
    protected Moment moment;

    /**
     * Only subclasses construct this, handing in views already found in the inflated tree. The
     * views arrive in a different order from the field declarations but are assigned by name, so
     * each argument position must match its parameter's meaning.
     */
    protected ActivityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnAction, CardView cardView, ImageView imageLeft, ImageView imageRight,
            EvaporateTextView evaporateText, TextView hintText, TextView messageText,
            TextView titleText, TextView confirmText, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.cardView = cardView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.evaporateText = evaporateText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    /**
     * Left to the subclass, which decides how the value reaches the views.
     */
    public abstract void setMoment(@Nullable Moment moment);

    @Nullable
    public Moment getMoment() {
        return moment;
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from a container and is
     * not attached to one.
     */
    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToParent false, the root only supplies layout params. With
     * true, the inflated view is also added to it.
     */
    @NonNull
    public static ActivityAlertBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflateAttach(inflater, root, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlertBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.briverex.ticker.R.layout.activity_alert, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.activity_alert, null, false, component);
    }

    /**
     * The view passed in must have been inflated from the alert layout, because the result of the
     * layout-id lookup is cast to this type.
     */
    public static ActivityAlertBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlertBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAlertBinding)bind(component, view, com.briverex.ticker.R.layout.activity_alert);
    }
}
