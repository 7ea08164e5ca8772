/*
 * Declares the background image and label of the widget_banner_pure_color layout plus a bindable
 * Widget, and provides static factories to inflate the layout or bind an inflated view. The
 * overloads without a component fill in DataBindingUtil's default one and forward, so each ends in
 * inflateInternal or bind with the layout id. The widget is read through getWidget and written
 * through the abstract setWidget that a subclass implements.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Widget;

public abstract class WidgetBannerPureColorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final TextView label;
    /**
     * May be null; getWidget returns it unchanged.
     */
    @Bindable
    protected Widget widget;

    /**
     * The base class takes the root and the count of observed local fields; the two views are then
     * kept as public final fields.
     */
    protected WidgetBannerPureColorBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ImageView background, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.label = label;
    }

    @NonNull
    public static WidgetBannerPureColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetBannerPureColorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetBannerPureColorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return ViewDataBinding.<WidgetBannerPureColorBinding>inflateInternal(inflater, R.layout.widget_banner_pure_color, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WidgetBannerPureColorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root itself.
        return ViewDataBinding.<WidgetBannerPureColorBinding>inflateInternal(inflater, R.layout.widget_banner_pure_color, null, false, component);
    }

    public static WidgetBannerPureColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetBannerPureColorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from widget_banner_pure_color.
        return (WidgetBannerPureColorBinding)bind(component, view, R.layout.widget_banner_pure_color);
    }

    @Nullable
    public Widget getWidget() {
        return widget;
    }

    public abstract void setWidget(@Nullable Widget widget);
}
