/*
 * Abstract binding base for activity_premium. It holds twenty-seven view references: a purchase
 * button, four images, seven feature icons, four feature layouts, a RecyclerView, ten TextViews
 * and a divider. It declares no bindable variables, so the activity sets content on these views
 * itself. The constructor stores each view once, in the same order the fields are declared. The
 * static inflate and bind methods pass the activity_premium layout id to the library, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;

/**
 * A class for the layout : activity_premium.xml
 */
public abstract class PremiumActivityBinding extends ViewDataBinding {

    /**
     * Every field is final, so each view reference is fixed once the constructor has run.
     */
    @NonNull
    public final MaterialButton purchaseButton;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView crownImage;

    /**
     * There are seven feature icons but only four feature layouts, so the numbering of the icons
     * and the layouts does not pair up one-to-one.
     */
    @NonNull
    public final ImageView featureIcon1;
    @NonNull
    public final ImageView featureIcon2;
    @NonNull
    public final ImageView featureIcon3;
    @NonNull
    public final ImageView featureIcon4;
    @NonNull
    public final ImageView featureIcon5;
    @NonNull
    public final ImageView featureIcon6;
    @NonNull
    public final ImageView featureIcon7;

    @NonNull
    public final RelativeLayout featureLayout1;
    @NonNull
    public final RelativeLayout featureLayout2;
    @NonNull
    public final RelativeLayout featureLayout3;
    @NonNull
    public final RelativeLayout featureLayout4;
    /**
     * The list view holds no adapter here. Whoever uses the binding must attach one before items
     * can appear.
     */
    @NonNull
    public final RecyclerView  featureList;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * There are five benefit text views, numbered 1 to 5.
     */
    @NonNull
    public final TextView benefitText1;
    @NonNull
    public final TextView benefitText2;
    @NonNull
    public final TextView benefitText3;
    @NonNull
    public final TextView benefitText4;
    @NonNull
    public final TextView benefitText5;
    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;


    /**
     * Views are passed in field declaration order. A subclass that builds this binding must supply
     * all twenty-seven in this sequence, or references end up in the wrong fields.
     */
    protected PremiumActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton purchaseButton,
            ImageView backgroundImage,ImageView closeImage,ImageView crownImage,
            ImageView featureIcon1,ImageView featureIcon2,ImageView featureIcon3,ImageView featureIcon4,ImageView featureIcon5,
            ImageView featureIcon6,ImageView featureIcon7,
            RelativeLayout featureLayout1,RelativeLayout featureLayout2,RelativeLayout featureLayout3,RelativeLayout featureLayout4,RecyclerView featureList,
            TextView priceText,TextView titleText,TextView subtitleText,TextView descriptionText,TextView benefitText1,TextView benefitText2,TextView benefitText3,TextView benefitText4,TextView benefitText5,
            TextView footerText,
            View divider)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.purchaseButton = purchaseButton;
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.crownImage = crownImage;
        this.featureIcon1 = featureIcon1;
        this.featureIcon2 = featureIcon2;
        this.featureIcon3 = featureIcon3;
        this.featureIcon4 = featureIcon4;
        this.featureIcon5 = featureIcon5;
        this.featureIcon6 = featureIcon6;
        this.featureIcon7 = featureIcon7;
        this.featureLayout1 = featureLayout1;
        this.featureLayout2 = featureLayout2;
        this.featureLayout3 = featureLayout3;
        this.featureLayout4 = featureLayout4;
        this.featureList = featureList;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.benefitText1 = benefitText1;
        this.benefitText2 = benefitText2;
        this.benefitText3 = benefitText3;
        this.benefitText4 = benefitText4;
        this.benefitText5 = benefitText5;
        this.footerText = footerText;
        this.divider = divider;
    }

    @NonNull
    public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and inflates without a parent, leaving the root
        // view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // Passing null as the parent means the root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<PremiumActivityBinding>inflateInternal(inflater, R.layout.activity_premium, null, false,
            unused);
    }

    @NonNull
    public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose a parent and whether the view is attached to it, and still uses
        // the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PremiumActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // With attachToRoot true, LayoutInflater adds the view to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<PremiumActivityBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot,
            unused);
    }

    public static PremiumActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumActivityBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast assumes the view was inflated from activity_premium.
        return (PremiumActivityBinding) bind(unused, view, R.layout.activity_premium);
    }
}
