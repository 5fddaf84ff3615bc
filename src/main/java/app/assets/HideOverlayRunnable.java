/*
 * Hides the activity's overlay image and drops its drawable, then nulls overlayView; a second run
 * would dereference that null view.
 */
package app.assets;

import android.view.View;

public final class HideOverlayRunnable implements Runnable {
    public static final HideOverlayRunnable instance = new HideOverlayRunnable();

    @Override
    public final void run() {
        GameSprites.mainActivity.overlayView.setVisibility(View.GONE);
        GameSprites.mainActivity.overlayView.setImageDrawable(null);
        GameSprites.mainActivity.overlayView = null;
    }
}
