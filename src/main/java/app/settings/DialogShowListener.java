/*
 * When the dialog is shown, this attaches a PositiveButtonClick to the dialog's positive button.
 * The PositiveButtonClick is built from the activity, the view and the dialog that was shown.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final View view;

    public DialogShowListener(MainActivity activity, AlertDialog dialog, View view) {
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Objects.requireNonNull(activity);
        // An AlertDialog's buttons exist only once it is shown, which is why this is done here.
        // Setting the listener on the button directly replaces the dialog's own handler, so
        // pressing it no longer closes the dialog by itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PositiveButtonClick(activity, view, dialogInterface));
    }
}
