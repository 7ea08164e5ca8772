/*
 * Binds a page layout with a back button that finishes the topmost activity and a container padded
 * for system window insets. mapBindings fills five slots and passes them to
 * ActivityFocusHistoryBinding. The constructor creates a ClickCallback that routes back-button
 * clicks to onClick. invalidateAll sets dirty bit 2, so the first executeBindings applies the
 * inset padding and attaches the listener. setItem only stores the ForgotViewModel without marking
 * anything dirty, so setting it triggers no rebind.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.briverex.ticker.R;
import com.briverex.ticker.generated.callback.ClickCallback;
import com.briverex.ticker.ui.account.forgot.ForgotViewModel;
import com.briverex.ticker.util.ext.ViewExtKt;

public class RecyclerPageBinding extends ActivityFocusHistoryBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public RecyclerPageBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Five slots: the root at 0, container and back button at 1 and 2, and the title and
        // RecyclerView at 3 and 4 as listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private RecyclerPageBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2],
                (RecyclerView) bindings[4], (TextView) bindings[3]
        );
        // mapBindings found the container and back button by their binding tags. Clearing the tags
        // afterwards leaves them null on the inflated views.
        this.container.setTag(null);
        this.backButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        // The id 1 comes back to onClick as its first argument. onClick does not look at it, since
        // the back button is the only view given this callback.
        this.mCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setItem(@Nullable ForgotViewModel value) {
        this.item = value;
    }

    @Override
    public final void onClick(int value, View callback) {
        ActivityUtils.getTopActivity();
        // Finishes the activity that ActivityUtils reports as topmost. When it reports none, the
        // click does nothing.
        if (ActivityUtils.getTopActivity() != null) {
            ActivityUtils.getTopActivity().finish();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag executeBindings tests, so invalidating is the only path that
            // reapplies the padding and the click listener.
            mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSet = true;
        // Variable id 58 is the only one this binding takes. Any other id returns false so the
        // caller knows it was not handled.
        if (58 == variableId) {
            setItem((ForgotViewModel) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Example: right after construction dirtyFlags is 2, so 2 & 2 is nonzero and both steps
        // run. A later rebind with flags 0 skips them.
        if ((dirtyFlags & 2) != 0) {
            ViewExtKt.applyPaddingSystemWindowInsets(this.container, false, true, false, false);
            this.backButton.setOnClickListener(this.mCallback);
        }
    }
}
