package app.assets;

import app.enemies.Drifter;
import app.sprite.Sprite;

public class LevelRestartListener implements c.d.a.a.j1.d_2 {
    @Override
    public void k(int playbackState) {
        if (playbackState == 4) {
            final Drifter drifter = GameAudio.activity.game.drifter;

            final Sprite sprite = drifter.game.rocket;

            // Centres the sprite on the drifter. For example, a centre of 200 and a halfWidth of
            // 30 give posX 170.
            sprite.posX = drifter.getCenterX() - sprite.halfWidth;
            // ready is cleared before respawn, and the player is rewound only after it is paused.
            sprite.ready = false;
            drifter.respawn();
            GameAudio.levelEightPlayer.y(false);
            GameAudio.levelEightPlayer.n(0L);
        }
    }
}
