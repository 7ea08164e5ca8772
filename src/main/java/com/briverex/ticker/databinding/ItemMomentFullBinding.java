/*
 * Binds a Moment to a full-size card with a countdown, a Ken Burns background, a circular progress
 * bar and four texts. Changes arrive through setMoment or handleMomentChange as bits in
 * dirtyFlags: 0x1 for a new moment, 0x2 for moment field 46, 0x4 for moment field 32, and 0x8 for
 * a full invalidation. executeBindings takes a snapshot of the bits and clears them, then tests
 * three masks so that a single-field change redoes only the work that depends on it. The masks are
 * 0xb for the start-date title, 0xd for the note, and 0x9 for everything else.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.bean.Moment;
import ui.binding.MomentBindingAdaptersKtKt;
import com.briverex.ticker.util.ext.DateExtKt;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemMomentFullBinding
    extends ItemMomentProgressExpandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  private long dirtyFlags = -1;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    ItemMomentFullBinding.VIEWS_WITH_IDS.put(R.id.card_moment, 8);
    ItemMomentFullBinding.VIEWS_WITH_IDS.put(R.id.iv_share, 9);
    ItemMomentFullBinding.VIEWS_WITH_IDS.put(R.id.iv_collapse, 10);
    ItemMomentFullBinding.VIEWS_WITH_IDS.put(R.id.linear_time, 11);
  }

  public ItemMomentFullBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 12 slots: 0 to 7 hold the tagged views, and 8 to 11 hold the views registered by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, ItemMomentFullBinding.INCLUDES, ItemMomentFullBinding.VIEWS_WITH_IDS));
  }

  private ItemMomentFullBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[8]
        , (com.briverex.ticker.ui.text.CountdownView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (com.flaviofaria.kenburnsview.KenBurnsView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (com.rtugeek.percentprogressbar.CircularPercentProgressBar) bindings[2]
        , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the layout tags on these views after mapBindings has found them through those tags.
    this.countdownView.setTag(null);
    this.kenBurnsView.setTag(null);
    this.circularProgress.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public boolean setVariable(final int variableId, @Nullable final Object variableValue)  {
    boolean variableSet = true;
    if (30 == variableId) {
      setMoment((com.briverex.ticker.bean.Moment) variableValue);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMoment(@Nullable final Moment Moment) {
    // Makes the moment observable as local field 0, so its field notifications arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Moment);
    this.vm = Moment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return handleMomentChange((com.briverex.ticker.bean.Moment) object, fieldId);
    }
    return false;
  }

  private boolean handleMomentChange(final Moment Moment,
      final int fieldId) {
    // field id 0 means the whole moment changed
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 46) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 32) {
      // Field 32 sets 0x4, which passes through only mask 0xd, refreshing just the note label.
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing under the lock keeps bits set by a concurrent change for
      // the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.briverex.ticker.bean.Moment moment = this.vm;
    java.lang.String startDateText = null;
    java.lang.String note = null;
    java.lang.String eventDateText = null;
    boolean isTimeProgress = false;

    if ((dirtyFlags & 0xfL) != 0) {
          if ((dirtyFlags & 0xbL) != 0) {
            // For example, with only 0x2 dirty, this line and the titleText update are the only
            // work done. A null moment passes a null start date to toDateWithWeekString.
            startDateText = DateExtKt.toDateWithWeekString(moment != null ? moment.getStartDate() : null, false);
          }
          // With a null moment the note stays null, and bindTextAndVisibility still receives that
          // null.
          if ((dirtyFlags & 0xdL) != 0 && moment != null) {
            note = moment.getNote();
          }
          if ((dirtyFlags & 0x9L) != 0) {
            MomentType momentType = null;
            if (moment != null) {
              momentType = moment.getType();
            }
            eventDateText = MomentExtKt.eventDateText(moment, false, false, false, true);
            // A null moment leaves momentType null, so isTimeProgress is false and
            // bindBooleanToVisibility receives false.
            isTimeProgress = momentType == MomentType.TIME_PROGRESS;
          }
    }

    // Runs only for a new moment or a full invalidation; single-field changes skip the countdown,
    // the background, the progress bar and the subtitle.
    if ((dirtyFlags & 0x9L) != 0) {
          MomentBindingAdaptersKtKt.bindMomentToCountdown(this.countdownView, moment);
          MomentBindingAdaptersKtKt.bindMomentToKenBurns(this.kenBurnsView, moment);
          MomentBindingAdaptersKtKt.bindBooleanToVisibility(this.circularProgress, isTimeProgress);
          TextViewBindingAdapter.setText(this.subtitleText, eventDateText);
          MomentBindingAdaptersKtKt.bindExpandedCardTitle(this.timeText, moment);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, startDateText);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        MomentBindingAdaptersKtKt.bindTextAndVisibility(this.countText, note);
    }
  }
}
