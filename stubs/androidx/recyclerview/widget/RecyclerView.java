// Stands in for androidx RecyclerView; only an uncalled helper names it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public int A() {
        return getChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
