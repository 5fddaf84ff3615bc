// Stands in for PowerSpinner's IconSpinnerItem (obfuscated c.e.a.e_2).
package c.e.a;

import android.graphics.drawable.Drawable;

public class e_2 {
    public final String text;
    public final Drawable icon;

    public e_2(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }
}
