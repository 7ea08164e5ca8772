/*
 * Gives typed access to the two views of the item_font layout: a RelativeLayout container and a
 * LabelTextView label. Instances come from the inflate overloads, which create the view tree, or
 * from bind, which wraps an existing view. Each route delegates to ViewDataBinding with
 * R.layout.item_font and casts the result. No bindable variable is declared, so callers work with
 * the label through its field directly.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lid.lib.LabelTextView;
import com.briverex.ticker.R;

public abstract class FontItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LabelTextView label;

    /**
     * Stores the resolved container and label as final fields and passes the three leading
     * arguments unchanged to ViewDataBinding.
     */
    protected FontItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, LabelTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FontItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font, (ViewGroup)null, false, component);
    }

    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing a parent lets its layout params apply to the inflated root. attachToRoot false
        // returns the row unattached, which suits a list that adds rows itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FontItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FontItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
    }

    public static FontItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FontItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the given view.
        return (FontItemBinding)ViewDataBinding.bind(component, view, R.layout.item_font);
    }
}
