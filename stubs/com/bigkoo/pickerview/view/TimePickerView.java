// Stand-in for TimePickerView of Android-PickerView (not served here): wheels for the chosen fields; returnData hands the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Calendar base;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    private final int[] minimums = new int[FIELDS.length];
    private final ViewGroup contentView;
    private FrameLayout overlay;
    private Dialog dialog;
    private boolean lunarCalendar;
    private OnDismissListener dismissListener;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        this.lunarCalendar = options.lunarCalendar;
        Context context = options.context;
        base = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();

        if (options.layoutRes != 0) {
            contentView = (ViewGroup) LayoutInflater.from(context).inflate(options.layoutRes, new FrameLayout(context), false);
        } else {
            LinearLayout plain = new LinearLayout(context);
            plain.setOrientation(LinearLayout.VERTICAL);
            contentView = plain;
        }
        // The wheels go into the layout's "timepicker" group when it has one, else at its end.
        int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View holder = holderId == 0 ? null : contentView.findViewById(holderId);
        LinearLayout wheelRow = new LinearLayout(context);
        ((ViewGroup) (holder instanceof ViewGroup ? holder : contentView)).addView(wheelRow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) continue;
            WheelView wheel = new WheelView(context);
            // Only cyclic reaches each wheel in this stub; centerLabel, alphaGradient and
            // lineSpacingMultiplier are never applied, unlike the library, which passes them all
            // to its wheels.
            wheel.setCyclic(options.cyclic);
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        fillWheels(base);
        // A new year or month changes the number of days.
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) wheels[i].setOnItemSelectedListener(index -> fillWheels(selected()));
        }
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    private void fillWheels(Calendar date) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            int min;
            int max;
            // Only the year wheel is bounded by the range here, so months and days always span the
            // whole year or month, and picks outside the range are clamped later in returnData;
            // the library also narrows the month and day wheels at both ends of the range.
            if (FIELDS[i] == Calendar.YEAR) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            } else {
                min = date.getActualMinimum(FIELDS[i]);
                max = date.getActualMaximum(FIELDS[i]);
            }
            minimums[i] = min;
            // The wheels show bare numbers, without the unit labels that the library draws beside
            // them.
            wheels[i].setAdapter(new NumberAdapter(min, max, FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheels[i].setCurrentItem(Math.max(min, Math.min(max, date.get(FIELDS[i]))) - min);
        }
    }

    private Calendar selected() {
        Calendar date = (Calendar) base.clone();
        date.set(Calendar.MILLISECOND, 0);
        int day = wheels[2] != null ? minimums[2] + wheels[2].getCurrentItem() : date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) date.set(FIELDS[i], minimums[i] + wheels[i].getCurrentItem());
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    /** Hands the date on the wheels, kept within the range, to the listener. */
    public void returnData() {
        Calendar date = selected();
        if (options.startDate != null && date.before(options.startDate)) date = (Calendar) options.startDate.clone();
        if (options.endDate != null && date.after(options.endDate)) date = (Calendar) options.endDate.clone();
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }

    /** The flag is kept for the caller; the wheels always show the solar date that is returned. */
    public void setLunarCalendar(boolean lunar) {
        lunarCalendar = lunar;
    }

    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    public void show() {
        if (options.dialog) {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.setContentView(contentView);
                dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            }
            dialog.show();
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(options.context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setOnClickListener(v -> {
                if (options.outSideCancelable) dismiss();
            });
            contentView.setClickable(true);
            overlay.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (overlay.getParent() == null) {
            ViewGroup decor = options.decorView != null ? options.decorView
                    : (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
            decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void dismiss() {
        // The picker goes at once in this stub, whereas the library plays an exit animation before
        // it removes the view.
        if (dialog != null) dialog.dismiss();
        if (overlay != null && overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        if (dismissListener != null) dismissListener.onDismiss(this);
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    private static class NumberAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;
        private final int shown;

        NumberAdapter(int min, int max, int shown) {
            this.min = min;
            this.max = max;
            this.shown = shown;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index + shown;
        }

        @Override
        public int indexOf(Integer o) {
            return o - shown - min;
        }
    }
}
