// Stand-in for CircularPercentProgressBar of the PercentProgressBar library (not served here): a plain view so layouts and bindings can hold it.
package com.rtugeek.percentprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircularPercentProgressBar extends View {
    public CircularPercentProgressBar(Context context) {
        super(context);
    }

    public CircularPercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
