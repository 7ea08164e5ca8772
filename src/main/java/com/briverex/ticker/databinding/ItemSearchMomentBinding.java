/*
 * Declares the eight views of the item_search_moment layout and a bindable Moment, with static
 * factories that inflate or bind that layout. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default one and forward, ending in inflateInternal or bind with the
 * layout id. setMoment is abstract; MomentItemBinding3 implements it by storing and observing the
 * moment and scheduling the rebind that fills the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;

public abstract class ItemSearchMomentBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView bookmarkImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout projectItemLayout;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView unitsText;
    /**
     * Read by getMoment; in MomentItemBinding3 it holds whatever the last setMoment call stored,
     * including null.
     */
    @Bindable
    protected Moment moment;

    /**
     * Stores the already resolved views; the parameter order matters because subclasses pass their
     * binding slots positionally.
     */
    protected ItemSearchMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ImageView bookmarkImage, ImageView image,
            ConstraintLayout projectItemLayout, TextView infoText, TextView badgeText,
            TextView nameText, TextView unitsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.bookmarkImage = bookmarkImage;
        this.image = image;
        this.projectItemLayout = projectItemLayout;
        this.infoText = infoText;
        this.badgeText = badgeText;
        this.nameText = nameText;
        this.unitsText = unitsText;
    }

    @NonNull
    public static ItemSearchMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchMomentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchMomentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; root may be null, and then nothing is
        // attached.
        return ViewDataBinding.<ItemSearchMomentBinding>inflateInternal(inflater, R.layout.item_search_moment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSearchMomentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSearchMomentBinding>inflateInternal(inflater, R.layout.item_search_moment, null, false, component);
    }

    public static ItemSearchMomentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchMomentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_search_moment.
        return (ItemSearchMomentBinding)bind(component, view, R.layout.item_search_moment);
    }

    @Nullable
    public Moment getMoment() {
        return moment;
    }

    public abstract void setMoment(@Nullable Moment moment);
}
