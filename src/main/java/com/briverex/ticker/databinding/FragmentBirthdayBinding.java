/*
 * Holds references to the views of the birthday fragment layout and one bindable Moment, and
 * offers the same inflate and bind factories as the other bindings in this package. Callers reach
 * the countdown, Lottie and layout views through the public final fields. The layout receives the
 * moment only through the abstract setMoment, while getMoment reads back the protected field.
 * Every factory resolves to the fragment_birthday layout id, either by inflating it or by binding
 * a view that came from it.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.DottedLineView;
import com.briverex.ticker.ui.text.CountdownView;

public abstract class FragmentBirthdayBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView countText;

    /**
     * Kept as its own custom type, so callers can use its own methods directly without a cast.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final DottedLineView dottedLineView;

    /**
     * This and lottieLoading share the same type, so they can be told apart only by the
     * constructor argument position each one comes from.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    /**
     * Stays null until a subclass stores a value. getMoment simply returns this field.
     */
    @Bindable
    protected Moment moment;

    /**
     * Parameters follow a different order from the field declarations, and fields are assigned by
     * name. A subclass must pass views in this parameter order: several arguments share a type,
     * such as seven TextViews or two LottieAnimationViews, so a misplaced one compiles but wires
     * the wrong view.
     */
    protected FragmentBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, CountdownView countdownView, DottedLineView dottedLineView,
            ImageView imageBack, ImageView imageShare, ShapeableImageView avatarImage,
            LottieAnimationView lottieAnimation, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, LinearLayout leftLayout, LinearLayout rightLayout,
            LottieAnimationView lottieLoading, TextView countText, TextView dateText,
            TextView nameText, TextView remarkText, TextView timeText, TextView titleText,
            TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.countText = countText;
        this.countdownView = countdownView;
        this.dateText = dateText;
        this.dottedLineView = dottedLineView;
        this.lottieAnimation = lottieAnimation;
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.lottieLoading = lottieLoading;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.unitText = unitText;
    }

    /**
     * Implemented by the subclass, which controls how the moment reaches the layout's expressions.
     */
    public abstract void setMoment(@Nullable Moment moment);

    @Nullable
    public Moment getMoment() {
        return moment;
    }

    /**
     * Uses the default component, which is null unless one was registered with DataBindingUtil.
     */
    @NonNull
    public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with attachToParent false lends only layout params. With true, the inflated
     * view is also added to the root.
     */
    @NonNull
    public static FragmentBirthdayBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflateAttach(inflater, root, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBirthdayBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.briverex.ticker.R.layout.fragment_birthday, root, attachToParent, component);
    }

    /**
     * A null root and false attach flag mean the fragment's root view comes back detached and
     * without parent layout params.
     */
    @Deprecated
    @NonNull
    public static FragmentBirthdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.fragment_birthday, null, false, component);
    }

    /**
     * Binds an existing view. The cast in the overload below relies on the view having been
     * inflated from the birthday layout.
     */
    public static FragmentBirthdayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBirthdayBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBirthdayBinding)bind(component, view, com.briverex.ticker.R.layout.fragment_birthday);
    }
}
