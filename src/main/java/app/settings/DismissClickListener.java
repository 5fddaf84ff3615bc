/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final DialogInterface dialogInterface;
   public final void onClick(View view) {
      this.dialogInterface.dismiss();
   }

   public DismissClickListener(DialogInterface dialogInterface) {
      this.dialogInterface = dialogInterface;
   }
}
