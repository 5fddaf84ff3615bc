package app.objects;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Below the pause button: shows gun_to_shotgun while the player's weapon is the gun and
 * shotgun_to_gun while it is the shotgun. Game handles its touches.
 */
public class ChangeGunButton extends Sprite {
    public ChangeGunButton(Game game) {
        super(game, GameSprites.reserveBitmapL);
        posX = Game.screenWidth - width - 10;
        posY = game.pauseButton.getBottom() + 10;
    }

    @Override
    public void update() {
        bitmap = game.player.weaponType.equals("shotgun") ? GameSprites.reserveBitmapK : GameSprites.reserveBitmapL;
    }

    public void reset() {
        bitmap = GameSprites.reserveBitmapL;
    }
}
