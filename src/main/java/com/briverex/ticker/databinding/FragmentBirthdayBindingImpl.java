/*
 * Concrete binding for the birthday card that draws a Moment: avatar, name, age figure and suffix,
 * days, countdown, date and note. setMoment stores the moment and calls invalidateAll, which sets
 * a dirty bit and requests a rebind. executeBindings then writes every bound view from that
 * moment, using MomentExtKt for the age and date strings and the Kotlin binding adapters for the
 * image, days, countdown and note. Many mapped views, such as the dotted line and the Lottie
 * views, are only exposed, not bound.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.DottedLineView;
import com.briverex.ticker.ui.text.CountdownView;
import com.briverex.ticker.util.ext.MomentExtKt;
import com.google.android.material.imageview.ShapeableImageView;

import ui.binding.MomentBindingAdaptersKtKt;

/**
 * fragment_birthday: the avatar, the name, the age (count and unit), the days to the next
 * birthday (momentDays), the running count (moment), the birth date and the note.
 */
public class FragmentBirthdayBindingImpl extends FragmentBirthdayBinding {

    private long mDirtyFlags = -1L;

    public FragmentBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, 0 to 18, all passed to the base class in order, with the CardView at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private FragmentBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0], (CountdownView) bindings[1], (DottedLineView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (ShapeableImageView) bindings[5],
                (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10],
                (LottieAnimationView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[18]);
        // Clears the tag of every mapped view so none keeps its layout binding tag.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks only bit 1, so any change to the moment redraws the whole card.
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
        // No id is accepted, so the moment must be set through setMoment.
        return false;
    }

    @Override
    public void setMoment(@Nullable Moment moment) {
        this.moment = moment;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without an early return, so each execution redraws from the current
            // moment.
            mDirtyFlags = 0;
        }
        // A null moment leaves every view as it was, because nothing is cleared.
        if (moment == null) {
            return;
        }
        MomentBindingAdaptersKtKt.loadMomentCircleImage(avatarImage, moment);
        nameText.setText(moment.getName());
        // Age is split into the figure from anniversaryText with false and the unit from
        // ageSuffix, shown in separate views.
        countText.setText(MomentExtKt.anniversaryText(moment, false));
        unitText.setText(MomentExtKt.ageSuffix(moment));
        MomentBindingAdaptersKtKt.bindMomentDays(timeText, moment);
        MomentBindingAdaptersKtKt.bindMomentToCountdown(countdownView, moment);
        // This card passes false, false, false, true to eventDateText, unlike the anniversary
        // card's true, false, true, true.
        dateText.setText(MomentExtKt.eventDateText(moment, false, false, false, true));
        MomentBindingAdaptersKtKt.bindTextAndVisibility(remarkText, moment.getNote());
    }
}
