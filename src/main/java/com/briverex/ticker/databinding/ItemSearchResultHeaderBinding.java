package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Base binding for item_search_result_header, with one title variable shown in textView.
 */
public abstract class ItemSearchResultHeaderBinding extends ViewDataBinding {

    /**
     * Null until setTitle is called. The setter is abstract, so the subclass decides how the
     * change reaches textView.
     */
    @Bindable
    protected String title;

    @NonNull
    public final TextView textView;

    /**
     * localFieldCount covers any observables the subclass registers. A plain String title needs no
     * observer slot.
     */
    protected ItemSearchResultHeaderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView textView
    ) {
        // The root is stored by the superclass before the view field is set.
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static ItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which may be null.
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
    public static ItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false with a parent gives the root proper layout params without adding it.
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
    public static ItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, layout_ attributes on the root are not resolved.
        return (ItemSearchResultHeaderBinding) inflateInternal(inflater, R.layout.item_search_result_header, null, false, bindingComponent);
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
    public static ItemSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // All inflate overloads converge here with item_search_result_header.
        return (ItemSearchResultHeaderBinding) inflateInternal(inflater, R.layout.item_search_result_header, parent, attachToParent, bindingComponent);
    }

    /**
     * Expects a view inflated from item_search_result_header.
     */
    public static ItemSearchResultHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view             The root view of the inflated layout.
     * @param bindingComponent The component passed to the binding.
     */
    @Deprecated
    public static ItemSearchResultHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails if the view belongs to another layout's binding.
        return (ItemSearchResultHeaderBinding) bind(bindingComponent, view, R.layout.item_search_result_header);
    }

    /**
     * Returns the title.
     *
     * @return the title.
     */
    @Nullable
    public String getTitle() {
        // Returns the last value given to setTitle. Null and an empty title are kept distinct.
        return title;
    }

    /**
     * Sets the title.
     *
     * @param title the title.
     */
    public abstract void setTitle(@Nullable String title);

}
