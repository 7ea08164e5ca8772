package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Base binding for item_welcome_card with no variables. Callers fill the exposed views directly.
 */
public abstract class ItemWelcomeCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dayView;

    @NonNull
    public final TextView unitView;

    /**
     * Views are passed in a fixed order that the generated subclass reproduces from its mapped
     * slots. A mismatch surfaces as a wrong-type cast there.
     */
    protected ItemWelcomeCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CardView cardView,
            View divider,
            LinearLayout container,
            TextView titleView,
            TextView subtitleView,
            TextView dayView,
            TextView unitView
    ) {
        // The superclass must hold the root before the fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dayView = dayView;
        this.unitView = unitView;
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static ItemWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the default binding component.
     *
     * @param inflater       The LayoutInflater used to inflate the binding layout.
     * @param parent         The ViewGroup used as the parent of the inflated view.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static ItemWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the card to parent. False keeps it detached but with
        // parent-based layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the given binding component.
     *
     * @param inflater         The LayoutInflater used for inflation.
     * @param bindingComponent The component passed to the binding.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    @Deprecated
    public static ItemWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the card's layout_ width and height are not applied.
        return (ItemWelcomeCardBinding) inflateInternal(inflater, R.layout.item_welcome_card, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the given binding component.
     *
     * @param inflater         The LayoutInflater used for inflation.
     * @param parent           The ViewGroup used as the parent of the inflated view.
     * @param attachToParent   Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The component passed to the binding.
     * @return A new Binding object containing the bound View.
     */
    @NonNull
    @Deprecated
    public static ItemWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate overload ends here with item_welcome_card.
        return (ItemWelcomeCardBinding) inflateInternal(inflater, R.layout.item_welcome_card, parent, attachToParent, bindingComponent);
    }

    /**
     * The view must be the root of an item_welcome_card inflation.
     */
    public static ItemWelcomeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view             The root view of the inflated layout.
     * @param bindingComponent The component passed to the binding.
     */
    @Deprecated
    public static ItemWelcomeCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view's layout maps to this binding class.
        return (ItemWelcomeCardBinding) bind(bindingComponent, view, R.layout.item_welcome_card);
    }

}
