/*
 * A GameTask whose run only hands the shared AudioStateReadTask to the UI thread through
 * AppUtils.activity, which must be set.
 */
package app.assets;

import app.GameTask;
import app.settings.AppUtils;

public final class UiDispatchRunnable implements GameTask {
    public static final UiDispatchRunnable instance = new UiDispatchRunnable();

    @Override
    public final void run() {
        AppUtils.activity.runOnUiThread(AudioStateReadTask.instance);
    }
}
