// Stand-in for CustomListener of Android-PickerView (not served here): sets up the picker's own layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
