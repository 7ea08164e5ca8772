/*
 * Declares typed references to the buttons, texts and two wheel pickers of the reminder dialog
 * layout, plus static entry points that create a binding for it. The bind overloads attach to an
 * inflated view and the inflate overloads inflate R.layout.dialog_reminder. The short forms pass
 * the default binding component and delegate to the longer ones, which call ViewDataBinding and
 * cast the result. No bindable variables are declared here.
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

import com.contrarywind.view.WheelView;
import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;

/**
 * Abstract, so instances are obtained only through the static bind and inflate methods below.
 */
public abstract class ReminderDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final WheelView hourWheel;
    @NonNull
    public final WheelView minuteWheel;

    /**
     * localFieldCount goes straight to ViewDataBinding; the view fields are final and set only
     * here.
     */
    protected ReminderDialogBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                    final MaterialButton cancelButton, final MaterialButton confirmButton,
                                    final TextView titleText, final TextView messageText, final WheelView hourWheel,
                                    final WheelView minuteWheel) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    public static ReminderDialogBinding bind(@NonNull final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReminderDialogBinding bind(@NonNull final View root, @Nullable final Object bindingComponent) {
        // Binds an already inflated view; the layout id tells ViewDataBinding which binding to
        // build for it.
        return (ReminderDialogBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_reminder);
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReminderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReminderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ReminderDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reminder, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ReminderDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates with no parent and no attaching, so the view gets no parent layout parameters
        // until it is added somewhere.
        return (ReminderDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reminder, null, false, bindingComponent);
    }
}
