// Stand-in for OnItemSelectedListener of Android-PickerView's wheelview (not served here).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
