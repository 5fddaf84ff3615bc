/*
 * Applies the anti-alias checkbox state to both the shared Game.paint and the activity's game;
 * saveSettings later persists it by reading Game.paint.
 */
package app.settings;

import com.animsh.animatedcheckbox.AnimatedCheckBox;

import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

public final class CheckBoxListener implements AnimatedCheckBox.e_2 {
   public final SettingsScreen view;
   public final void a(boolean checked) {
      MainActivity mainActivity = this.view.activity;
      Game.paint.setAntiAlias(checked);
      mainActivity.game.setAntiAlias(checked);
   }

   public CheckBoxListener(SettingsScreen view) {
      this.view = view;
   }
}
