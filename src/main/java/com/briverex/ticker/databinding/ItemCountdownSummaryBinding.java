/*
 * Binds a summary card of four percentage progress bars, with the view fields held by the
 * ItemTimeProgressBinding base class. The public constructor has mapBindings fill a 12-slot array,
 * with the root RelativeLayout in slot 0 and the views registered in the static block in slots 1
 * to 11. The private constructor then passes those slots to the base class in the order it
 * expects. Dirty state is one long: invalidateAll and handleMomentChange set bits in it, and
 * executeBindings clears it without writing anything to the views.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.countdown.R;
import com.briverex.ticker.bean.Moment;

public class ItemCountdownSummaryBinding
    extends ItemTimeProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces it with the single bit 0x2.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  static {
    INCLUDES = null;
    // Each id is mapped to its slot in the bindings array; for example, tv_title lands in slot 2
    // and becomes the last TextView argument of the base constructor.
    VIEWS_WITH_IDS = new SparseIntArray();
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(R.id.card, 1);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.tv_title, 2);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.linearLayout4, 3);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.textView, 4);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.progress_today, 5);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.linearLayout, 6);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.progress_week, 7);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.linearLayout2, 8);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.progress_month, 9);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.linearLayout3, 10);
    ItemCountdownSummaryBinding.VIEWS_WITH_IDS.put(com.briverex.ticker.R.id.progress_year, 11);
  }

  public ItemCountdownSummaryBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 12 is one slot for each registered id (1 to 11) plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, ItemCountdownSummaryBinding.INCLUDES, ItemCountdownSummaryBinding.VIEWS_WITH_IDS));
  }

  private ItemCountdownSummaryBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 1 is the number of observable objects this binding can register; onFieldChange handles
    // only local field 0.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[9]
        , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[5]
        , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[7]
        , (com.rtugeek.percentprogressbar.PercentProgressBar) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // Variable id 30 is the only one accepted; any other id changes nothing and returns false.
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
    // Only stores the moment in the base class's vm field; no dirty bit is set here.
    this.vm = Moment;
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
          // Bit 0x1 marks a whole-moment change; any other field id returns false and schedules
          // nothing.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the bits is the whole of a rebind here, and it makes hasPendingBindings false
      // again.
      this.dirtyFlags = 0;
    }
  }
}
