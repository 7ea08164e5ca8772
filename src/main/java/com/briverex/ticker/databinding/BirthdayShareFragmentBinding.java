/*
 * Abstract binding base for fragment_birthday_share. It exposes a card, three image views and two
 * dividers, which it receives once in the constructor, and it carries one bindable Moment.
 * Instances come only from the static inflate and bind entry points, which pass the
 * fragment_birthday_share layout id to the library. The overloads without a component argument
 * substitute DataBindingUtil's default component and then delegate to the deprecated forms.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public abstract class BirthdayShareFragmentBinding extends ViewDataBinding {

    /**
     * Read by getMoment and written only by a subclass's setMoment. It is null until a
     * moment is set.
     */
    @Bindable
    protected Moment moment;

    /**
     * Every view field is final and is assigned once in the constructor, so each reference stays
     * fixed for the binding's lifetime.
     */
    @NonNull
    public final CardView shareCard;

    @NonNull
    public final ImageView shareImage1;
    @NonNull
    public final ImageView shareImage2;
    @NonNull
    public final ImageView shareImage3;

    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;

    /**
     * Implementations must store the value in moment, or getMoment keeps returning the old
     * one.
     */
    public abstract void setMoment(@Nullable Moment moment);

    @Nullable
    public Moment getMoment() {
        return moment;
    }

    /**
     * The parameters come in the order dividers, card, then images, which differs from the field
     * declaration order. A subclass must pass its views in exactly this order, or views end up in
     * the wrong fields.
     */
    protected BirthdayShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,View divider1,View divider2 ,CardView shareCard ,ImageView shareImage1 ,ImageView shareImage2 ,ImageView shareImage3

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.shareCard = shareCard;
        this.shareImage1 = shareImage1;
        this.shareImage2 = shareImage2;
        this.shareImage3 = shareImage3;

    }

    @NonNull
    public static BirthdayShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdayShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        return ViewDataBinding.<BirthdayShareFragmentBinding>inflateInternal(inflater, R.layout.fragment_birthday_share, null, false,
            unused);
    }

    @NonNull
    public static BirthdayShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdayShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // With attachToRoot true, LayoutInflater adds the new view to root. With false, root only
        // supplies layout parameters, and a null root gives none.
        return ViewDataBinding.<BirthdayShareFragmentBinding>inflateInternal(inflater, R.layout.fragment_birthday_share, root, attachToRoot,
            unused);
    }

    public static BirthdayShareFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BirthdayShareFragmentBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast relies on the view having been inflated from fragment_birthday_share.
        return (BirthdayShareFragmentBinding) bind(unused, view, R.layout.fragment_birthday_share   );
    }

}
