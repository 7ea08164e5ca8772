/*
 * Drives a widget style settings screen: seven included setting rows are shown or hidden according
 * to a WidgetLayoutStyleConfig, and a footer according to an enabled flag. Setters store the
 * value, set a dirty bit and request a rebind. executeBindings takes and clears the bits under the
 * lock, derives row visibility from the masked bits, writes the views, and then runs each included
 * binding's own pending pass. Bits 1 to 128 mark changes reported by the observed fields, 256 a
 * new config, 512 a new enabled flag and 1024 a full refresh; 2048 and 4096 are set inside
 * executeBindings to choose between background color and background image.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.briverex.ticker.R;
import com.briverex.ticker.bean.Widget;
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig;

public class WidgetStyleSettingsBinding extends WidgetSettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final NestedScrollView scrollRoot;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 1024 alone.
     */
    private long dirtyFlags = -1L;

    public WidgetStyleSettingsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, includedLayouts, viewIds));
    }

    private WidgetStyleSettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The third argument, 8, is the count of locally observed fields, ids 0 to 7, that
        // onFieldChange handles. The included bindings come from slots 5 to 11 and are built from
        // the layouts listed in the static block.
        super(dataBindingComponent, view, 8, (MaterialButton) objects[22], (ImageView) objects[23], (ImageView) objects[26], (ImageView) objects[19], (ImageView) objects[16], (ImageView) objects[18], (ImageView) objects[14], (SettingsPictureItemBinding) objects[6], (ItemSettingsAlphaBinding) objects[10], (ItemSettingsSeekbarBinding) objects[9], (ItemSettingsSeekbarBinding) objects[11], (ItemSettingsSeekbarBinding) objects[8], (ItemSettingsSeekbarBinding) objects[5], (ConstraintLayout) objects[3], (ColorSettingsItemBinding) objects[7], (LinearLayout) objects[1], (LottieAnimationView) objects[13], (TextView) objects[20], (TextView) objects[21], (TextView) objects[17], (TextView) objects[2], (TextView) objects[24], (TextView) objects[25], (TextView) objects[12], (ConstraintLayout) objects[15], (RelativeLayout) objects[4]);
        // Each included binding is registered with this binding as its container before the views
        // are invalidated.
        this.setContainedBinding(this.colorPicker);
        this.setContainedBinding(this.sizePicker);
        this.setContainedBinding(this.optionOne);
        this.setContainedBinding(this.optionTwo);
        this.setContainedBinding(this.optionThree);
        this.setContainedBinding(this.optionFour);
        // Clears the tags on the directly bound views after mapping, before setRootTag ties the
        // root view to this binding.
        this.root.setTag(null);
        this.setContainedBinding(this.bottomBar);
        this.header.setTag(null);
        this.scrollRoot = (NestedScrollView) objects[0];
        this.scrollRoot.setTag(null);
        this.valueText.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to each of the seven included bindings, so they follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.optionFour.setLifecycleOwner(lifecycleOwner);
        this.colorPicker.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
        this.optionThree.setLifecycleOwner(lifecycleOwner);
        this.optionOne.setLifecycleOwner(lifecycleOwner);
        this.sizePicker.setLifecycleOwner(lifecycleOwner);
        this.optionTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding still has dirty bits or any included binding reports pending
        // work.
        return this.optionFour.hasPendingBindings() || (this.colorPicker.hasPendingBindings() || (this.bottomBar.hasPendingBindings() || (this.optionThree.hasPendingBindings() || (this.optionOne.hasPendingBindings() || (this.sizePicker.hasPendingBindings() || this.optionTwo.hasPendingBindings())))));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is the full-refresh bit. It is part of both masks in executeBindings, 0x500 and
            // 0x600, so it refreshes the config-driven rows, the footer and the fixed labels.
            this.dirtyFlags = 1024L;
        }
        // Each included binding is invalidated too, so its own pass at the end of executeBindings
        // redraws it.
        this.optionFour.invalidateAll();
        this.colorPicker.invalidateAll();
        this.bottomBar.invalidateAll();
        this.optionThree.invalidateAll();
        this.optionOne.invalidateAll();
        this.sizePicker.invalidateAll();
        this.optionTwo.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed. Ids 1 to 7 each go to a handler that
        // sets one dirty bit, and any other id outside 0 to 7 is ignored. Case 0 has no body and
        // falls through to the color handler after the switch.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangePictureItem((SettingsPictureItemBinding) object, fieldId);
            }
            case 6: {
                return this.onChangeSeekbarItemA((ItemSettingsSeekbarBinding) object, fieldId);
            }
            case 5: {
                return this.onChangeWidget((Widget) object, fieldId);
            }
            case 4: {
                return this.onChangeSeekbarItemD((ItemSettingsSeekbarBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeAlphaItem((ItemSettingsAlphaBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeSeekbarItemC((ItemSettingsSeekbarBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeSeekbarItemB((ItemSettingsSeekbarBinding) object, fieldId);
            }
            case 0:
        }
        return this.onChangeColorItem((ColorSettingsItemBinding) object, fieldId);
    }

    @Override
    public void setLayoutStyleConfig(@Nullable WidgetLayoutStyleConfig widgetLayoutStyleConfig) {
        this.layoutStyleConfig = widgetLayoutStyleConfig;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        // Property id 6 matches the variable id that setVariable uses for the config.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        // Property id 43 matches the enabled flag's variable id.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setWidget(@Nullable Widget widget) {
        // Only stores the widget: unlike the other setters it sets no dirty bit, requests no
        // rebind, and executeBindings does not read it.
        this.widget = widget;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Ids 6, 43 and 59 map to the config, the enabled flag and the widget; any other id
        // returns false so the caller knows the variable was not taken.
        if (6 == variableId) {
            this.setLayoutStyleConfig((WidgetLayoutStyleConfig) object);
        } else if (43 == variableId) {
            this.setEnabled((Boolean) object);
        } else {
            if (59 != variableId) {
                return false;
            }
            this.setWidget((Widget) object);
        }
        return true;
    }

    /**
     * Each of the eight change handlers below follows this pattern with its own bit, from 1 here
     * up to 128 for the picture item.
     */
    private boolean onChangeColorItem(ColorSettingsItemBinding itemSettingsColorBinding, int fieldId) {
        // Field id 0 is the catch-all change notification; only that id marks the bit and returns
        // true so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeekbarItemB(ItemSettingsSeekbarBinding itemSettingsSeekbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeekbarItemC(ItemSettingsSeekbarBinding itemSettingsSeekbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAlphaItem(ItemSettingsAlphaBinding itemSettingsAlphaBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeekbarItemD(ItemSettingsSeekbarBinding itemSettingsSeekbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeWidget(Widget widget, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeekbarItemA(ItemSettingsSeekbarBinding itemSettingsSeekbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePictureItem(SettingsPictureItemBinding settingsPictureItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass rather than losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WidgetLayoutStyleConfig widgetLayoutStyleConfig = this.layoutStyleConfig;
        Boolean enabled = this.enabled;
        kotlin.ranges.IntRange fontSizeRange = null;
        String title = null;
        // 0x500 is 256 (config set) plus 1024 (full refresh); either one means the config-driven
        // rows must be recomputed.
        long configFlags = dirtyFlags & 0x500L;
        boolean fontSize;
        boolean moment;
        boolean backgroundImage;
        int fontSizeSpan;
        boolean backgroundAlpha;
        boolean textColor;
        boolean backgroundBlur;
        boolean cornerRadius;
        boolean backgroundHeight;
        if (configFlags != 0L) {
            // A null config hides every optional row: all flags are false and the title is null.
            if (widgetLayoutStyleConfig != null) {
                fontSize = widgetLayoutStyleConfig.getFontSize();
                moment = widgetLayoutStyleConfig.getMoment();
                backgroundAlpha = widgetLayoutStyleConfig.getBackgroundAlpha();
                textColor = widgetLayoutStyleConfig.getTextColor();
                backgroundImage = widgetLayoutStyleConfig.getBackgroundImage();
                title = widgetLayoutStyleConfig.getTitle();
                fontSizeRange = widgetLayoutStyleConfig.getFontSizeRange();
                backgroundBlur = widgetLayoutStyleConfig.getBackgroundBlur();
                cornerRadius = widgetLayoutStyleConfig.getCornerRadius();
                backgroundHeight = widgetLayoutStyleConfig.getBackgroundHeight();
            } else {
                title = null;
                fontSize = false;
                moment = false;
                backgroundAlpha = false;
                textColor = false;
                backgroundImage = false;
                backgroundBlur = false;
                cornerRadius = false;
                backgroundHeight = false;
            }
            if (configFlags != 0L) {
                // Bit 4096 records that a background image is shown; 2048 means the background
                // color flag must be read below.
                if (backgroundImage) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            int rangeEnd;
            int rangeStart;
            // The font size row's progress is the width of the range. For example, the range
            // 10..30 gives 30 - 10 = 20, and a missing range gives 0.
            if (fontSizeRange != null) {
                rangeEnd = fontSizeRange.getLast();
                rangeStart = fontSizeRange.getFirst();
            } else {
                rangeStart = 0;
                rangeEnd = 0;
            }
            fontSizeSpan = rangeEnd - rangeStart;
        } else {
            fontSize = false;
            moment = false;
            backgroundAlpha = false;
            fontSizeSpan = 0;
            backgroundImage = false;
            textColor = false;
            backgroundBlur = false;
            cornerRadius = false;
            backgroundHeight = false;
        }
        long enabledFlags = dirtyFlags & 0x600L;
        // 0x600 is 512 (enabled set) plus 1024; a null Boolean unboxes to false.
        boolean enabledValue = enabledFlags != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        // the background color is only consulted when no background image is set
        boolean showBackground = (0x800L & dirtyFlags) != 0L && widgetLayoutStyleConfig != null ? widgetLayoutStyleConfig.getBackgroundColor() : false;
        long styleFlags = 0x500L & dirtyFlags;
        // A background image forces the background row to show. For example, with an image present
        // bit 4096 is set instead of 2048, so the color is not read, and showBackground still
        // becomes true. With no pending config bits the flag is forced to false.
        if (styleFlags != 0L) {
            if (backgroundImage) {
                showBackground = true;
            }
        } else {
            showBackground = false;
        }
        if (styleFlags != 0L) {
            // Each row is shown or hidden from its own config flag; the background row uses the
            // combined flag worked out above.
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.colorPicker.getRoot(), showBackground);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.sizePicker.getRoot(), backgroundAlpha);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.optionOne.getRoot(), backgroundBlur);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.optionTwo.getRoot(), backgroundHeight);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.optionThree.getRoot(), cornerRadius);
            // The font size row's progress is the range width computed above.
            this.optionFour.setProgress(fontSizeSpan);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.optionFour.getRoot(), fontSize);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.root, moment);
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.bottomBar.getRoot(), textColor);
            TextViewBindingAdapter.setText(this.valueText, title);
        }
        // Fixed icons, labels and starting progress are written only on a full refresh, since no
        // variable feeds them. Blur and background height start at 100 and corner radius at 20.
        if ((dirtyFlags & 1024L) != 0L) {
            this.colorPicker.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.anim_image));
            this.colorPicker.setTitle(this.getRoot().getResources().getString(R.string.background));
            this.sizePicker.setPreviewDrawable(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_water_outline));
            this.sizePicker.setHexColor(this.getRoot().getResources().getString(R.string.opacity));
            this.optionOne.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_blur));
            this.optionOne.setProgress(100);
            this.optionOne.setLabel(this.getRoot().getResources().getString(R.string.blur));
            this.optionTwo.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_arrow_expand_vertical));
            this.optionTwo.setProgress(100);
            this.optionTwo.setLabel(this.getRoot().getResources().getString(R.string.bg_height));
            this.optionThree.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_rounded_corner));
            this.optionThree.setProgress(20);
            this.optionThree.setLabel(this.getRoot().getResources().getString(R.string.corner_radius));
            this.optionFour.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_ideogram_cjk));
            this.optionFour.setLabel(this.getRoot().getResources().getString(R.string.font_size));
            this.bottomBar.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_color_lens_grey_600_48dp));
            this.bottomBar.setTitle(this.getRoot().getResources().getString(R.string.text_color));
        }
        if (enabledFlags != 0L) {
            // The footer follows the enabled flag, so it is written when that flag is set or on a
            // full refresh.
            ui.binding.MomentBindingAdaptersKtKt.bindBooleanToGone(this.footerLayout, enabledValue);
        }
        // Each included binding then runs its own pending pass, so values set on it above, such as
        // progress and labels, reach its views in this same pass.
        ViewDataBinding.executeBindingsOn(this.optionFour);
        ViewDataBinding.executeBindingsOn(this.colorPicker);
        ViewDataBinding.executeBindingsOn(this.bottomBar);
        ViewDataBinding.executeBindingsOn(this.optionThree);
        ViewDataBinding.executeBindingsOn(this.optionOne);
        ViewDataBinding.executeBindingsOn(this.sizePicker);
        ViewDataBinding.executeBindingsOn(this.optionTwo);
    }

    static {
        // There are 27 slots in all. The seven included layouts sit under slot 1 and fill slots 5
        // to 11 in the order listed; for example, the first seekbar layout is slot 5 and the alpha
        // layout is slot 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(27);
        includedLayouts.setIncludes(1, new String[]{"item_settings_seekbar", "item_settings_picture", "item_settings_color", "item_settings_seekbar", "item_settings_seekbar", "item_settings_alpha", "item_settings_seekbar"}, new int[]{5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.item_settings_seekbar, R.layout.item_settings_picture, R.layout.item_settings_color, R.layout.item_settings_seekbar, R.layout.item_settings_seekbar, R.layout.item_settings_alpha, R.layout.item_settings_seekbar});
        viewIds = new SparseIntArray();
        // Id-tagged views take slots 12 to 26, matching the casts in the private constructor.
        viewIds.put(R.id.tv_title, 12);
        viewIds.put(R.id.lottie_tip, 13);
        viewIds.put(R.id.img_tip, 14);
        viewIds.put(R.id.view_style, 15);
        viewIds.put(R.id.img_style, 16);
        viewIds.put(R.id.tv_style, 17);
        viewIds.put(R.id.img_style_preview, 18);
        viewIds.put(R.id.img_moment, 19);
        viewIds.put(R.id.tv_moment, 20);
        viewIds.put(com.example.countdown.R.id.tv_moment_name, 21);
        viewIds.put(R.id.btn_ok, 22);
        viewIds.put(R.id.img_bulb, 23);
        viewIds.put(R.id.tv_tip, 24);
        viewIds.put(R.id.tv_tip_content, 25);
        viewIds.put(com.example.countdown.R.id.img_close, 26);
    }
}
