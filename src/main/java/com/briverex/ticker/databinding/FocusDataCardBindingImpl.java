/*
 * Concrete binding for a card of three TextViews that show a title, subtitle and footer. Each
 * setter stores its string, raises the single dirty bit and requests a rebind. executeBindings
 * then copies all three strings into the views. The views are held as private fields of this
 * class, not passed to the base constructor.
 */
package com.briverex.ticker.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout_focus_data_card: title, subtitle and footer of a focus figure.
 */
public class FocusDataCardBindingImpl extends FocusDataCardBinding {
  /**
   * These views are mapped from slots 1 to 3 in the constructor, and the base class receives none
   * of them.
   */
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView subtitleView;
  @NonNull
  private final TextView footerView;
  private long mDirtyFlags = -1L;

  public FocusDataCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private FocusDataCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor gets only the component, the root and a local field count of zero.
    super(bindingComponent, root, 0);
    this.titleView = (TextView) bindings[1];
    this.subtitleView = (TextView) bindings[2];
    this.footerView = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    ((View) bindings[2]).setTag(null);
    ((View) bindings[3]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only id 49, the title, is accepted here. The subtitle and footer are set only through their
    // own setters.
    if (49 == variableId) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  /**
   * Marks the same bit as setTitle, so changing the subtitle also rewrites the title and footer on
   * the next pass.
   */
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  public void setFooter(@Nullable String footer) {
    this.footer = footer;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return;
      }
      mDirtyFlags = 0;
    }
    // Null strings show as empty text.
    titleView.setText(title);
    subtitleView.setText(subtitle);
    footerView.setText(footer);
  }
}
