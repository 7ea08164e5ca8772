package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.SpLiteView;
import com.briverex.ticker.ui.moment.MomentStyle;
import com.briverex.ticker.ui.text.CountdownView;

/**
 * Base binding for fragment_anniversary, holding three variables: moment, index and pickerItem.
 */
public abstract class FragmentAnniversaryBinding extends ViewDataBinding {

    /**
     * Null until setMoment is called. The setter is abstract, so the subclass decides how a change
     * is flagged for rebinding.
     */
    @Bindable
    protected Moment moment;

    /**
     * Boxed so that null can mean "not set", which a primitive int cannot express.
     */
    @Bindable
    protected Integer index;

    /**
     * Null until setPickerItem is called.
     */
    @Bindable
    protected MomentStyle pickerItem;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final SpLiteView spLiteView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * Parameters must match the order the generated subclass passes them from its mapped slots.
     * Reordering breaks every cast there.
     */
    protected FragmentAnniversaryBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View backgroundView,
            ConstraintLayout rootLayout,
            CountdownView countdownView,
            ShapeableImageView shapeImage,
            LottieAnimationView animationView,
            ImageView imageOne,
            ImageView imageTwo,
            ConstraintLayout cardLayout,
            SpLiteView spLiteView,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour
    ) {
        // Fields are assigned after the superclass constructor, so they are never read before the
        // root is stored.
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.countdownView = countdownView;
        this.shapeImage = shapeImage;
        this.animationView = animationView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.cardLayout = cardLayout;
        this.spLiteView = spLiteView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * The default component is used here and may be null.
     */
    public static FragmentAnniversaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view             The root view of the inflated layout.
     * @param bindingComponent The component passed to the binding.
     */
    @Deprecated
    public static FragmentAnniversaryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view's root must come from fragment_anniversary, or the result is not this class.
        return (FragmentAnniversaryBinding) bind(bindingComponent, view, R.layout.fragment_anniversary);
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view is inflated without a parent, so its layout params are left for the
        // caller.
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
    public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true attaches the root to parent immediately. Passing false uses parent only to
        // build layout params.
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
    public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent together with false skips layout param resolution entirely.
        return (FragmentAnniversaryBinding) inflateInternal(inflater, R.layout.fragment_anniversary, null, false, bindingComponent);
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
    public static FragmentAnniversaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Every inflate path funnels here with the same layout id.
        return (FragmentAnniversaryBinding) inflateInternal(inflater, R.layout.fragment_anniversary, parent, attachToParent, bindingComponent);
    }

    /**
     * Returns the moment.
     *
     * @return the moment.
     */
    @Nullable
    public Moment getMoment() {
        // Returns the last value given to setMoment, or null before any call.
        return moment;
    }

    /**
     * Sets the moment.
     *
     * @param moment the moment.
     */
    public abstract void setMoment(@Nullable Moment moment);

    /**
     * Returns the index.
     *
     * @return the index.
     */
    @Nullable
    public Integer getIndex() {
        // Null when no index was set. Callers must not unbox without a check.
        return index;
    }

    /**
     * Sets the index.
     *
     * @param index the index.
     */
    public abstract void setIndex(@Nullable Integer index);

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

}
