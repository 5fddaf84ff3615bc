/*
 * Static helpers and shared state for the settings code: they post toasts to the UI thread, scale
 * sizes to screen height, log under one tag, sleep and vibrate. activity and vibrator must be
 * assigned before showToast or vibrate runs, since both are used directly.
 */
package app.settings;

import android.graphics.Point;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;

import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

public final class AppUtils {

	public static MainActivity activity;
	public static Vibrator vibrator;
	public static int delayMs;
	public static final Point screenSize = new Point();
	public static final DisplayMetrics displayMetrics = new DisplayMetrics();

	public static void showToast(final String message, boolean lengthLong){
		ToastRunnable toastRunnable = new ToastRunnable(message, lengthLong);
		activity.runOnUiThread(toastRunnable);
	}

	// Scale relative to a 720 px reference height
	public static double getDensityScale() {
		// Reads only the height: a 1080 px tall screen gives 1.5, and while screenSize is still
		// 0x0 this returns 0.
		return (double) screenSize.y / 720;
	}

	public static void logError(final String message) {
		try {
			Log.e("D'Ark", message);
		} catch (Exception exception) {
			Log.e("D'Ark", "Nope.");
			Log.e("D'Ark", exception.toString());
		}
	}

	public static void sleep(final int millisec) {
		try {
			Thread.sleep(millisec);
		} catch (InterruptedException exception) {
			logError(exception.toString());
		}
	}

	public static void vibrate(final int timeMs) {
		// 255 is the highest amplitude VibrationEffect accepts; nothing happens while
		// Game.vibration is false.
		if (Game.vibration) vibrator.vibrate(VibrationEffect.createOneShot(timeMs, 255));
	}

}
