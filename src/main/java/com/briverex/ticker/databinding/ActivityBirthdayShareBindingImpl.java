/*
 * Every binding hook here is empty because nothing is bound: hasPendingBindings reports false,
 * setVariable rejects every id, and invalidateAll and executeBindings do nothing. As a result, the
 * constructor's invalidateAll call schedules no rebind.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding with no variables for the share screen: it hands its five views to the base once. */
public class ActivityBirthdayShareBindingImpl extends ActivityBirthdayShareBinding {

    public ActivityBirthdayShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityBirthdayShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order maps mapBindings slots to the base's parameters: slot 0, the root
        // ConstraintLayout, goes third, after slot 1's ImageView and slot 2's RecyclerView.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        // All five slots hold plain views, so each entry can be cast to View.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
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
