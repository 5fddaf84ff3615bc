/*
 * When the attention player reaches STATE_ENDED, recenters the rocket on the drifter, marks it not
 * ready, respawns the drifter, then stops and rewinds the attention player.
 */
package app.assets;

import com.google.android.exoplayer2.Player;

import app.enemies.Drifter;
import app.sprite.Sprite;

public class LevelRestartListener implements Player.EventListener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            final Drifter drifter = GameAudio.activity.game.drifter;

            final Sprite sprite = drifter.game.rocket;

            // Centres the rocket on the drifter: centre 300 and halfWidth 20 give posX 280.
            sprite.posX = drifter.getCenterX() - sprite.halfWidth;
            sprite.ready = false;
            drifter.respawn();
            GameAudio.attentionPlayer.setPlayWhenReady(false);
            GameAudio.attentionPlayer.seekTo(0L);
        }
    }
}
