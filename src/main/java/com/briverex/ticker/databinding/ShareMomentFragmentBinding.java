/*
 * Declares typed references to the card, texts, images and divider of the share-moment layout,
 * plus static entry points that create a binding for it. The bind overloads wrap a view that
 * already exists, and the inflate overloads inflate R.layout.fragment_share_moment first. Each
 * short form supplies DataBindingUtil's default component and delegates to a longer overload,
 * which calls ViewDataBinding and casts the returned binding to this type. No bindable variables
 * are declared, so the binding carries view references only.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

/**
 * Abstract, so an instance comes only from the static bind and inflate methods, never from a
 * constructor call.
 */
public abstract class ShareMomentFragmentBinding extends ViewDataBinding {
    /**
     * Constraints is kept as a view in the layout like the other fields, not as a constraint set
     * applied in code.
     */
    @NonNull
    public final Constraints constraints;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    public final ImageView imgAvatar;
    /**
     * Two separate ConstraintLayouts are held, cardLayout and shareLayout, so callers can address
     * either container directly.
     */
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout shareLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;

    /**
     * The twelve view arguments are stored in the same order as the fields; localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected ShareMomentFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                         final Constraints constraints, final View divider,
                                         final ImageView imgQrCode, final ImageView imgAvatar,
                                         final ConstraintLayout cardLayout, final ConstraintLayout shareLayout,
                                         final TextView nameText, final TextView dateText,
                                         final TextView timeText, final TextView contentText,
                                         final TextView hintText, final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.constraints = constraints;
        this.divider = divider;
        this.imgQrCode = imgQrCode;
        this.imgAvatar = imgAvatar;
        this.cardLayout = cardLayout;
        this.shareLayout = shareLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Uses the default binding component; callers that need a custom component must use the
     * two-argument overload.
     */
    public static ShareMomentFragmentBinding bind(@NonNull final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareMomentFragmentBinding bind(@NonNull final View root, @Nullable final Object bindingComponent) {
        // Binds an already inflated view; the layout id tells ViewDataBinding which binding to
        // build for it.
        return (ShareMomentFragmentBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_share_moment);
    }

    @NonNull
    public static ShareMomentFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
     */
    @NonNull
    public static ShareMomentFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                     final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareMomentFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                     final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // All inflate paths end either here or in the parentless overload below, both passing the
        // same layout id.
        return (ShareMomentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_moment, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShareMomentFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates with no parent and no attaching, so the view has no parent layout parameters
        // until it is added somewhere.
        return (ShareMomentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_moment, null, false, bindingComponent);
    }
}
