// Stands in for PowerSpinner's IconSpinnerAdapter (obfuscated c.e.a.c_2).
package c.e.a;

import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final PowerSpinnerView spinner;
    public List<e_2> items = new ArrayList<>();
    public g_2 listener;
    private int index = -1;

    public c_2(PowerSpinnerView spinner) {
        this.spinner = spinner;
    }

    public void select(int index) {
        int old = this.index;
        e_2 item = items.get(index);
        this.index = index;
        spinner.setText(item.text);
        spinner.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        if (listener != null) {
            listener.a(old, old < 0 ? null : items.get(old), index, item);
        }
    }
}
