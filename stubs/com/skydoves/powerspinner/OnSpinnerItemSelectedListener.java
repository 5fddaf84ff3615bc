// Stands in for PowerSpinner's OnSpinnerItemSelectedListener.
package com.skydoves.powerspinner;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(int oldIndex, Object oldItem, int newIndex, Object newItem);
}
