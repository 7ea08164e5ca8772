/*
 * Abstract data-binding class for the URL import screen that exposes the url text, help text,
 * title and three image buttons as final fields. Its static inflate and bind methods go through
 * the default binding component, which produces the concrete class for activity_url_import.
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
 * Binding for activity_url_import: the url field, its help text and the copy, refresh and close buttons.
 */
public abstract class ActivityUrlImportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCopy;
  @NonNull
  public final ImageView btnRefresh;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final TextView inputUrl;
  @NonNull
  public final TextView tvHelp;
  @NonNull
  public final TextView tvTitle;

  protected ActivityUrlImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCopy,
      ImageView btnRefresh,
      ImageView imgClose,
      TextView inputUrl,
      TextView tvHelp,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnRefresh = btnRefresh;
    this.imgClose = imgClose;
    this.inputUrl = inputUrl;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates activity_url_import against root. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityUrlImportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_url_import, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static ActivityUrlImportBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_url_import, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_url_import. The cast relies on the lookup being
   * keyed by that layout id.
   */
  public static ActivityUrlImportBinding bind(@NonNull View view) {
    return (ActivityUrlImportBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_url_import);
  }
}
