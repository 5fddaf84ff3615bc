/*
 * Replaces the exit dialog's button handlers when the dialog appears, because
 * AlertDialog.getButton returns the buttons only once the dialog is shown.
 */
package app.settings;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ru.warfare.darkannihilation.systemd.MainActivity;

/**
 * Attaches the three button handlers when the dialog is shown.
 */
public final class ExitDialogShowListener implements DialogInterface.OnShowListener {
   public final MainActivity activity;
   public final AlertDialog dialog;
   public final void onShow(DialogInterface dialogInterface) {
      // A listener set directly on a button replaces the dialog's built-in one, so a click no
      // longer closes the dialog by itself.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ExitClickListener.instance);
      // The negative button only dismisses the dialog.
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(dialogInterface));
      dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new DialogConfirmClick(activity, dialogInterface));
   }

   public ExitDialogShowListener(MainActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
