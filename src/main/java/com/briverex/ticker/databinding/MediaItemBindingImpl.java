/*
 * Binds a Media item and two Boolean flags onto an item layout of image views and a progress bar.
 * Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings takes a
 * snapshot of the bits, clears them, reads only the inputs whose bits are set, and unboxes
 * nullable Booleans with null read as false. It then sets visibility through bindBooleanToGone and
 * writes the download progress to the bar. With a local field count of 0, nothing is observed, so
 * changes inside a Media object show only after setMedia or invalidateAll.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

import ui.binding.MomentBindingAdaptersKtKt;

public class MediaItemBindingImpl extends MediaItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only img_cover is found by id, in slot 7. Slots 1 to 6 hold the views driven by expressions
    // and slot 0 the root, which makes the 8 slots requested from mapBindings.
    sViewsWithIds.put(R.id.img_cover, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MediaItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order rather than the slot order. The
    // setTag calls below use the parent fields these arguments fill, so they must run after super.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[1],
        (com.google.android.material.imageview.ShapeableImageView) bindings[7],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[3],
        (android.widget.ProgressBar) bindings[6]
    );
    // Clears the tags these views carried from the layout once they have been located.
    this.thumbnail1.setTag(null);
    this.thumbnail2.setTag(null);
    this.thumbnail3.setTag(null);
    this.playIcon.setTag(null);
    this.typeIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.loadingProgress.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 3 (8L) is part of each gating mask (0x9, 0xa, 0xc), so the first executeBindings
      // computes and applies every value.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The ids 29, 22 and 23 are the same ones the setters pass to notifyPropertyChanged; any other
    // id returns false.
    if (29 == variableId) {
      setMedia((com.briverex.ticker.api.result.Media) variable);
    } else if (22 == variableId) {
      setSelected((java.lang.Boolean) variable);
    } else if (23 == variableId) {
      setLoading((java.lang.Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedia(@Nullable com.briverex.ticker.api.result.Media Media) {
    this.media = Media;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable java.lang.Boolean Selected) {
    this.selected = Selected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean Loading) {
    this.loading = Loading;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briverex.ticker.api.result.Media media = this.media;
    java.lang.Boolean selected = this.selected;
    java.lang.Boolean loading = this.loading;
    // These defaults apply when media is null: progress 0 and every flag false.
    java.lang.Boolean mediaPremiumRequired = null;
    int mediaDownloadProgress = 0;
    boolean selectedBoolean = false;
    boolean mediaPremiumRequired1 = false;
    java.lang.Boolean mediaAdRequired = null;
    boolean mediaIsLocal1 = false;
    boolean loadingBoolean = false;
    boolean mediaAdRequired1 = false;

    // Mask 0x9 combines the media bit 0x1 with the initial bit 0x8.
    if ((dirtyFlags & 0x9L) != 0) {


      // When media is null, all four reads are skipped, so thumbnail1, thumbnail3 and typeIcon are
      // passed false and the bar is set to 0.
      if (media != null) {
        // read media.premiumRequired
        mediaPremiumRequired = media.getPremiumRequired();
        // read media.isLocal()
        mediaIsLocal1 = media.isLocal();
        // read media.downloadProgress
        mediaDownloadProgress = media.getDownloadProgress();
        // read media.adRequired
        mediaAdRequired = media.getAdRequired();
      }


      // read media.premiumRequired
      mediaPremiumRequired1 = ViewDataBinding.safeUnbox(mediaPremiumRequired);
      // read media.adRequired
      mediaAdRequired1 = ViewDataBinding.safeUnbox(mediaAdRequired);
    }
    // For example, setSelected(true) alone gives dirtyFlags 0x2. 0x2 & 0xa is nonzero, but 0x2 &
    // 0x9 and 0x2 & 0xc are 0, so only playIcon is updated.
    if ((dirtyFlags & 0xaL) != 0) {


      // read selected.boolean()
      selectedBoolean = ViewDataBinding.safeUnbox(selected);
    }
    if ((dirtyFlags & 0xcL) != 0) {


      // read loading.boolean()
      loadingBoolean = ViewDataBinding.safeUnbox(loading);
    }
    // Views are updated only after every value is computed. thumbnail1 follows adRequired,
    // thumbnail3 follows isLocal, and typeIcon follows premiumRequired.
    if ((dirtyFlags & 0x9L) != 0) {
      MomentBindingAdaptersKtKt
          .bindBooleanToGone(this.thumbnail1, mediaAdRequired1);
      MomentBindingAdaptersKtKt
          .bindBooleanToGone(this.thumbnail3, mediaIsLocal1);
      MomentBindingAdaptersKtKt
          .bindBooleanToGone(this.typeIcon, mediaPremiumRequired1);
      // ProgressBar.setProgress clamps the value to the bar's range.
      this.loadingProgress.setProgress(mediaDownloadProgress);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // thumbnail2 follows loading, and playIcon below follows selected.
      MomentBindingAdaptersKtKt
          .bindBooleanToGone(this.thumbnail2, loadingBoolean);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      MomentBindingAdaptersKtKt
          .bindBooleanToGone(this.playIcon, selectedBoolean);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): media
      flag 1 (0x2L): selected
      flag 2 (0x4L): loading
      flag 3 (0x8L): null
    flag mapping end*/
}
