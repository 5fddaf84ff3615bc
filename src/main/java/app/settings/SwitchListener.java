package app.settings;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import ru.warfare.darkannihilation.systemd.Game;

public final class SwitchListener implements StickySwitch.c_2 {
   public static final SwitchListener instance = new SwitchListener();
   public final void a(StickySwitch.b_2 direction) {
      // RIGHT means on, matching the on icon that SettingsScreen places on the right.
      Game.vibration = (direction == StickySwitch.b_2.RIGHT);
   }
}
