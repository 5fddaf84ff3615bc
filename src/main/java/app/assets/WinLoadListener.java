package app.assets;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Starts a game run once the win animation is delivered. The resource must be a GifDrawable.
 */
public class WinLoadListener implements RequestListener {
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        final GifDrawable bitmapDrawable = (GifDrawable) resource;

        // overlayView must still be non-null here; HideOverlayRunnable sets it to null.
        GameSprites.mainActivity.overlayView.setVisibility(View.VISIBLE);

        bitmapDrawable.maxLoopCount = 1;

        GameSprites.winDrawable = bitmapDrawable;

        // Whether or not it was playing, bgmPlayer ends up started from position 0.
        if (GameAudio.bgmPlayer.isPlaying()) {
            GameAudio.bgmPlayer.pause();
        }

        GameAudio.bgmPlayer.seekTo(0);
        GameAudio.bgmPlayer.start();

        final Game game = GameSprites.mainActivity.game;

        GameAudio.sfxPlayer.seekTo(0);
        GameAudio.sfxPlayer.start();

        // prepareStart runs before the thunderEffect reset and the status change. startTime is stamped last,
        // after all setup.
        game.prepareStart();

        game.thunderEffect.reset();
        Game.gameStatus = 7;

        GameSprites.mainActivity.game.startTime = System.currentTimeMillis();

        // This is the only bitmap listener here that returns false from onResourceReady.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
