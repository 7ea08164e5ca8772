// Stand-in for LabelTextView of the LabelView library (not served here): a plain TextView so layouts and bindings can hold it.
package com.lid.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelTextView extends TextView {
    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
