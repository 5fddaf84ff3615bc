// Stands in for PowerSpinner's IconSpinnerAdapter.
package com.skydoves.powerspinner;

import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.ArrayList;
import java.util.List;

public class IconSpinnerAdapter {
    private final PowerSpinnerView spinner;
    public List<IconSpinnerItem> items = new ArrayList<>();
    public OnSpinnerItemSelectedListener listener;
    private int index = -1;

    public IconSpinnerAdapter(PowerSpinnerView spinner) {
        this.spinner = spinner;
    }

    public void select(int index) {
        int old = this.index;
        IconSpinnerItem item = items.get(index);
        this.index = index;
        spinner.setText(item.text);
        spinner.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        if (listener != null) {
            listener.onItemSelected(old, old < 0 ? null : items.get(old), index, item);
        }
    }
}
