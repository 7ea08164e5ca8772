/*
 * Abstract data-binding class for the fonts fragment that exposes only a RecyclerView for the font
 * list. It declares no variables, so the list is filled outside the binding. The static factories
 * inflate or bind R.layout.fragment_fonts through the default binding component, which supplies
 * the concrete subclass.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.briverex.ticker.R;

/**
 * Binding for fragment_fonts: the list of numeral fonts.
 */
public abstract class FragmentFontsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fontList;

  /**
   * Keeps the list as a final field passed by the concrete subclass.
   */
  protected FragmentFontsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fontList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontList = fontList;
  }

  /**
   * Pass attachToRoot false when the framework will add the view later, so it is not attached
   * twice.
   */
  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fonts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fonts, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the cast binding for a view already inflated from fragment_fonts.
   */
  public static FragmentFontsBinding bind(@NonNull View view) {
    return (FragmentFontsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fonts);
  }
}
