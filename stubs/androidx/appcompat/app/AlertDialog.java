// Stands in for appcompat's AlertDialog on the platform AlertDialog, whose constructor is not public.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
