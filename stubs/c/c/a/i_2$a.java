// Stand-in for the image loader's RequestBuilder$1 switch map (obfuscated name).
package c.c.a;

import android.widget.ImageView.ScaleType;

public class i_2$a {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ScaleType.values().length];

    static {
        ScaleType[] cases = {ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE, ScaleType.FIT_CENTER, ScaleType.FIT_START,
                ScaleType.FIT_END, ScaleType.FIT_XY, ScaleType.CENTER, ScaleType.MATRIX};
        for (int n = 0; n < cases.length; n++) {
            $SwitchMap$android$widget$ImageView$ScaleType[cases[n].ordinal()] = n + 1;
        }
    }
}
