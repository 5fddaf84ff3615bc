// Stands in for appcompat's AlertDialog (obfuscated b.b.c.d_2) on the platform AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

public class d_2 extends AlertDialog {
    public d_2(Context context) {
        super(context);
    }

    public Button c(int which) {
        return getButton(which);
    }
}
