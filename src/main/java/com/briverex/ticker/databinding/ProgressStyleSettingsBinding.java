/*
 * Binds a widget progress-style settings panel: seven included setting rows inside a LinearLayout,
 * plus title, tip, animation, scroll view, button and image views. Five variables (moment,
 * progressStyle, showPreview, showDivider and title) each have a setter that stores the value,
 * sets one dirty bit and requests a rebind. Changes inside the moment and inside the included
 * bindings come back through onFieldChange. executeBindings takes the bits once, shows or hides
 * rows from flags in the style config, sets fixed icons and labels only on full invalidation,
 * fills subtitles and checked state, and then runs each included binding's pass.
 * hasPendingBindings, invalidateAll and setLifecycleOwner pass on to all seven included bindings,
 * so the panel behaves as one unit.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briverex.ticker.util.ext.ViewExtKtKt;

import com.airbnb.lottie.LottieAnimationView;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.widget.base.ProgressLayoutStyleConfig;

public class ProgressStyleSettingsBinding extends WidgetProgressSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit layout: 0x2 marks the moment, 0x1 and 0x4 to 0x80 mark local fields 0 and 2 to 7, 0x100
     * marks progressStyle, 0x200 showPreview, 0x400 showDivider, 0x800 title, 0x1000 field 31 of
     * the moment, and 0x2000 full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        // Eighteen slots, matching the count given to mapBindings. The seven includes sit under
        // slot 2 in slots 3 to 9, and the i-th name, slot and layout describe the same include.
        // For example, the fifth entry puts item_settings_alpha in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(2, 
            new String[] {"item_settings_default", "item_settings_default", "item_settings_color", "item_settings_color", "item_settings_alpha", "item_settings_seekbar", "item_settings_switch"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {com.briverex.ticker.R.layout.item_settings_default, com.briverex.ticker.R.layout.item_settings_default, com.briverex.ticker.R.layout.item_settings_color, com.briverex.ticker.R.layout.item_settings_color, com.briverex.ticker.R.layout.item_settings_alpha, com.briverex.ticker.R.layout.item_settings_seekbar, com.briverex.ticker.R.layout.item_settings_switch});
        // The views in this table fill slots 10 to 17, and slots 0 to 2 are the tagged views read
        // by the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.briverex.ticker.R.id.tv_title, 10);
        viewsWithIds.put(R.id.lottie_tip, 11);
        viewsWithIds.put(R.id.nestedScrollView, 12);
        viewsWithIds.put(com.briverex.ticker.R.id.img_bulb, 13);
        viewsWithIds.put(com.briverex.ticker.R.id.tv_tip, 14);
        viewsWithIds.put(com.briverex.ticker.R.id.tv_tip_content, 15);
        viewsWithIds.put(com.example.countdown.R.id.img_close, 16);
        viewsWithIds.put(com.briverex.ticker.R.id.btn_ok, 17);
    }

    public ProgressStyleSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
        
    }
    private ProgressStyleSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed local fields, the moment plus seven included bindings,
        // which matches cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (com.briverex.ticker.databinding.ItemSettingsAlphaBinding) bindings[7]
            , (com.briverex.ticker.databinding.ColorSettingsItemBinding) bindings[6]
            , (com.briverex.ticker.databinding.ItemSettingsSeekbarBinding) bindings[8]
            , (com.briverex.ticker.databinding.ItemSettingsDefaultBinding) bindings[3]
            , (com.briverex.ticker.databinding.ItemSettingsSwitchBinding) bindings[9]
            , (com.briverex.ticker.databinding.ColorSettingsItemBinding) bindings[5]
            , (com.briverex.ticker.databinding.ItemSettingsDefaultBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (LottieAnimationView) bindings[11]
            , (NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Links each included binding to this one, so their rebind requests run through this
        // parent and their passes happen inside its executeBindings.
        this.setContainedBinding(this.headerBlock);
        this.setContainedBinding(this.toggleBlock);
        this.setContainedBinding(this.timerBlock);
        this.setContainedBinding(this.playbackBlock);
        this.setContainedBinding(this.countdownBlock);
        this.setContainedBinding(this.toggleBlockAlt);
        this.setContainedBinding(this.playbackBlockAlt);
        this.footerLayout.setTag(null);
        // Slot 0 holds the panel's ConstraintLayout root.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.wrapperLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in any included binding counts as pending for the whole panel, because
        // executeBindings ends by running those passes.
        if (playbackBlock.hasPendingBindings()) {
            return true;
        }
        if (playbackBlockAlt.hasPendingBindings()) {
            return true;
        }
        if (toggleBlockAlt.hasPendingBindings()) {
            return true;
        }
        if (toggleBlock.hasPendingBindings()) {
            return true;
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        if (timerBlock.hasPendingBindings()) {
            return true;
        }
        if (countdownBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask in executeBindings (0x3002, 0x2100, 0x2200, 0x2400,
                // 0x2800 and 0x2000 itself), so a full invalidation rewrites every bound value,
                // including the fixed icons and labels.
                mDirtyFlags = 0x2000L;
        }
        // Invalidates the included bindings as well, so their own views are rebuilt in the same
        // round.
        playbackBlock.invalidateAll();
        playbackBlockAlt.invalidateAll();
        toggleBlockAlt.invalidateAll();
        toggleBlock.invalidateAll();
        headerBlock.invalidateAll();
        timerBlock.invalidateAll();
        countdownBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public void setProgressStyle(@Nullable ProgressLayoutStyleConfig progressStyle) {
        // Unlike the moment, the style config is not registered for observation, so edits inside
        // it show only after setProgressStyle is called again.
        this.progressStyle = progressStyle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setShowPreview(@Nullable Boolean showPreview) {
        this.showPreview = showPreview;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setMoment(@Nullable Moment moment) {
        // The moment is observed as local field 1, so its changes reach onChangeMoment.
        updateRegistration(1, moment);
        this.moment = moment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids map as 30 to moment, 6 to progressStyle, 43 to showPreview, 39 to showDivider and 53
        // to title, and any other id returns false. A value of the wrong type fails at the cast.
        if (30 == variableId) {
            setMoment((Moment) variable);
        } else if (6 == variableId) {
            setProgressStyle((ProgressLayoutStyleConfig) variable);
        } else if (43 == variableId) {
            setShowPreview((Boolean) variable);
        } else if (39 == variableId) {
            setShowDivider((Boolean) variable);
        } else {
            if (53 != variableId) {
                return false;
            }
            setTitle((String) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed field to a handler that sets its own bit. Every handler accepts
        // only fieldId 0 except the moment handler, which also accepts 31.
        switch (localFieldId) {
            case 0 :
                return onChangeAlphaBackgroundItem((com.briverex.ticker.databinding.ColorSettingsItemBinding) object, fieldId);
            case 1 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
            case 2 :
                return onChangeAlphaItem((com.briverex.ticker.databinding.ItemSettingsAlphaBinding) object, fieldId);
            case 3 :
                return onChangeSeekbarItem((com.briverex.ticker.databinding.ItemSettingsSeekbarBinding) object, fieldId);
            case 4 :
                return onChangeColorBackgroundItem((com.briverex.ticker.databinding.ColorSettingsItemBinding) object, fieldId);
            case 5 :
                return onChangeSwitchItem((com.briverex.ticker.databinding.ItemSettingsSwitchBinding) object, fieldId);
            case 6 :
                return onChangeTextItem((com.briverex.ticker.databinding.ItemSettingsDefaultBinding) object, fieldId);
            case 7 :
                return onChangeDefaultItem((com.briverex.ticker.databinding.ItemSettingsDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlphaBackgroundItem(ColorSettingsItemBinding AlphaBackgroundItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // fieldId 0 means the whole moment changed and sets 0x2, as setMoment does, while field 31
        // sets 0x1000. Both bits fall inside mask 0x3002, so either one refreshes the
        // playbackBlock subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlphaItem(ItemSettingsAlphaBinding AlphaItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekbarItem(ItemSettingsSeekbarBinding SeekbarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorBackgroundItem(ColorSettingsItemBinding ColorBackgroundItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchItem(ItemSettingsSwitchBinding SwitchItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextItem(ItemSettingsDefaultBinding TextItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultItem(ItemSettingsDefaultBinding DefaultItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the included bindings observe under the same lifecycle as
        // the panel.
        super.setLifecycleOwner(lifecycleOwner);
        playbackBlock.setLifecycleOwner(lifecycleOwner);
        playbackBlockAlt.setLifecycleOwner(lifecycleOwner);
        toggleBlockAlt.setLifecycleOwner(lifecycleOwner);
        toggleBlock.setLifecycleOwner(lifecycleOwner);
        headerBlock.setLifecycleOwner(lifecycleOwner);
        timerBlock.setLifecycleOwner(lifecycleOwner);
        countdownBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during the pass set new bits and schedule
            // another rebind.
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = this.moment;
        boolean textItemDefaultStringUNDEFINED = false;
        int progressStyleCornerRadiusRangeC = 0;
        java.lang.Boolean showPreview = this.showPreview;
        java.lang.Boolean showDivider = this.showDivider;
        java.lang.String momentNameStringUNDEFINED = null;
        boolean progressStyleBackgroundAlpha = false;
        boolean progressStyleMoment = false;
        boolean progressStyleTimeProgressType = false;
        boolean momentNull = false;
        kotlin.ranges.IntRange progressStyleCornerRadiusRange = null;
        boolean progressStyleBackgroundColor = false;
        boolean progressStyleTextColor = false;
        boolean progressStyleCornerRadius = false;
        java.lang.String title = this.title;
        com.briverex.ticker.widget.base.ProgressLayoutStyleConfig progressStyle = this.progressStyle;
        java.lang.String momentNameJavaLangString = "";

        // Runs when the moment was replaced (0x2), its field 31 changed (0x1000) or everything was
        // invalidated (0x2000). The name is read only for a non-null moment, and an empty-string
        // fallback is prepared for use below.
        if ((dirtyFlags & 0x3002L) != 0) {
            momentNameStringUNDEFINED = null;
            // read moment == null
            momentNull = (moment) == (null);
            if ((dirtyFlags & 0x3002L) != 0) {
                if (momentNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        if (!momentNull) {
            // read moment.name
            momentNameStringUNDEFINED = moment.getName();
        }
            // read moment.name ?: ""
            momentNameJavaLangString = momentNameStringUNDEFINED != null ? momentNameStringUNDEFINED : momentNameJavaLangString;
        }

        // Runs for a new style config or full invalidation. With a null config, all seven flags
        // stay false and the radius stays 0, so every optional row is passed false for visibility.
        if ((dirtyFlags & 0x2100L) != 0) {
                if (progressStyle != null) {
                    // read progressStyle.timeProgressType
                    progressStyleTimeProgressType = progressStyle.getTimeProgressType();
                    // read progressStyle.moment
                    progressStyleMoment = progressStyle.getMoment();
                    // read progressStyle.backgroundAlpha
                    progressStyleBackgroundAlpha = progressStyle.getBackgroundAlpha();
                    // read progressStyle.backgroundColor
                    progressStyleBackgroundColor = progressStyle.getBackgroundColor();
                    // read progressStyle.cornerRadiusRange
                    progressStyleCornerRadiusRange = progressStyle.getCornerRadiusRange();
                    // read progressStyle.textColor
                    progressStyleTextColor = progressStyle.getTextColor();
                    // read progressStyle.cornerRadius
                    progressStyleCornerRadius = progressStyle.getCornerRadius();
                }
            // Uses the last value of the range. For example, a range of 4..24 yields 24, which
            // later goes to timerBlock.setProgress.
            if ((progressStyleCornerRadiusRange) != (null)) {
                // read progressStyle.cornerRadiusRange.c
                progressStyleCornerRadiusRangeC = progressStyleCornerRadiusRange.getLast();
            }
        }
        // safeUnbox turns a null showPreview into false, so a null value hides wrapperLayout just
        // as false does.
        if ((dirtyFlags & 0x2200L) != 0) {
            // read safeUnbox(showPreview)
            textItemDefaultStringUNDEFINED = ViewDataBinding.safeUnbox(showPreview);
        }

        // Trace: a null moment gives the empty fallback, and a moment named "Exam" gives "Exam". A
        // non-null moment whose name is null keeps null, because the fallback is chosen only when
        // the moment itself is null.
        if ((dirtyFlags & 0x3002L) != 0) {

                // read (moment == null) ? "" : moment.name
                momentNameStringUNDEFINED = ((momentNull) ? (momentNameJavaLangString) : (momentNameStringUNDEFINED));
        }
        // Each row's visibility follows one style flag: backgroundAlpha for headerBlock,
        // backgroundColor for toggleBlock, cornerRadius for timerBlock, moment for playbackBlock,
        // textColor for toggleBlockAlt and timeProgressType for playbackBlockAlt.
        if ((dirtyFlags & 0x2100L) != 0) {
            ViewExtKtKt.setVisible(this.headerBlock.getRoot(), progressStyleBackgroundAlpha);
            ViewExtKtKt.setVisible(this.toggleBlock.getRoot(), progressStyleBackgroundColor);
            ViewExtKtKt.setVisible(this.timerBlock.getRoot(), progressStyleCornerRadius);
            this.timerBlock.setProgress(progressStyleCornerRadiusRangeC);
            ViewExtKtKt.setVisible(this.playbackBlock.getRoot(), progressStyleMoment);
            ViewExtKtKt.setVisible(this.toggleBlockAlt.getRoot(), progressStyleTextColor);
            ViewExtKtKt.setVisible(this.playbackBlockAlt.getRoot(), progressStyleTimeProgressType);
        }
        // Icons and strings come from fixed resources, so they are written only after
        // invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.headerBlock.setPreviewDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.ic_water_outline));
            this.headerBlock.setHexColor(getRoot().getResources().getString(com.briverex.ticker.R.string.opacity));
            this.toggleBlock.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.ic_format_color_fill));
            this.toggleBlock.setTitle(getRoot().getResources().getString(com.briverex.ticker.R.string.bg_color));
            this.timerBlock.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.ic_rounded_corner));
            this.timerBlock.setLabel(getRoot().getResources().getString(com.briverex.ticker.R.string.radius));
            this.playbackBlock.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.ic_hourglass_empty_white_24dp));
            this.playbackBlock.setTitleValue(getRoot().getResources().getString(com.briverex.ticker.R.string.custom_progress));
            this.countdownBlock.setSubtitle(getRoot().getResources().getString(com.briverex.ticker.R.string.widget_refresh_interval_desc));
            this.countdownBlock.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.anim_refresh));
            this.countdownBlock.setTitle(getRoot().getResources().getString(com.briverex.ticker.R.string.widget_refresh_interval));
            this.toggleBlockAlt.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.ic_color_lens_grey_600_48dp));
            this.toggleBlockAlt.setTitle(getRoot().getResources().getString(com.briverex.ticker.R.string.text_color));
            this.playbackBlockAlt.setIconDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.ic_hourglass_empty_white_24dp));
            this.playbackBlockAlt.setTitleValue(getRoot().getResources().getString(com.briverex.ticker.R.string.category));
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.playbackBlock.setSubtitleValue(momentNameStringUNDEFINED);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The Boolean is passed as stored, so it may be null.
            this.countdownBlock.setChecked(showDivider);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // The title variable becomes playbackBlockAlt's subtitle, and that row's own title is
            // the fixed category string.
            this.playbackBlockAlt.setSubtitleValue(title);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewExtKtKt.setVisible(this.wrapperLayout, textItemDefaultStringUNDEFINED);
        }
        // Runs the included bindings' passes after the setters above have marked them, so the rows
        // show the new values in this same pass rather than on a later frame.
        ViewDataBinding.executeBindingsOn(this.playbackBlock);
        ViewDataBinding.executeBindingsOn(this.playbackBlockAlt);
        ViewDataBinding.executeBindingsOn(this.toggleBlockAlt);
        ViewDataBinding.executeBindingsOn(this.toggleBlock);
        ViewDataBinding.executeBindingsOn(this.headerBlock);
        ViewDataBinding.executeBindingsOn(this.timerBlock);
        ViewDataBinding.executeBindingsOn(this.countdownBlock);
    }
}
