/*
 * Binds one Moment to a list item layout. It fills an image through loadBlurredMoment, the title
 * from the name, a note view whose visibility follows the note, a status line and a progress bar
 * that is shown only for TIME_PROGRESS moments. setMoment, or setVariable with id 30, stores the
 * moment, registers it for change callbacks and sets dirty bit 0x1. Property changes arriving
 * through onFieldChange set narrower bits. executeBindings later copies and clears the bits under
 * the lock and re-applies only the views whose inputs are marked dirty. The methods read and write
 * mDirtyFlags only while synchronized on the binding.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.binding.MomentBindingAdaptersKtKt;
import com.briverex.ticker.R;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemMomentBinding2 extends ItemMomentBindingBase {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These three views only get an id. The views in slots 0 to 5, which carry expressions, are
    // located by mapBindings through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_moment, 6);
    sViewsWithIds.put(R.id.project_item_rlx, 7);
    sViewsWithIds.put(R.id.group_text, 8);
  }

  private long mDirtyFlags = -1L;

  public ItemMomentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 is six tagged views plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemMomentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; slot 0 of that count is used for the moment in
    // setMoment.
    super(bindingComponent, root, 1,
        (androidx.cardview.widget.CardView) bindings[6],
        (androidx.constraintlayout.widget.Group) bindings[8],
        (android.widget.ImageView) bindings[1],
        (com.rtugeek.percentprogressbar.CircularPercentProgressBar) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
        (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[4]);


    // Clears the binding tags on the six expression views, including the StateEasySwipeLayout
    // root, now that mapBindings has resolved them.
    this.momentImage.setTag(null);
    this.progressBar.setTag(null);
    this.swipeLayout.setTag(null);
    this.projectStatusCustom.setTag(null);
    this.projectTitle.setTag(null);
    this.tvProjectTitleAlias.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 belongs to every mask tested in executeBindings (0xf, 0xd, 0xb, 0x9), so a full
      // invalidation re-binds every view. It replaces the pending bits, which is harmless because
      // it already covers them.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the id 30 is accepted. Any other id leaves the binding unchanged and returns false, so
    // the caller can tell the variable does not belong to this layout.
    if (30 == variableId) {
      setMoment((Moment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoment(@Nullable Moment Moment) {
    // Moves the change listener to the new moment, so later property changes of the moment come
    // back through onFieldChange with local field 0.
    updateRegistration(0, Moment);
    this.mMoment = Moment;
    synchronized (this) {
      // ORs in bit 0x1 so that bits from earlier field changes that are still pending are kept.
      mDirtyFlags |= 0x1L;
    }
    // Reports the change under the same id that setVariable accepts, then schedules a rebind.
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMoment((Moment) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to a dirty bit: 0 sets 0x1, meaning the whole moment; 31 sets 0x2; 32 sets
   * 0x4. Returning true tells the framework that a rebind is needed, and false ignores any other
   * property.
   */
  private boolean onChangeMoment(Moment Moment, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step. A change that arrives while the views are
    // being applied therefore sets fresh bits and triggers another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean moment$TypeTIME_PROGRESS = false;
    java.lang.String momentNote = null;
    com.briverex.ticker.bean.Moment moment = mMoment;
    com.briverex.ticker.api.result.enums.MomentType moment$Type = null;
    java.lang.String momentDateRangeText = null;
    java.lang.String momentName = null;
    java.lang.String momentEventDateText = null;
    java.lang.String momentStatusText = null;

    // 0xf covers bits 0x1 through 0x8, meaning any dirty input at all.
    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is 0x1, 0x4 and 0x8, so the note is read again on a new moment, on a change reported
      // as 32, or on a full invalidation.
      if ((dirtyFlags & 0xdL) != 0) {
        if (moment != null) {
          // read moment.note
          momentNote = moment.getNote();
        }
      }
      // 0xb is 0x1, 0x2 and 0x8, so a change reported as 31 re-reads only the name.
      if ((dirtyFlags & 0xbL) != 0) {
        if (moment != null) {
          // read moment.name
          momentName = moment.getName();
        }
      }
      // 0x9 requires a new moment or a full invalidation. Changes reported as 31 or 32 leave the
      // type, image, progress bar and status untouched.
      if ((dirtyFlags & 0x9L) != 0) {
        if (moment != null) {
          // read moment.type
          moment$Type = moment.getType();
        }


        // read moment.type == TIME_PROGRESS
        moment$TypeTIME_PROGRESS = (moment$Type) == (MomentType.TIME_PROGRESS);
        // Picks exactly one of two local bits so that only one date text is computed. For example,
        // a TIME_PROGRESS moment sets 0x20 and builds dateRangeText, while any other type, or a
        // null moment, sets 0x10 and builds eventDateText.
        if((dirtyFlags & 0x9L) != 0) {
          if(moment$TypeTIME_PROGRESS) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
      }
    }
    // Bit 0x10 is also set when moment is null, because a null type is not TIME_PROGRESS; in that
    // case eventDateText receives null.
    if ((dirtyFlags & 0x10L) != 0) {

        momentEventDateText = MomentExtKt.eventDateText(moment, true, false, true, true);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        momentDateRangeText = MomentExtKt.dateRangeText(moment);
    }

    // Chooses between the two texts using the same test, so it always takes the one that was just
    // computed, and the other stays null.
    if ((dirtyFlags & 0x9L) != 0) {

        // read moment.type == TIME_PROGRESS ? moment.dateRangeText() : moment.eventDateText(true, false, true, true)
        momentStatusText = moment$TypeTIME_PROGRESS ? momentDateRangeText : momentEventDateText;
    }
    // The image, progress bar visibility and status text all depend only on the moment reference,
    // so they share the 0x9 mask.
    if ((dirtyFlags & 0x9L) != 0) {

        MomentBindingAdaptersKtKt.loadBlurredMoment(this.momentImage, moment);
        MomentBindingAdaptersKtKt.bindBooleanToVisibility(this.progressBar, moment$TypeTIME_PROGRESS);
        TextViewBindingAdapter.setText(this.projectStatusCustom, momentStatusText);
    }
    // Receives null when moment is null, which lets a recycled item drop its previous title.
    if ((dirtyFlags & 0xbL) != 0) {

        TextViewBindingAdapter.setText(this.projectTitle, momentName);
    }
    // The adapter receives both the view and the note, so it can set visibility as well as text.
    if ((dirtyFlags & 0xdL) != 0) {

        MomentBindingAdaptersKtKt.bindTextAndVisibility(this.tvProjectTitleAlias, momentNote);
    }
  }
}
