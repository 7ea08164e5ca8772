// Stand-in for PickerOptions of Android-PickerView (not served here): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public boolean outSideCancelable = true;
    public boolean centerLabel = true;
    public boolean alphaGradient;
    public boolean lunarCalendar;
    public boolean dialog;
    public float lineSpacingMultiplier = 1.6f;
    public ViewGroup decorView;
}
