package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.briverex.ticker.R;

/**
 * Base binding for dialog_background_settings. Its view fields are set once in the constructor and
 * are non-null afterwards.
 */
public abstract class DialogBackgroundSettingsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * localFieldCount sets how many observable slots a subclass may register with
     * updateRegistration.
     */
    protected DialogBackgroundSettingsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MaterialButton button,
            ImageView imageView,
            TabLayout tabLayout,
            ViewPager2 viewPager
    ) {
        // The superclass must be constructed before the view fields, since it stores the root and
        // sizes the listener array.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Uses the process-wide default component, which stays null unless
     * DataBindingUtil.setDefaultComponent was called.
     */
    public static DialogBackgroundSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view             The root view of the inflated layout.
     * @param bindingComponent The component passed to the binding.
     */
    @Deprecated
    public static DialogBackgroundSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from dialog_background_settings. The cast holds only for the
        // binding generated for that layout.
        return (DialogBackgroundSettingsBinding) bind(bindingComponent, view, R.layout.dialog_background_settings);
    }

    /**
     * Inflates the layout with the default binding component.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static DialogBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root are not resolved, so the caller must size
        // or attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the default binding component.
     *
     * @param inflater       The LayoutInflater used to inflate the binding layout.
     * @param parent         The ViewGroup used as the parent of the inflated view.
     * @param attachToParent Whether the inflated view is attached to {@code parent}.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    public static DialogBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies layout params. When true, the root is
        // added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the given binding component.
     *
     * @param inflater         The LayoutInflater used for inflation.
     * @param bindingComponent The component passed to the binding.
     * @return A Binding object for the inflated View.
     */
    @NonNull
    @Deprecated
    public static DialogBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the two-argument form, but with an explicit component instead of the default
        // one.
        return (DialogBackgroundSettingsBinding) inflateInternal(inflater, R.layout.dialog_background_settings, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent, using the given binding component.
     *
     * @param inflater         The LayoutInflater used for inflation.
     * @param parent           The ViewGroup used as the parent of the inflated view.
     * @param attachToParent   Whether the inflated view is attached to {@code parent}.
     * @param bindingComponent The component passed to the binding.
     * @return A new Binding object containing the bound View.
     */
    @NonNull
    @Deprecated
    public static DialogBackgroundSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // All inflate overloads end here and share one layout id. Renaming the layout file means
        // changing every overload.
        return (DialogBackgroundSettingsBinding) inflateInternal(inflater, R.layout.dialog_background_settings, parent, attachToParent, bindingComponent);
    }

}
