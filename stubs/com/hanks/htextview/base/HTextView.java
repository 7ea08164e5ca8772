// Stand-in for HTextView of HTextView (hanks-zyh/HTextView, not served here): a TextView whose text changes are animated by a subclass.
package com.hanks.htextview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class HTextView extends TextView {
    public HTextView(Context context) {
        super(context);
    }

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void setAnimationListener(AnimationListener listener);

    /** Sets how far the running animation is, from 0 to 1. */
    public abstract void setProgress(float progress);

    /** Sets the text and animates the change from the old text. */
    public abstract void animateText(CharSequence text);
}
