/*
 * Declares typed references to the views and included row bindings of the widget settings screen,
 * three bindable variables, and static entry points that bind or inflate
 * R.layout.activity_widget_settings. The short bind and inflate forms pass the default binding
 * component to longer overloads, which go through ViewDataBinding and cast the result. Getters
 * return the stored variables; the setters are abstract, so the concrete binding decides how a new
 * value is stored and pushed to the views.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Widget;
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig;

/**
 * Abstract, so instances come only from the static bind and inflate methods and the variable
 * setters are supplied by the concrete binding.
 */
public abstract class WidgetSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnSave;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgPreview;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView imgSound;
    @NonNull
    public final ImageView imgVibrate;
    @NonNull
    public final ImageView imgAdd;
    /**
     * Included layouts are exposed as their own bindings, so their inner views and variables are
     * reached through these objects, not as plain views.
     */
    @NonNull
    public final SettingsPictureItemBinding colorPicker;
    @NonNull
    public final ItemSettingsAlphaBinding sizePicker;
    /**
     * Four separate seekbar row bindings share one type; each is a distinct included layout.
     */
    @NonNull
    public final ItemSettingsSeekbarBinding optionOne;
    @NonNull
    public final ItemSettingsSeekbarBinding optionTwo;
    @NonNull
    public final ItemSettingsSeekbarBinding optionThree;
    @NonNull
    public final ItemSettingsSeekbarBinding optionFour;
    /**
     * Holds the layout's ConstraintLayout, which may differ from the View passed to the
     * constructor as root.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ColorSettingsItemBinding bottomBar;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @Bindable
    protected WidgetLayoutStyleConfig layoutStyleConfig;
    /**
     * Boolean, not boolean, so null is a possible state distinct from false.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected Widget widget;

    /**
     * Inside the constructor root names the View parameter passed to super, which shadows the
     * field of the same name; the field is set from rootLayout.
     */
    protected WidgetSettingsActivityBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                            final MaterialButton btnSave, final ImageView imgClose,
                                            final ImageView imgPreview, final ImageView imgIcon, final ImageView imgSound,
                                            final ImageView imgVibrate, final ImageView imgAdd,
                                            final SettingsPictureItemBinding colorPicker,
                                            final ItemSettingsAlphaBinding sizePicker,
                                            final ItemSettingsSeekbarBinding optionOne, final ItemSettingsSeekbarBinding optionTwo,
                                            final ItemSettingsSeekbarBinding optionThree, final ItemSettingsSeekbarBinding optionFour,
                                            final ConstraintLayout rootLayout, final ColorSettingsItemBinding bottomBar,
                                            final LinearLayout header, final LottieAnimationView animation,
                                            final TextView titleText, final TextView subtitleText, final TextView labelText,
                                            final TextView valueText, final TextView hintText, final TextView statusText,
                                            final TextView actionText, final ConstraintLayout contentLayout,
                                            final RelativeLayout footerLayout) {
        // localFieldCount goes straight to ViewDataBinding; every view field is final and assigned
        // only in this constructor.
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.imgClose = imgClose;
        this.imgPreview = imgPreview;
        this.imgIcon = imgIcon;
        this.imgSound = imgSound;
        this.imgVibrate = imgVibrate;
        this.imgAdd = imgAdd;
        this.colorPicker = colorPicker;
        this.sizePicker = sizePicker;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        // Must use this. here because root on its own refers to the View parameter.
        this.root = rootLayout;
        this.bottomBar = bottomBar;
        this.header = header;
        this.animation = animation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Uses the default binding component; callers that need a custom component must use the
     * two-argument overload.
     */
    public static WidgetSettingsActivityBinding bind(@NonNull final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetSettingsActivityBinding bind(@NonNull final View root, @Nullable final Object bindingComponent) {
        // Binds an already inflated view; the layout id tells ViewDataBinding which binding to
        // build for it.
        return (WidgetSettingsActivityBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_widget_settings);
    }

    @NonNull
    public static WidgetSettingsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetSettingsActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, receives the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetSettingsActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (WidgetSettingsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_widget_settings, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WidgetSettingsActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates with no parent and no attaching, so the view gets no parent layout parameters
        // until it is added somewhere.
        return (WidgetSettingsActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_widget_settings, null, false, bindingComponent);
    }

    @Nullable
    public WidgetLayoutStyleConfig getLayoutStyleConfig() {
        // Returns the last value stored by the concrete setter, or null if none has been set.
        return this.layoutStyleConfig;
    }

    /**
     * A setter is declared abstract because storing the value and scheduling a rebind depend on
     * the layout's generated binding.
     */
    public abstract void setLayoutStyleConfig(@Nullable final WidgetLayoutStyleConfig layoutStyleConfig);

    @Nullable
    public Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Callers may pass null as well as true or false.
     */
    public abstract void setEnabled(@Nullable final Boolean enabled);

    @Nullable
    public Widget getWidget() {
        return this.widget;
    }

    /**
     * Replacing the widget is left to the concrete binding, like the other two setters.
     */
    public abstract void setWidget(@Nullable final Widget widget);
}
