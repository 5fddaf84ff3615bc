/*
 * Sizes the backdrop sprite to fit the screen and centres it, keeping its width at 1.05 times its
 * height.
 */
package app.screen;

import java.util.Objects;

import ru.warfare.darkannihilation.systemd.Game;

import app.GameTask;
import app.sprite.Sprite;

public final class LayoutTask implements GameTask {
   public final Backdrop screen;

   public LayoutTask(Backdrop screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      Sprite sprite = this.screen;
      Objects.requireNonNull(sprite);
      // posY is set to half the screen height only for the fit test in the loop; the centred value
      // replaces it at the end.
      sprite.posY = Game.halfScreenHeight;
      int shrink = 10;

      // Shrink the sprite step by step until it fits on the screen
      while (sprite.getBottom() - Game.halfScreenHeight > Game.screenHeight) {
         // Each pass recomputes the height as screen width minus 150 minus shrink, scaled by
         // Game.resize. Shrink grows by 10 per pass, starting at 10.
         sprite.height = (int) ((Game.screenWidth - 150 - shrink) * Game.resize);
         shrink += 10;
      }

      int height = sprite.height;
      // For example, a height of 400 gives a width of 420 and halves of 200 and 210, so posX
      // becomes halfScreenWidth - 210.
      int width = sprite.width = (int) (height * 1.05);
      int halfHeight = sprite.halfHeight = height / 2;
      int halfWidth = sprite.halfWidth = width / 2;
      sprite.posX = Game.halfScreenWidth - halfWidth;
      sprite.posY = Game.halfScreenHeight - halfHeight;
   }
}
