// Stand-in for PercentProgressBar of the PercentProgressBar library (not served here): a plain view so layouts and bindings can hold it.
package com.rtugeek.percentprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PercentProgressBar extends View {
    public PercentProgressBar(Context context) {
        super(context);
    }

    public PercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
