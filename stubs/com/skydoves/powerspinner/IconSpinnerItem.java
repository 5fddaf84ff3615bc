// Stands in for PowerSpinner's IconSpinnerItem.
package com.skydoves.powerspinner;

import android.graphics.drawable.Drawable;

public class IconSpinnerItem {
    public final String text;
    public final Drawable icon;

    public IconSpinnerItem(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }
}
