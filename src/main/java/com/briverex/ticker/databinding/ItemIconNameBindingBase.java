/*
 * Exposes the icon ImageView and the name TextView of the item_icon_name layout as public final
 * fields. Subclasses pass the mapped views through the protected constructor. The static inflate
 * and bind methods create the binding from R.layout.item_icon_name using the default
 * DataBindingComponent.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.R;

/**
 * Binding for item_icon_name: an icon with its name.
 */
public abstract class ItemIconNameBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView tvIcon;
  @NonNull
  public final TextView tvName;

  protected ItemIconNameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemIconNameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is returned unattached, but a non-null root still supplies
    // its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_icon_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIconNameBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_icon_name, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemIconNameBindingBase bind(@NonNull View view) {
    // The cast holds only for views inflated from item_icon_name.
    return (ItemIconNameBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_icon_name);
  }
}
