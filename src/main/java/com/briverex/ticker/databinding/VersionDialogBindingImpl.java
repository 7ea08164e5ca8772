/*
 * Concrete binding for the version dialog layout: mapBindings collects the root LinearLayout and
 * five id-tagged views into a 6-slot array. The constructor passes four TextViews and one Button
 * to AbstractVersionDialogBinding in that class's parameter order and keeps the root. A dirty bit
 * marks pending work, but executeBindings writes nothing to the views and only clears it.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

@SuppressWarnings("unused")
public class VersionDialogBindingImpl extends AbstractVersionDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are slots in the bindings array; slot 0 is the root, giving the array size of 6.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_msg, 2);
    sViewsWithIds.put(R.id.versionchecklib_version_dialog_commit, 3);
    sViewsWithIds.put(R.id.btn_go_market, 4);
    sViewsWithIds.put(R.id.btn_ignore, 5);
  }
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public VersionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VersionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order: btn_go_market (slot 4) and btn_ignore (slot 5) come
    // first and are cast to TextView, and the commit view in slot 3 is passed last as a Button.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (Button) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so hasPendingBindings reports true until the first pass clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
          // The reset to 0 is the whole binding pass here; after it, hasPendingBindings returns
          // false.
          this.dirtyFlags = 0x0L;
    }
  }
}
