/*
 * Binds a Moment and a FocusDetailViewModel to a moment-detail screen: the name and note text
 * views, an avatar image, and three included focus data cards showing total record, total time and
 * insist days. Setters and observed changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, reads only the values whose masks match, and pushes them
 * into the views and the card bindings. Observed objects are tracked under local field ids 0 to 5,
 * and onFieldChange routes each report to a handler that turns a property id into a bit. Bit
 * 0x8000, which invalidateAll sets, is in every mask, so a full invalidate refreshes everything.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.ui.TimeUsageChartView;
import com.briverex.ticker.ui.focus.FocusDetailViewModel;

import ui.binding.MomentBindingAdaptersKtKt;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Extends ActivityFocusBinding, which receives most of the view references through its
 * constructor; this class adds the name view, the note view, the focus data layout and the
 * insist-days card.
 */
public class MomentDetailBinding extends ActivityFocusBinding {

    /**
     * Slot 4 (the focus data layout) holds three includes of layout_focus_data_card, mapped into
     * binding slots 5, 6 and 7; 21 is the total slot count, matching the 21 passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(4,
                new String[] {"layout_focus_data_card", "layout_focus_data_card", "layout_focus_data_card"},
                new int[] {5, 6, 7},
                new int[] {R.layout.layout_focus_data_card, R.layout.layout_focus_data_card, R.layout.layout_focus_data_card});
        // Maps view ids to binding slots 8 through 20; slots 0 to 4 are filled without an id entry
        // and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_album, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(com.example.countdown.R.id.btn_back, 11);
        sViewsWithIds.put(R.id.btn_edit, 12);
        sViewsWithIds.put(R.id.btn_share, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.tv_usage_chart_val, 15);
        sViewsWithIds.put(R.id.chart, 16);
        sViewsWithIds.put(R.id.layout_data, 17);
        sViewsWithIds.put(R.id.tv_statistics, 18);
        sViewsWithIds.put(R.id.magic_indicator, 19);
        sViewsWithIds.put(R.id.chart_pager, 20);
    }
    // views
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView noteView;
    @NonNull
    private final LinearLayout focusDataLayout;
    @Nullable
    private final FocusDataCardBinding insistDaysCard;

    /**
     * mapBindings walks the root view tree into a 21-element array, and the private constructor
     * then casts each slot to its view or binding type.
     */
    public MomentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MomentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as local field count covers ids 0 to 5 handled in onFieldChange; each cast
        // must match the view found in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6, (AppBarLayout) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (FocusDataCardBinding) bindings[7], (ImageView) bindings[13],
                (TimeUsageChartView) bindings[16], (ViewPager2) bindings[20], (LinearLayout) bindings[14],
                (FloatingActionButton) bindings[9], (View) bindings[8], (ImageView) bindings[1],
                (ConstraintLayout) bindings[17], (FocusDataCardBinding) bindings[5], (MagicIndicator) bindings[19],
                (MotionLayout) bindings[0], (TextView) bindings[18], (TextView) bindings[15]);
        // Links the included card binding to this one so it is treated as contained in this
        // binding.
        setContainedBinding(this.functionsBar);
        // Clears the tag that let mapBindings find this view; the same is done for slots 2, 3, 4
        // and 0 below.
        this.avatarImage.setTag(null);
        setContainedBinding(this.tabFunctionsBar);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.noteView = (TextView) bindings[3];
        this.noteView.setTag(null);
        this.focusDataLayout = (LinearLayout) bindings[4];
        this.focusDataLayout.setTag(null);
        this.insistDaysCard = (FocusDataCardBinding) bindings[6];
        setContainedBinding(this.insistDaysCard);
        this.motionLayout.setTag(null);
        // invalidateAll must run after insistDaysCard is assigned, because it calls invalidateAll
        // on that card.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole object changed; only then is bit 0x20 set, and any other id is
     * ignored.
     */
    private boolean onChangeFocusTab(FocusDetailViewModel.FocusTab focusTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTabFunctionsBar(FocusDataCardBinding card, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFunctionsBar(FocusDataCardBinding card, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a name change reported as field 31 sets 0x400, which matches only the name mask
     * 0x8401 in executeBindings, so just the name view is rewritten; a note change (field 32) sets
     * 0x800 and matches only the note mask 0x8801.
     */
    private boolean onChangeMoment(Moment moment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new value posted to the focus-tab LiveData sets 0x4, which is in 0xf08c and in all three
     * footer masks, so all three footers are re-read.
     */
    private boolean onChangeFocusStateFocusTab(MutableLiveData<FocusDetailViewModel.FocusTab> focusTabLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property ids map to single bits: 52 to 0x1000 (total time), 50 to 0x2000 (insist days), 51
     * to 0x4000 (total record); each bit appears in exactly one footer mask, so only that card's
     * footer is rewritten.
     */
    private boolean onChangeFocusStateFocusTabValue(FocusDetailViewModel.FocusTab focusTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * This setter, like setShowHint, setSortOrder and setPageIndex below, only stores the value;
     * it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setFocusTab(@Nullable FocusDetailViewModel.FocusTab focusTab) {

        this.focusTab = focusTab;

    }
    @Override
    public void setShowHint(@Nullable Boolean showHint) {

        this.showHint = showHint;

    }
    @Override
    public void setSortOrder(@Nullable Integer sortOrder) {

        this.sortOrder = sortOrder;

    }
    @Override
    public void setPageIndex(@Nullable Integer pageIndex) {

        this.pageIndex = pageIndex;

    }
    /**
     * Bit 0x80 is in 0xf08c and the three footer masks, so a new view model re-reads its LiveData
     * and refreshes all three footers; 58 is the same id setVariable maps to this setter.
     */
    @Override
    public void setFocusState(@Nullable FocusDetailViewModel focusState) {

        this.focusState = focusState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Own bits are read under the lock; if none are set, each included card is asked in turn, so a
     * pending change in any card counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabFunctionsBar.hasPendingBindings()) {
            return true;
        }
        if (insistDaysCard.hasPendingBindings()) {
            return true;
        }
        if (functionsBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, dropping any earlier bits; that is harmless because 0x8000 is in
     * every mask checked in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        tabFunctionsBar.invalidateAll();
        insistDaysCard.invalidateAll();
        functionsBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String momentName = null;
        FocusDetailViewModel focusState = this.focusState;
        String momentNote = null;
        MutableLiveData<FocusDetailViewModel.FocusTab> focusStateFocusTabLiveData = null;
        String focusStateFocusItemInsistTimeUnit = null;
        String focusStateFocusItemUsageTimeUnit = null;
        Moment moment = this.moment;
        FocusDetailViewModel.FocusTab focusStateFocusTab = null;
        String focusStateFocusItemRecordCountUnit = null;
        // model field access
        if ((dirtyFlags & 0x8c01L) != 0) {
            if ((dirtyFlags & 0x8801L) != 0) {
                if (moment != null) {
                    // read moment.note
                    momentNote = moment.getNote();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (moment != null) {
                    // read moment.name
                    momentName = moment.getName();
                }
            }
        }
        // model field access
        if ((dirtyFlags & 0xf08cL) != 0) {
            // LiveData field access
            if (focusState != null) {
                // read focusState.getFocusTab()
                focusStateFocusTabLiveData = focusState.getFocusTab();
            }
            // Points local field 2 at the current LiveData, or at nothing when it is null, so
            // replacing the view model moves the observer to the new LiveData.
            updateLiveDataRegistration(2, focusStateFocusTabLiveData);
            // LiveData value access
            if (focusStateFocusTabLiveData != null) {
                // read focusState.getFocusTab().getValue()
                focusStateFocusTab = focusStateFocusTabLiveData.getValue();
            }
            // Observes the current tab value as local field 3, so its property changes reach
            // onChangeFocusStateFocusTabValue.
            updateRegistration(3, focusStateFocusTab);
            // Example: a total-record change (0x4000) matches 0xc08c but neither 0x908c nor
            // 0xa08c, so only getTotalRecord is called.
            if ((dirtyFlags & 0xc08cL) != 0) {
                if (focusStateFocusTab != null) {
                    // read focusState.getFocusTab().getValue().getTotalRecord()
                    focusStateFocusItemRecordCountUnit = focusStateFocusTab.getTotalRecord();
                }
            }
            if ((dirtyFlags & 0x908cL) != 0) {
                if (focusStateFocusTab != null) {
                    // read focusState.getFocusTab().getValue().getTotalTime()
                    focusStateFocusItemUsageTimeUnit = focusStateFocusTab.getTotalTime();
                }
            }
            if ((dirtyFlags & 0xa08cL) != 0) {
                if (focusStateFocusTab != null) {
                    // read focusState.getFocusTab().getValue().getInsistDays()
                    focusStateFocusItemInsistTimeUnit = focusStateFocusTab.getInsistDays();
                }
            }
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // Runs only on a whole-moment change or a full invalidate, not on name or note changes
            // alone. A null moment is passed through to MomentBindingAdaptersKtKt.
            MomentBindingAdaptersKtKt.loadMomentImage(this.avatarImage, moment);
        }
        // The value is set on the card binding; it reaches the card's views when executeBindingsOn
        // runs at the end of this pass.
        if ((dirtyFlags & 0x908cL) != 0) {

            this.tabFunctionsBar.setFooter(focusStateFocusItemUsageTimeUnit);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, momentName);
        }
        // Only a full invalidate sets 0x8000 alone, so these fixed resource strings are written
        // once per invalidate rather than on every data change.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.functionsBar.setTitle(getRoot().getResources().getString(R.string.total_record));
            this.functionsBar.setSubtitle(getRoot().getResources().getString(R.string.unit_pcs));
            this.tabFunctionsBar.setTitle(getRoot().getResources().getString(R.string.total_time));
            this.tabFunctionsBar.setSubtitle(getRoot().getResources().getString(R.string.unit_h));
            this.insistDaysCard.setTitle(getRoot().getResources().getString(R.string.insist_days));
            this.insistDaysCard.setSubtitle(getRoot().getResources().getString(R.string.unit_day));
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            MomentBindingAdaptersKtKt.bindTextAndVisibility(this.noteView, momentNote);
        }
        if ((dirtyFlags & 0xa08cL) != 0) {

            this.insistDaysCard.setFooter(focusStateFocusItemInsistTimeUnit);
        }
        if ((dirtyFlags & 0xc08cL) != 0) {

            this.functionsBar.setFooter(focusStateFocusItemRecordCountUnit);
        }
        // Runs each card's pending bindings now, so the titles, subtitles and footers set above
        // reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(this.tabFunctionsBar);
        ViewDataBinding.executeBindingsOn(this.insistDaysCard);
        ViewDataBinding.executeBindingsOn(this.functionsBar);
    }

    /**
     * Dispatches by the local field id used at registration: 0 moment, 2 the focus-tab LiveData, 3
     * its value; true means a dirty bit was set, and unknown ids return false.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMoment((Moment) object, fieldId);
            case 1:
                return onChangeFunctionsBar((FocusDataCardBinding) object, fieldId);
            case 2:
                return onChangeFocusStateFocusTab((MutableLiveData<FocusDetailViewModel.FocusTab>) object, fieldId);
            case 3:
                return onChangeFocusStateFocusTabValue((FocusDetailViewModel.FocusTab) object, fieldId);
            case 4:
                return onChangeTabFunctionsBar((FocusDataCardBinding) object, fieldId);
            case 5:
                return onChangeFocusTab((FocusDetailViewModel.FocusTab) object, fieldId);
        }
        return false;
    }

    /**
     * Each included card gets the same owner as this binding, so any LiveData they observe follows
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabFunctionsBar.setLifecycleOwner(lifecycleOwner);
        insistDaysCard.setLifecycleOwner(lifecycleOwner);
        functionsBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x1 is in the name, note and image masks (0x8401, 0x8801, 0x8001), so a new moment
     * refreshes all three.
     */
    @Override
    public void setMoment(@Nullable Moment moment) {
        // Registers the moment as local field 0 before storing it, so its own property changes
        // route to onChangeMoment.
        updateRegistration(0, moment);
        this.moment = moment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Maps each known variable id to its setter and returns true; an unknown id returns false, and
     * a value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (47 == variableId) {
            setPageIndex((Integer) variable);
        } else if (30 == variableId) {
            setMoment((Moment) variable);
        } else if (58 == variableId) {
            setFocusState((FocusDetailViewModel) variable);
        } else if (8 == variableId) {
            setShowHint((Boolean) variable);
        } else if (2 == variableId) {
            setFocusTab((FocusDetailViewModel.FocusTab) variable);
        } else if (16 == variableId) {
            setSortOrder((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
