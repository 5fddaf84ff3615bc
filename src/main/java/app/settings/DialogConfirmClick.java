/*
 * Click handler that calls onConfirm on the stored activity and then dismisses the stored dialog,
 * so onConfirm runs while the dialog is still showing.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class DialogConfirmClick implements View.OnClickListener {
    public final MainActivity activity;
    public final DialogInterface dialog;

    public DialogConfirmClick(MainActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity act = activity;
        DialogInterface dlg = dialog;
        act.onConfirm();
        dlg.dismiss();
    }
}
