/*
 * Shared listener that maps the vibration switch to Game.vibration: RIGHT, the side given the on
 * icon and text, means on.
 */
package app.settings;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import ru.warfare.darkannihilation.systemd.Game;

public final class SwitchListener implements StickySwitch.OnSelectedChangeListener {
   public static final SwitchListener instance = new SwitchListener();
   public final void onSelectedChange(StickySwitch.Direction direction) {
      Game.vibration = (direction == StickySwitch.Direction.RIGHT);
   }
}
