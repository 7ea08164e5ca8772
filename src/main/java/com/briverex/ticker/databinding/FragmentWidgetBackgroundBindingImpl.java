/*
 * Concrete binding that maps the widget background layout into four slots and drives two images
 * and a label from the visible flag. setVisible stores the value, sets dirty bit 0x1, notifies
 * listeners and requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the lock. If either bit was set, it then unboxes the flag and passes it,
 * or its negation, to ViewExtKtKt.setVisible for each view.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.util.ext.ViewExtKtKt;

public class FragmentWidgetBackgroundBindingImpl extends FragmentWidgetBackgroundBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public FragmentWidgetBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is no id table: the four slots (the root LinearLayout plus the three bound views) are
    // filled from the binding tags in the layout, which the constructor clears afterwards.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private FragmentWidgetBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.checkedImage.setTag(null);
    this.uncheckedImage.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 41 is handled, the same id that setVisible passes to notifyPropertyChanged; other
    // ids return false.
    if (41 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and then zeroing the flags inside the lock means a setVisible that arrives during
    // binding sets a fresh bit and triggers another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visible = this.visible;
    boolean VisibleForVisibleViewGone1 = false;
    boolean VisibleForVisibleViewGone = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns null into false. For example, visible = null gives false here and true
        // for the negation, so checkedImage receives false and the other two views receive true.
        VisibleForVisibleViewGone = ViewDataBinding.safeUnbox(visible);
        VisibleForVisibleViewGone1 = ViewDataBinding.safeUnbox(!VisibleForVisibleViewGone);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // the checked image shows when visible, the other views when not
      ViewExtKtKt.setVisible(this.checkedImage, VisibleForVisibleViewGone);
      ViewExtKtKt.setVisible(this.uncheckedImage, VisibleForVisibleViewGone1);
      ViewExtKtKt.setVisible(this.labelText, VisibleForVisibleViewGone1);
    }
  }
}
