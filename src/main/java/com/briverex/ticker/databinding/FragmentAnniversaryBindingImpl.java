/*
 * Concrete binding for the anniversary card that fills its views from a Moment and tints the
 * background from a MomentStyle. Each setter stores its value and calls invalidateAll, which sets
 * one dirty bit and requests a rebind. executeBindings then redraws from the current fields and
 * hands the image, day count, countdown and note to the Kotlin binding adapters.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.SpLiteView;
import com.briverex.ticker.ui.moment.MomentStyle;
import com.briverex.ticker.ui.text.CountdownView;
import com.briverex.ticker.util.ext.MomentExtKt;
import com.google.android.material.imageview.ShapeableImageView;

import ui.binding.MomentBindingAdaptersKtKt;

/**
 * fragment_anniversary: the name, the days (momentDays), the running count (moment), the date and
 * the note of a countdown or anniversary; the card's tint comes from the pickerItem.
 */
public class FragmentAnniversaryBindingImpl extends FragmentAnniversaryBinding {

    private long mDirtyFlags = -1L;

    public FragmentAnniversaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12, each cast in the constructor to the view at that position. Slot
        // 0, a ConstraintLayout, is passed as the second view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private FragmentAnniversaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1], (ConstraintLayout) bindings[0], (CountdownView) bindings[2],
                (ShapeableImageView) bindings[3], (LottieAnimationView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[7],
                (SpLiteView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12]);
        // Clears the tag of every mapped view, the root included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 rather than all bits. Any nonzero value is enough for hasPendingBindings
            // and a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, so moment, index and pickerItem are set only through their typed
        // setters.
        return false;
    }

    @Override
    public void setMoment(@Nullable Moment moment) {
        this.moment = moment;
        invalidateAll();
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        this.index = index;
        // The index is stored and triggers a rebind, but executeBindings reads only pickerItem and
        // moment.
        invalidateAll();
    }

    @Override
    public void setPickerItem(@Nullable MomentStyle pickerItem) {
        this.pickerItem = pickerItem;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared with no early return, so every call redraws from the current
            // fields even when nothing changed.
            mDirtyFlags = 0;
        }
        // A null style leaves the previous background colour in place.
        if (pickerItem != null) {
            backgroundView.setBackgroundColor(pickerItem.getBackgroundColor());
        }
        // With no moment, only the tint is applied, and the texts and images keep whatever they
        // showed before.
        if (moment == null) {
            return;
        }
        MomentBindingAdaptersKtKt.loadMomentCircleImage(shapeImage, moment);
        textOne.setText(moment.getName());
        MomentBindingAdaptersKtKt.bindMomentDays(textTwo, moment);
        MomentBindingAdaptersKtKt.bindMomentToCountdown(countdownView, moment);
        // The date text is rebuilt on each pass, with this card passing true, false, true, true as
        // the format flags.
        textThree.setText(MomentExtKt.eventDateText(moment, true, false, true, true));
        // The note is passed as it stands, so a null note is left for the adapter to handle.
        MomentBindingAdaptersKtKt.bindTextAndVisibility(textFour, moment.getNote());
    }
}
