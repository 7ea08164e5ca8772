/*
 * Binds the widget_banner layout to a Widget bean. It holds typed references to the icon, the
 * title, subtitle, time and price text views, and two RelativeLayouts, one of them named footer.
 * Creation goes through inflate, which builds the view tree from R.layout.widget_banner, or
 * through bind, which wraps a view already built from it. Both rely on ViewDataBinding and cast
 * its result to this type. The widget is passed in through setWidget, which the concrete subclass
 * implements, and getWidget reads the protected widget field back.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.bean.Widget;

public abstract class WidgetBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout footer;
    /**
     * The field is protected so the concrete subclass can assign it. It stays null until then, and
     * getWidget passes that null straight through.
     */
    @Bindable
    protected Widget widget;

    /**
     * The constructor only stores the seven resolved views; the first three arguments go to
     * ViewDataBinding untouched.
     */
    protected WidgetBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, RelativeLayout container, TextView titleText, TextView subtitleText,
            TextView timeText, TextView priceText, RelativeLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.footer = footer;
    }

    @NonNull
    public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (WidgetBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_banner, (ViewGroup)null, false, component);
    }

    @NonNull
    public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot takes effect only when root is non-null. With a null root, the banner comes
        // back detached, as in the single-argument overload.
        return (WidgetBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.widget_banner, root, attachToRoot, component);
    }

    public static WidgetBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (WidgetBannerBinding)ViewDataBinding.bind(component, view, R.layout.widget_banner);
    }

    @Nullable
    public Widget getWidget() {
        return this.widget;
    }

    /**
     * Abstract here, so the widget reaches the views only through the concrete subclass's
     * implementation. The annotation allows null.
     */
    public abstract void setWidget(@Nullable Widget widget);
}
