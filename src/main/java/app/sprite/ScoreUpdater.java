/*
 * Game-over step queued by AmmoTurret.onHitBy once hp is gone. It posts the shared GameOverTask to
 * the UI thread and right-aligns the score and best-score labels around half the screen width. It
 * then saves and reloads the best score, sets gameStatus to 3, vibrates for 1300 ms and calls the
 * turret's fireMissileRight.
 */
package app.sprite;

import android.graphics.Paint;

import app.GameTask;
import app.assets.GameAudio;
import app.assets.GameOverTask;
import app.settings.AppUtils;
import app.ui.util.UiUtils;

import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

public final class ScoreUpdater implements GameTask {

    // Reference to the ammo turret
    public final AmmoTurret level;

    public ScoreUpdater(AmmoTurret level) {
        this.level = level;
    }

    // Runs once the turret's hit points are gone
    @Override
    public final void run() {
        AmmoTurret a = level;
        Game g = a.game;
        MainActivity activity = GameAudio.activity;
        GameOverTask task = GameOverTask.instance;
        AppUtils.activity.runOnUiThread(task);

        // Place the score texts
        float xScale = Game.halfScreenWidth;
        Paint paint = Game.paint;
        g.scoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(Game.scoreLabel), Game.score, paint, 2.0F, xScale);

        xScale = Game.halfScreenWidth;
        // This uses maxScore as it is before saveScore and getMaxScore run.
        g.maxScoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(g.maxScoreLabel), g.maxScore, paint, 2.0F, xScale);

        g.saveScore();
        g.getMaxScore();
        Game.gameStatus = 3;
        AppUtils.vibrate(1300);
        a.fireMissileRight();
    }

}
