/*
 * Binds a PomoSettings object to a settings screen made of two included seekbar rows and two
 * included switch rows inside an options layout. Each change source sets its own bit in
 * mDirtyFlags. The four rows report through onFieldChange slots 0 to 3 and the settings object
 * through slot 4, while setPomoSettings replaces the object and sets bit 16. executeBindings takes
 * and clears the flags under the lock, recomputes only the values whose mask bits are set, writes
 * them into the rows, then runs each row's own pending bindings. invalidateAll sets bit 128, which
 * every mask in executeBindings includes, so it forces a full pass that also writes the static
 * icons and titles.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.ui.focus.PomoSettings;

/**
 * Extends FocusSettingsBinding, which declares the row fields, optionsLayout and mPomoSettings
 * used here; this class adds the dirty-flag bookkeeping around them.
 */
public class PomoSettingsFragmentBinding extends FocusSettingsBinding {
    /**
     * Filled in the static block: slot 1 of the bindings array holds four included row layouts
     * placed in slots 2 to 5.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to bindings-array slots 6, 7 and 8 so mapBindings
     * can still place them.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final NestedScrollView rootScroll;
    /**
     * Bits 1, 2, 4 and 8 mark changes from the included rows, 16 a new or wholly changed settings
     * object, 32 and 64 changes to settings fields 36 and 40, and 128 a full invalidation. The
     * initial all-ones value is replaced by 128 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PomoSettingsFragmentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects the layout's views into a 9-slot array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private PomoSettingsFragmentBinding(final DataBindingComponent bindingComponent, final View root,
                                        final Object[] bindings) {
        // Passes 5 as the local field count, matching the five registration slots 0 to 4 that
        // onFieldChange handles.
        super(bindingComponent, root, 5, (MaterialButton) bindings[7], (ImageView) bindings[8],
              (ItemSettingsSwitchBinding) bindings[4], (ItemSettingsSeekbarBinding) bindings[2],
              (ItemSettingsSeekbarBinding) bindings[3], (ItemSettingsSwitchBinding) bindings[5],
              (LinearLayout) bindings[1], (TextView) bindings[6]);
        // Registering each row as a contained binding ties its rebinds to this parent binding.
        setContainedBinding(this.workRow);
        setContainedBinding(this.shortBreakRow);
        setContainedBinding(this.longBreakRow);
        setContainedBinding(this.autoStartRow);
        // Clears the tags that mapBindings used to locate these views.
        this.optionsLayout.setTag(null);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Queues the first full bind; without it the rows would show nothing until a setter ran.
        this.invalidateAll();
    }

    @Override
    public void setPomoSettings(@Nullable final PomoSettings newValue) {
        // Registers the object in slot 4 so its property changes reach onChangeSettings; a null
        // value drops the earlier registration.
        updateRegistration(4, newValue);
        this.mPomoSettings = newValue;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        // 35 is the same variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the same lock executeBindings uses to clear them; then
            // any row with unbound changes also makes this binding pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.shortBreakRow.hasPendingBindings()) {
            return true;
        }
        if (this.longBreakRow.hasPendingBindings()) {
            return true;
        }
        if (this.workRow.hasPendingBindings()) {
            return true;
        }
        if (this.autoStartRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because bit 128 is part of every mask
            // executeBindings tests.
            this.mDirtyFlags = 128L;
        }
        // The rows keep their own flags, so they must be invalidated separately.
        this.shortBreakRow.invalidateAll();
        this.longBreakRow.invalidateAll();
        this.workRow.invalidateAll();
        this.autoStartRow.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 marks the row dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeItemPomo(final ItemSettingsSwitchBinding ItemPomo, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemBreak(final ItemSettingsSeekbarBinding ItemBreak, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemAutoNext(final ItemSettingsSeekbarBinding ItemAutoNext, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemLongBreak(final ItemSettingsSwitchBinding ItemLongBreak, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 sets the same bit 16 as replacing the object, refreshing everything derived from
     * settings; ids 36 and 40 narrow the refresh to one label each.
     */
    private boolean onChangeSettings(final PomoSettings settings, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        if (fieldId == 36) {
            synchronized (this) {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by registration slot; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeItemPomo((ItemSettingsSwitchBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeItemBreak((ItemSettingsSeekbarBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeItemLongBreak((ItemSettingsSwitchBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeItemAutoNext((ItemSettingsSeekbarBinding)object, fieldId);
            }
            case 4: {
                return this.onChangeSettings((PomoSettings)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Each included row gets the same owner so observation inside the rows follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.shortBreakRow.setLifecycleOwner(lifecycleOwner);
        this.longBreakRow.setLifecycleOwner(lifecycleOwner);
        this.workRow.setLifecycleOwner(lifecycleOwner);
        this.autoStartRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so flags set while this pass runs trigger another
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String workTimeTxt = null;
        // With null settings the ints stay 0 and the booleans false, so both labels are formatted
        // with 0 and both switches are unchecked.
        PomoSettings settings = this.mPomoSettings;
        boolean vibrate = false;
        boolean autoNext = false;
        int shortBreakTimeInt = 0;
        String shortBreakTimeTitle = null;
        int workTimeInt = 0;
        // 0xD0 is 128 | 64 | 16. Example: after setPomoSettings alone the flags are 16, so this
        // block, the 0xB0 block and the 0x90 block run, but the 0x80 block does not.
        if ((dirtyFlags & 0xD0L) != 0L) {
            if (settings != null) {
                shortBreakTimeInt = settings.getShortBreakTime();
            }
            shortBreakTimeTitle = String.format(this.getRoot().getResources().getString(R.string.break_duration), shortBreakTimeInt);
        }
        // 0xB0 is 128 | 32 | 16; a change to field 36 alone sets 32 and refreshes only this text.
        if ((dirtyFlags & 0xB0L) != 0L) {
            if (settings != null) {
                workTimeInt = settings.getPomoTime();
            }
            workTimeTxt = String.format(this.getRoot().getResources().getString(R.string.pomo_duration), workTimeInt);
        }
        // 0x90 is 128 | 16, so the two checked states refresh only when the whole object changes
        // or everything is invalidated.
        if ((dirtyFlags & 0x90L) != 0L) {
            if (settings != null) {
                autoNext = settings.isAutoNext();
                vibrate = settings.getVibrate();
            }
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            this.workRow.setChecked(autoNext);
            this.autoStartRow.setChecked(vibrate);
        }
        // Static icons, titles and progress values are written only on a full invalidation, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.workRow.setSubtitle(this.getRoot().getResources().getString(R.string.auto_next_pomo));
            this.workRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_play_circle));
            this.workRow.setTitle(this.getRoot().getResources().getString(R.string.auto_start));
            this.shortBreakRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_hourglass_empty_white_24dp));
            this.shortBreakRow.setProgress(119);
            this.longBreakRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_coffee));
            this.longBreakRow.setProgress(59);
            this.autoStartRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_vibrate));
            this.autoStartRow.setTitle(this.getRoot().getResources().getString(R.string.vibrate_after_stop));
        }
        // Uses the text computed under the same mask above, so it is never the null initial value
        // here.
        if ((dirtyFlags & 0xB0L) != 0L) {
            this.shortBreakRow.setLabel(workTimeTxt);
        }
        if ((dirtyFlags & 0xD0L) != 0L) {
            this.longBreakRow.setLabel(shortBreakTimeTitle);
        }
        // No mask above tests bits 1, 2, 4 or 8, so a change from a row only marks this binding
        // pending; these calls then push each row's new inputs to its views in the same pass.
        ViewDataBinding.executeBindingsOn(this.shortBreakRow);
        ViewDataBinding.executeBindingsOn(this.longBreakRow);
        ViewDataBinding.executeBindingsOn(this.workRow);
        ViewDataBinding.executeBindingsOn(this.autoStartRow);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (35 == variableId) {
            this.setPomoSettings((PomoSettings) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // Nine slots: 0 the root scroll view, 1 the options layout, 2 to 5 the included rows, 6 to
        // 8 the views listed in viewIdMap.
        includedLayouts = new IncludedLayouts(9);
        String[] includeTags = {"item_settings_seekbar", "item_settings_seekbar", "item_settings_switch", "item_settings_switch"};
        int[] includeIndexes = {2, 3, 4, 5};
        int[] includeLayoutIds = {R.layout.item_settings_seekbar, R.layout.item_settings_seekbar, R.layout.item_settings_switch, R.layout.item_settings_switch};
        // The four includes belong to the view in slot 1.
        PomoSettingsFragmentBinding.includedLayouts.setIncludes(1, includeTags, includeIndexes, includeLayoutIds);
        viewIdMap = new SparseIntArray();
        PomoSettingsFragmentBinding.viewIdMap.put(R.id.tv_title, 6);
        PomoSettingsFragmentBinding.viewIdMap.put(R.id.btn_ok, 7);
        PomoSettingsFragmentBinding.viewIdMap.put(com.example.countdown.R.id.img_close, 8);
    }
}
