package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Base binding for item_image, exposing its single ImageView.
 */
public abstract class ItemImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * localFieldCount reserves observable slots for the subclass. This base class registers none
     * itself.
     */
    protected ItemImageBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView
    ) {
        // The superclass constructor runs first, before the view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one was set globally.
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
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true attaches the root to parent. False uses parent only for layout
        // params, which suits adapter items.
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
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout_ attributes are ignored during inflation.
        return (ItemImageBinding) inflateInternal(inflater, R.layout.item_image, null, false, bindingComponent);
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
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate overload ends here with item_image.
        return (ItemImageBinding) inflateInternal(inflater, R.layout.item_image, parent, attachToParent, bindingComponent);
    }

    /**
     * The view must be an item_image root that was not bound yet, or already holds this binding.
     */
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view             The root view of the inflated layout.
     * @param bindingComponent The component passed to the binding.
     */
    @Deprecated
    public static ItemImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the layout resolves to this binding class.
        return (ItemImageBinding) bind(bindingComponent, view, R.layout.item_image);
    }

}
