/*
 * Abstract binding base for item_settings_picture. It exposes five views: the title and subtitle
 * text, an icon, a shapeable thumbnail and the item's ConstraintLayout. It also holds four
 * bindable values: title, subtitle, an icon Drawable and an enabled flag. A concrete subclass
 * implements the four abstract setters and must store into the protected fields, because each
 * getter only returns its field. The static inflate and bind methods create instances by passing
 * the item_settings_picture layout id to the library.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.briverex.ticker.R;

/**
 * A class for the layout : item_settings_picture.xml
 */
public abstract class SettingsPictureItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * Null until setTitle is called on a subclass.
     */
    @Bindable
    protected String title;

    /**
     * Boxed, so null is possible alongside true and false. Readers must check for null before
     * unboxing.
     */
    @Bindable
    protected Boolean enabled;

    @Bindable
    protected String subtitle;

    /**
     * Holds a Drawable object rather than a resource id. It stays null until setIcon stores one.
     */
    @Bindable
    protected Drawable icon;

    public abstract void setTitle(@Nullable String name);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    @Nullable
    public Drawable getIcon() {
        return icon;
    }

    /**
     * The parameter name does not match the field. What the subclass stores becomes getSubtitle's
     * result.
     */
    public abstract void setSubtitle(@Nullable String note);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setEnabled(@Nullable Boolean note);

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }


    /**
     * The parameter order is title text, icon, thumbnail, layout, then subtitle text. Subclasses
     * must pass their views in that sequence.
     */
    protected SettingsPictureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,ImageView iconImage,ShapeableImageView thumbnail,ConstraintLayout itemLayout,TextView subtitleText
    )
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.thumbnail = thumbnail;
        this.itemLayout = itemLayout;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static SettingsPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsPictureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // The item is inflated without a parent, so the caller decides where its root view goes.
        return ViewDataBinding.<SettingsPictureItemBinding>inflateInternal(inflater, R.layout.item_settings_picture, null, false,
            unused);
    }

    @NonNull
    public static SettingsPictureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsPictureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // With attachToRoot true, LayoutInflater adds the view to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<SettingsPictureItemBinding>inflateInternal(inflater, R.layout.item_settings_picture, root, attachToRoot,
            unused);
    }

    public static SettingsPictureItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsPictureItemBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast assumes the view was inflated from item_settings_picture.
        return (SettingsPictureItemBinding) bind(unused, view, R.layout.item_settings_picture);
    }
}
