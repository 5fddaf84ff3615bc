/*
 * Shows a toast on AppUtils.activity. showToast posts it with runOnUiThread, and the duration
 * argument comes from BooleanCodec.encode of the flag.
 */
package app.settings;

import android.widget.Toast;

import core.util.BooleanCodec;

public final class ToastRunnable implements Runnable {
   public final String text;
   public final boolean longDuration;
   public final void run() {
      Toast.makeText(AppUtils.activity, this.text, BooleanCodec.encode(this.longDuration)).show();
   }

   public ToastRunnable(String text, boolean longDuration) {
      this.text = text;
      this.longDuration = longDuration;
   }
}
