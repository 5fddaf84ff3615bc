/*
 * Stubs out SeekArc's start and stop tracking callbacks, so a subclass implements only the
 * remaining one.
 */
package app;

import com.triggertrap.seekarc.SeekArc;

public abstract class SeekArcListener implements SeekArc.OnSeekArcChangeListener {
    @Override
    public void onStartTrackingTouch(SeekArc seekArc) {
    }

    @Override
    public void onStopTrackingTouch(SeekArc seekArc) {
    }
}
