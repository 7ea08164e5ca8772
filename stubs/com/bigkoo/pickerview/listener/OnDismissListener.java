// Stand-in for OnDismissListener of Android-PickerView (not served here): told when the picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
