/*
 * Binds the item_premium_plan layout, a CardView holding name, price and duration text views, to a
 * PremiumPlan value. Code creates it through inflate, which builds the view tree, or through bind,
 * which wraps a view already inflated from that layout. Both pass R.layout.item_premium_plan to
 * ViewDataBinding and cast the result back. The plan is then supplied through setPremiumPlan,
 * which the concrete subclass implements, and read back through getPremiumPlan.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.PremiumPlan;

public abstract class PremiumPlanItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView duration;
    /**
     * This field is null until a plan is assigned, and getPremiumPlan returns it as is, so callers
     * must handle the null case.
     */
    @Bindable
    protected PremiumPlan premiumPlan;

    protected PremiumPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, TextView name, TextView price, TextView duration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.name = name;
        this.price = price;
        this.duration = duration;
    }

    @NonNull
    public static PremiumPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil currently holds as the default, then follows the
        // same path as the overload that takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PremiumPlanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PremiumPlanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_plan, (ViewGroup)null, false, component);
    }

    @NonNull
    public static PremiumPlanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PremiumPlanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PremiumPlanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_plan, root, attachToRoot, component);
    }

    public static PremiumPlanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PremiumPlanItemBinding)ViewDataBinding.bind(component, view, R.layout.item_premium_plan);
    }

    @Nullable
    public PremiumPlan getPremiumPlan() {
        return this.premiumPlan;
    }

    /**
     * Because this method is abstract here, the plan reaches the views only through the concrete
     * subclass's implementation. The annotation permits passing null.
     */
    public abstract void setPremiumPlan(@Nullable PremiumPlan premiumPlan);
}
