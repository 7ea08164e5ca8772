/*
 * Binds one settings row: an icon, a title and a value text inside a ConstraintLayout, driven by
 * three bindable variables for the drawable, title and subtitle. Each variable has an abstract
 * setter, and a getter that returns the same protected field. The static factories inflate or bind
 * the item_settings_default layout, with the no-component versions passing DataBindingUtil's
 * default component.
 */
package com.briverex.ticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingsDefaultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    /**
     * Exposed so callers can act on the whole row, for example by setting a click listener or
     * visibility on it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Assigned from the constructor parameter named subtitleText.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Null until setIconDrawable stores one. The getter returns exactly this field.
     */
    @Bindable
    protected Drawable iconDrawable;

    /**
     * A plain String, so it is not observed. A new value needs another setter call before the row
     * shows it.
     */
    @Bindable
    protected String subtitleValue;

    @Bindable
    protected String titleValue;

    /**
     * Fields are assigned by name, so a subclass must pass the views in this parameter order: the
     * title text first and the subtitle or value text last. Both of these are TextViews, so
     * swapping them would compile.
     */
    protected ItemSettingsDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView iconImage, ConstraintLayout rootLayout,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.valueText = subtitleText;
    }

    /**
     * All three setters are abstract, and how each value reaches its view lies with the subclass.
     */
    public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

    public abstract void setSubtitleValue(@Nullable String subtitleValue);

    public abstract void setTitleValue(@Nullable String titleValue);

    @Nullable
    public String getSubtitleValue() {
        return subtitleValue;
    }

    @Nullable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    @Nullable
    public String getTitleValue() {
        return titleValue;
    }

    /**
     * Inflates without a parent, so the row gets no layout params from a container.
     */
    @NonNull
    public static ItemSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root with false only lends layout params. With true, the row is also added to it.
     */
    @NonNull
    public static ItemSettingsDefaultBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflateAttach(inflater, root, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSettingsDefaultBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.briverex.ticker.R.layout.item_settings_default, root, attachToParent, component);
    }

    /**
     * Passes a null root and false, so the row comes back detached.
     */
    @Deprecated
    @NonNull
    public static ItemSettingsDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.item_settings_default, null, false, component);
    }

    /**
     * The view passed in must come from the settings row layout, because the result is cast to
     * this type.
     */
    public static ItemSettingsDefaultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingsDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSettingsDefaultBinding)bind(component, view, com.briverex.ticker.R.layout.item_settings_default);
    }
}
