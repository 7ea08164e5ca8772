/*
 * Shows one premium plan in a card. Setting the plan flags it dirty and requests a rebind;
 * executeBindings later reads the plan's duration and its HTML promotion text and writes them into
 * two text views. The plan arrives either directly or through setVariable with id 34, and both
 * paths end in setPremiumPlan. Bit 1 marks a changed plan and bit 2 a full invalidation; the two
 * are tested together as mask 3, so either one refreshes both views.
 */
package com.briverex.ticker.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.PremiumPlan;

public class PremiumFeeBinding extends PremiumPlanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlagsFee = -1L;

    public PremiumFeeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIds));
    }

    private PremiumFeeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The fee view from slot 3 is passed before slot 2, so the parent's argument order differs
        // from the slot order.
        super(dataBindingComponent, view, 0, (CardView) objects[0], (TextView) objects[1], (TextView) objects[3], (TextView) objects[2]);
        this.cardView.setTag(null);
        this.name.setTag(null);
        this.duration.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setPremiumPlan(@Nullable PremiumPlan premiumPlan) {
        this.premiumPlan = premiumPlan;
        synchronized (this) {
            this.dirtyFlagsFee |= 1L;
        }
        // Notifies observers of property id 34, the same id that setVariable accepts for the plan.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlagsFee != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlagsFee = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (34 == variableId) {
            this.setPremiumPlan((PremiumPlan) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlagsFee;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits that trigger another pass instead of being lost.
            this.dirtyFlagsFee = 0L;
        }
        PremiumPlan premiumPlan = this.premiumPlan;
        String text = null;
        // Mask 3 covers bit 1 from setPremiumPlan and bit 2 from invalidateAll. For example, after
        // construction the flags are 2, and 2 & 3 = 2, so both views are written even if no plan
        // has been set.
        long planFlags = dirtyFlags & 3L;
        Spanned promotion;
        if (planFlags != 0L) {
            String planDuration;
            // With a null plan both values stay null, so both text views are cleared.
            if (premiumPlan != null) {
                planDuration = premiumPlan.getDuration();
                text = premiumPlan.getPromotionContent();
            } else {
                planDuration = null;
            }
            // The promotion string is parsed as HTML into styled text; a null string gives null
            // rather than empty styled text.
            promotion = text != null ? Html.fromHtml(text) : null;
            // The text variable is reused: it now holds the duration, which is written into the
            // name view below.
            text = planDuration;
        } else {
            promotion = null;
        }
        if (planFlags != 0L) {
            TextViewBindingAdapter.setText(this.name, text);
            TextViewBindingAdapter.setText(this.duration, promotion);
        }
    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // tv_fee lands in slot 3 of the four-slot array that the constructor reads.
        viewIds.put(R.id.tv_fee, 3);
    }
}
