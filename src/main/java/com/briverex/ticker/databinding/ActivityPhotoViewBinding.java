/*
 * Abstract data binding base for the photo viewer layout. It keeps two ImageView buttons and a
 * PhotoView from the chrisbanes PhotoView library as public final fields, and its static factories
 * inflate the layout or bind an existing view through DataBindingUtil's default component.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briverex.ticker.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for activity_photo_viewer: the photo with its close and save buttons.
 */
public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ImageView btnSave;
  @NonNull
  public final PhotoView photoView;

  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      ImageView btnSave,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.photoView = photoView;
  }

  /**
   * The root may be null; the layout is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_viewer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_viewer, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated; the cast only holds if the view came from
   * activity_photo_viewer.
   */
  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    return (ActivityPhotoViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_photo_viewer);
  }
}
