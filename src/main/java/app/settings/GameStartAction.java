/*
 * Pauses 300 ms, then turns vibration on before a 60 ms pulse, since vibrate does nothing while
 * Game.vibration is false.
 */
package app.settings;

import app.GameTask;

import ru.warfare.darkannihilation.systemd.Game;

public final class GameStartAction implements GameTask {
   public static final GameStartAction instance = new GameStartAction();
   public final void run() {
      AppUtils.sleep(300);
      Game.vibration = true;
      AppUtils.vibrate(60);
   }
}
