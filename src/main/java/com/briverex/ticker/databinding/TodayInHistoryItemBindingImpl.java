/*
 * Holds one row's four text views and no data of its own. Every binding hook here does nothing.
 * invalidateAll and executeBindings are empty, hasPendingBindings is always false, and no variable
 * or field change is accepted. So executePendingBindings leaves the views as the code that owns
 * them last set them.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding with no variables for one event of today in history: the adapter fills its four texts. */
public class TodayInHistoryItemBindingImpl extends TodayInHistoryItemBinding {

    public TodayInHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped. Index 0 is the root and is only untagged, and 1–4 are the four
        // text views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private TodayInHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        // Since invalidateAll is empty, this call sets no flag and schedules no rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
