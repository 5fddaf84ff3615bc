package app.settings;

import android.content.DialogInterface;

import ru.warfare.darkannihilation.systemd.MainActivity;

/**
 * Attaches the three button handlers when the dialog is shown. The ids -1, -2 and -3 are the
 * values of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
   public final MainActivity activity;
   public final b.b.c.d_2 dialog;
   public final void onShow(DialogInterface dialogInterface) {
      MainActivity mainActivity = this.activity;
      b.b.c.d_2 shownDialog = this.dialog;
      shownDialog.c(-1).setOnClickListener(ExitClickListener.instance);
      // The negative button only dismisses the dialog.
      shownDialog.c(-2).setOnClickListener(new DismissClickListener(dialogInterface));
      shownDialog.c(-3).setOnClickListener(new DialogConfirmClick(mainActivity, dialogInterface));
   }

   public DialogShowListener2(MainActivity activity, b.b.c.d_2 dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }
}
