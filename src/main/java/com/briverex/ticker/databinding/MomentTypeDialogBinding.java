/*
 * Abstract binding base for dialog_moment_type. It holds only view references: six option layouts,
 * six option icons and one EvaporateTextView. It declares no bindable variables and no setters, so
 * anything shown in the dialog is set directly on these views by calling code. All the static
 * inflate and bind overloads pass the dialog_moment_type layout id to the library. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.text.EvaporateTextView;

/**
 * A class for the layout : dialog_moment_type.xml
 */
public abstract class MomentTypeDialogBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null. The constructor assigns it once and it never changes
     * afterwards.
     */
    @NonNull
    public final LinearLayout optionLayout1;
    @NonNull
    public final LinearLayout optionLayout2;
    @NonNull
    public final LinearLayout optionLayout3;
    @NonNull
    public final LinearLayout optionLayout4;
    @NonNull
    public final LinearLayout optionLayout5;
    @NonNull
    public final LinearLayout optionLayout6;

    @NonNull
    public final ImageView optionIcon1;
    @NonNull
    public final ImageView optionIcon2;
    @NonNull
    public final ImageView optionIcon3;
    @NonNull
    public final ImageView optionIcon4;
    @NonNull
    public final ImageView optionIcon5;
    @NonNull
    public final ImageView optionIcon6;

    @NonNull
    public final EvaporateTextView optionText;

    /**
     * The parameter order mixes layouts and icons: layouts 1 and 2, icon 1, layouts 3 to 5, icons
     * 2 to 6, layout 6, then the text. A subclass must follow this order exactly, or views land in
     * the wrong fields.
     */
    protected MomentTypeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,

            LinearLayout optionLayout1,LinearLayout optionLayout2,ImageView optionIcon1,
            LinearLayout optionLayout3,LinearLayout optionLayout4,LinearLayout optionLayout5,ImageView optionIcon2,
            ImageView optionIcon3,ImageView optionIcon4,ImageView optionIcon5,ImageView optionIcon6,
            LinearLayout optionLayout6,EvaporateTextView optionText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionIcon1 = optionIcon1;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionIcon2 = optionIcon2;
        this.optionIcon3 = optionIcon3;
        this.optionIcon4 = optionIcon4;
        this.optionIcon5 = optionIcon5;
        this.optionIcon6 = optionIcon6;
        this.optionLayout6 = optionLayout6;
        this.optionText = optionText;
    }

    @NonNull
    public static MomentTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MomentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // The dialog view is created unattached, with no parent, so the caller attaches it, for
        // example as a dialog's content.
        return ViewDataBinding.<MomentTypeDialogBinding>inflateInternal(inflater, R.layout.dialog_moment_type, null, false,
            unused);
    }

    @NonNull
    public static MomentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MomentTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // With attachToRoot true, LayoutInflater adds the view to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<MomentTypeDialogBinding>inflateInternal(inflater, R.layout.dialog_moment_type, root, attachToRoot,
            unused);
    }

    public static MomentTypeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MomentTypeDialogBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast assumes the given view was inflated from dialog_moment_type.
        return (MomentTypeDialogBinding) bind(unused, view, R.layout.dialog_moment_type);
    }
}
