/*
 * Binds a Moment to an expandable card made up of a countdown, an anniversary title, a date line,
 * a days text and a note label. setMoment and handleMomentChange set bits in dirtyFlags and
 * request a rebind: 0x1 for a new moment, 0x2 for a change to moment field 32, and 0x4 for a full
 * invalidation. executeBindings takes a snapshot of those bits and clears the field, then tests
 * masks on the snapshot to choose which values to recompute and which views to update. Bits above
 * 0x4 are only ever set on that local snapshot while binding runs.
 */
package com.briverex.ticker.databinding;

import android.text.TextUtils;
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
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemMomentCardBinding
    extends ItemBirthdayExpandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  private long dirtyFlags = -1;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    ItemMomentCardBinding.VIEWS_WITH_IDS.put(R.id.card_moment, 6);
    ItemMomentCardBinding.VIEWS_WITH_IDS.put(R.id.media_background, 7);
    ItemMomentCardBinding.VIEWS_WITH_IDS.put(R.id.iv_share, 8);
    ItemMomentCardBinding.VIEWS_WITH_IDS.put(R.id.iv_collapse, 9);
    ItemMomentCardBinding.VIEWS_WITH_IDS.put(R.id.linear_name, 10);
  }

  public ItemMomentCardBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 11 slots: 0 to 5 hold the views bound in executeBindings, and 6 to 10 hold the views
    // registered by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ItemMomentCardBinding.INCLUDES, ItemMomentCardBinding.VIEWS_WITH_IDS));
  }

  private ItemMomentCardBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.briverex.ticker.ui.text.CountdownView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (com.briverex.ticker.ui.MediaStyleBackground) bindings[7]
        , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // These views were found through their layout tags, which are cleared once mapping is done.
    this.countdown.setTag(null);
    this.swipeLayout.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.daysText.setTag(null);
    this.labelText.setTag(null);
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
    // Registers the moment as observable local field 0, so its change notifications reach
    // onFieldChange.
    updateRegistration(0, Moment);
    this.moment = Moment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same id 30 that setVariable accepts, so observers of this binding see the new
    // moment.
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
    else if (fieldId == 32) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by a change that arrives during binding
      // stay in the field for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.briverex.ticker.bean.Moment moment = this.moment;
    java.lang.String anniversaryText = null;
    boolean isTimeProgress = false;
    int anniversaryVisibility = 0;
    java.lang.String note = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 covers a new moment or a full invalidation; when only 0x2 is set, this block is
      // skipped and only the note is recomputed.
      if ((dirtyFlags & 0x5L) != 0) {
        anniversaryText = MomentExtKt.anniversaryText(moment, true);
        MomentType momentType = (moment != null) ? moment.getType() : null;
        boolean anniversaryEmpty = TextUtils.isEmpty(anniversaryText);
        isTimeProgress = momentType == MomentType.TIME_PROGRESS;
        dirtyFlags |= anniversaryEmpty ? 0x40L : 0x20L;
        // mark which of the two date texts is needed below
        if (isTimeProgress) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
        // An empty or null anniversary text sets titleText to GONE instead of leaving a blank
        // line.
        anniversaryVisibility = anniversaryEmpty ? View.GONE : View.VISIBLE;
      }
      // A null moment gives a null note, which is still passed to bindTextAndVisibility.
      note = (moment != null) ? moment.getNote() : null;
    }

    java.lang.String eventDateText = (dirtyFlags & 0x8L) != 0
        ? MomentExtKt.eventDateText(moment, true, false, false, false) : null;
    java.lang.String rangeText = (dirtyFlags & 0x10L) != 0
        ? MomentExtKt.dateRangeText(moment) : null;
    java.lang.String momentDateText = (dirtyFlags & 0x5L) != 0
        ? (isTimeProgress ? rangeText : eventDateText) : null;

    if ((dirtyFlags & 0x5L) != 0) {
          MomentBindingAdaptersKtKt.bindMomentToCountdown(this.countdown, moment);
          TextViewBindingAdapter.setText(this.titleText, anniversaryText);
          this.titleText.setVisibility(anniversaryVisibility);
          TextViewBindingAdapter.setText(this.dateText, momentDateText);
          MomentBindingAdaptersKtKt.bindExpandedCardTitle(this.daysText, moment);
    }
    // 0x7 includes the field-32 bit, so the note label is refreshed for all three kinds of change.
    if ((dirtyFlags & 0x7L) != 0) {
        MomentBindingAdaptersKtKt.bindTextAndVisibility(this.labelText, note);
    }
  }
}
