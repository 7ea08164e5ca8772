/*
 * Fills a share card from one Moment: its name, a day count drawn by a binding adapter, a
 * formatted event date and the note. A new moment arrives through setMoment, and a change to the
 * observed one arrives through onFieldChange. Both mark the card dirty under the object's lock and
 * end in executeBindings. That pass reads the current moment once and writes all four views.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

import ui.binding.MomentBindingAdaptersKtKt;

/**
 * Binds the moment to the simple share card: its name, its countdown, its date and its note. The
 * moment is observed in local field 0, so a change redraws the card.
 */
public class LayoutShareStyleSimpleBindingImpl extends LayoutShareStyleSimpleBinding {

    public LayoutShareStyleSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutShareStyleSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed local field, the slot that setMoment fills
        // with updateRegistration(0, …).
        super(bindingComponent, root, 1, (androidx.cardview.widget.CardView) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
        // All six mapped views lose their binding tags, root included.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change on the observed moment, whatever its property id, marks the card dirty.
        // Returning true tells the base class a rebind is needed.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.briverex.ticker.db.BR.moment == variableId) {
            setMoment((Moment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMoment(@Nullable Moment moment) {
        // Registering before storing the field moves observation from the old moment to the new
        // one, and passing null drops it.
        updateRegistration(0, moment);
        this.moment = moment;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.briverex.ticker.db.BR.moment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Moment moment = this.moment;
        // With no moment, the views keep whatever they last showed. The flag is already cleared,
        // so no pass repeats until a setter, a field change or invalidateAll marks it again.
        if (moment == null) return;
        titleView.setText(moment.getName());
        MomentBindingAdaptersKtKt.bindMomentDays(subtitleView, moment);
        dateView.setText(MomentExtKt.eventDateText(moment, true, false, false, true));
        timeView.setText(moment.getNote());
    }

    /**
     * Field initialisers run before the constructor body, so this holds -1 until the constructor's
     * invalidateAll sets it to 1. Either value counts as pending.
     */
    private long mDirtyFlags = -1L;
}
