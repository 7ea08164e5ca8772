/*
 * Concrete binding for the background settings dialog that only maps its button, close image, tab
 * layout and ViewPager2, with no variables. Every dirty-tracking method is a no-op, so callers set
 * up the views through the base class fields.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** dialog_background_settings: the tabs and pages of background kinds, a close image and a button. */
public class DialogBackgroundSettingsBindingImpl extends DialogBackgroundSettingsBinding {

    public DialogBackgroundSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogBackgroundSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (ImageView) bindings[2],
                (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        // Clears the tag of every mapped view, the root included, in one loop.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    /**
     * There is nothing to rebind, so invalidation requests no rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
