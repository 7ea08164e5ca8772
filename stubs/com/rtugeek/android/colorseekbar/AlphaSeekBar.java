// Stand-in for AlphaSeekBar of the colorseekbar library (not served here): a plain view so layouts and bindings can hold it.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AlphaSeekBar extends View {
    public AlphaSeekBar(Context context) {
        super(context);
    }

    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
