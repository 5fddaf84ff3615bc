/*
 * A heal pickup that falls two pixels per update. It reappears above the screen at a random x when
 * it passes the bottom edge or is killed, and a kill plays a sound and acts on the player.
 */
package app.pickup;

import app.assets.GameAudio;
import app.assets.GameSprites;
import app.sprite.AmmoTurret;
import app.sprite.Sprite;

import common.util.math.RandomUtil;

import ru.warfare.darkannihilation.systemd.Game;

public class HealPickup extends Sprite {
    public HealPickup(Game game) {
        super(game, GameSprites.reserveBitmapI);
        velY = 2;
        persistent = true;
        resetPosition();
    }

    @Override
    public void update() {
        posY += velY;
        if (posY > Game.screenHeight) {
            resetPosition();
        }
    }

    @Override
    public void onKill() {
        resetPosition();
        GameAudio.volumeGroups.play(GameAudio.pauseLevel);
        AmmoTurret player = game.player;
        // Score is added only while hp is below 200, but layoutSlots runs on every kill.
        if (player.hp < 200) {
            player.addScore();
        }
        player.layoutSlots();
    }

    public void resetPosition() {
        posX = RandomUtil.randInt(0, rightLimit);
        // Starting at minus height puts the sprite's bottom edge at the top of the screen, so it
        // slides in from off-screen.
        posY = -height;
        ready = true;
    }
}
