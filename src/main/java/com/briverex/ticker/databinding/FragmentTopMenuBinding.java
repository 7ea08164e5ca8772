package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.ui.moment.MomentStyle;

/**
 * Base binding for fragment_top_menu, with five image slots and a pickerItem/index pair.
 */
public abstract class FragmentTopMenuBinding extends ViewDataBinding {

    /**
     * Null until setPickerItem is called. The abstract setter leaves dirty marking to the
     * subclass.
     */
    @Bindable
    protected MomentStyle pickerItem;

    /**
     * Boxed Integer, so null means no index has been set.
     */
    @Bindable
    protected Integer index;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The five images are passed in a fixed order that the generated subclass must reproduce from
     * its mapped slots.
     */
    protected FragmentTopMenuBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            ImageView imageFive,
            ConstraintLayout rootLayout
    ) {
        // The superclass runs first so the root and listener array exist before the view fields
        // are assigned.
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true adds the root to parent. False uses parent only for layout params.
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
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout_ attributes are not applied.
        return (FragmentTopMenuBinding) inflateInternal(inflater, R.layout.fragment_top_menu, null, false, bindingComponent);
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
    public static FragmentTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // All inflate overloads reach this one with fragment_top_menu.
        return (FragmentTopMenuBinding) inflateInternal(inflater, R.layout.fragment_top_menu, parent, attachToParent, bindingComponent);
    }

    /**
     * The view must be the root of a fragment_top_menu inflation.
     */
    public static FragmentTopMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view             The root view of the inflated layout.
     * @param bindingComponent The component passed to the binding.
     */
    @Deprecated
    public static FragmentTopMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails if a different layout's binding is produced for this view.
        return (FragmentTopMenuBinding) bind(bindingComponent, view, R.layout.fragment_top_menu);
    }

    /**
     * Returns the pickerItem.
     *
     * @return the pickerItem.
     */
    @Nullable
    public MomentStyle getPickerItem() {
        // Returns the last value given to setPickerItem, or null.
        return pickerItem;
    }

    /**
     * Sets the pickerItem.
     *
     * @param pickerItem the pickerItem.
     */
    public abstract void setPickerItem(@Nullable MomentStyle pickerItem);

    /**
     * Returns the index.
     *
     * @return the index.
     */
    @Nullable
    public Integer getIndex() {
        // May be null. Unbox only after a check.
        return index;
    }

    /**
     * Sets the index.
     *
     * @param index the index.
     */
    public abstract void setIndex(@Nullable Integer index);

}
