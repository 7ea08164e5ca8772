/*
 * Binds a title bar made of a back image and a title text, with one bindable String for the title.
 * setTitleValue is left to a subclass, while getTitleValue returns the protected field. The static
 * factories either inflate the layout_activity_title layout or bind a view built from it. Each
 * overload without a component forwards DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActivityTitleBinding extends ViewDataBinding {

    /**
     * Exposed for callers to attach behaviour such as a click listener, since no variable drives
     * it.
     */
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView titleText;

    /**
     * A plain String, so it is not observed. Changing the shown title takes another setTitleValue
     * call.
     */
    @Bindable
    protected String titleValue;

    /**
     * The back image comes before the title text, and a subclass must pass the two views in that
     * order.
     */
    protected LayoutActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
    }

    /**
     * Implemented by the subclass, which decides how the value reaches titleText.
     */
    public abstract void setTitleValue(@Nullable String titleValue);

    @Nullable
    public String getTitleValue() {
        return titleValue;
    }

    /**
     * Inflates without a parent, so the bar gets no layout params from a container.
     */
    @NonNull
    public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and false the root lends layout params only. With true the bar is also
     * added to it.
     */
    @NonNull
    public static LayoutActivityTitleBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflateAttach(inflater, root, attachToParent,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutActivityTitleBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.briverex.ticker.R.layout.layout_activity_title, root, attachToParent, component);
    }

    /**
     * Passes a null root and false, so the title bar is returned detached.
     */
    @Deprecated
    @NonNull
    public static LayoutActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.briverex.ticker.R.layout.layout_activity_title, null, false, component);
    }

    /**
     * Binds an existing view. The view must have been inflated from the title layout, since the
     * result is cast to this type.
     */
    public static LayoutActivityTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutActivityTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutActivityTitleBinding)bind(component, view, com.briverex.ticker.R.layout.layout_activity_title);
    }
}
