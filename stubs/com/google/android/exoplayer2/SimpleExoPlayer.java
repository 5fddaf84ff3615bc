// Stands in for ExoPlayer's SimpleExoPlayer, playing through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer extends BasePlayer {
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean prepared, playWhenReady, released;

    SimpleExoPlayer(Context context) {
        this.context = context;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                safely("start", mp::start);
            }
            report(Player.STATE_READY);
        });
        player.setOnCompletionListener(mp -> report(Player.STATE_ENDED));
        // Errors are only logged and no listener hears of them, whereas ExoPlayer reports them
        // through onPlayerError.
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w("SimpleExoPlayer", "MediaPlayer error " + what + "/" + extra);
            return true;
        });
    }

    private void report(int state) {
        for (Player.EventListener l : listeners) {
            l.onPlaybackStateChanged(state);
        }
    }

    private void safely(String what, Runnable r) {
        if (released) {
            return;
        }
        try {
            r.run();
        } catch (RuntimeException e) {
            Log.w("SimpleExoPlayer", what + ": " + e);
        }
    }

    public void setVolume(float volume) {
        safely("volume", () -> player.setVolume(volume, volume));
    }

    /**
     * A seek made before preparation completes is dropped, while ExoPlayer keeps a seek made
     * before prepare.
     */
    public void seekTo(long positionMs) {
        if (prepared) {
            safely("seek", () -> player.seekTo((int) positionMs));
        }
    }

    public void setMediaItem(MediaItem item) {
        safely("source", () -> {
            try {
                player.setDataSource(context, Uri.parse(item.uri));
            } catch (java.io.IOException e) {
                Log.w("SimpleExoPlayer", "source " + item.uri + ": " + e);
            }
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        safely("prepare", player::prepareAsync);
    }

    public void release() {
        safely("release", player::release);
        released = true;
        prepared = false;
    }

    /**
     * Only REPEAT_MODE_ONE loops, so a single item under REPEAT_MODE_ALL plays once here, where
     * ExoPlayer repeats it.
     */
    public void setRepeatMode(int repeatMode) {
        safely("repeat", () -> player.setLooping(repeatMode == Player.REPEAT_MODE_ONE));
    }

    @Override
    public boolean isPlaying() {
        try {
            return prepared && !released && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            safely("play", () -> {
                if (playWhenReady && !player.isPlaying()) {
                    player.start();
                } else if (!playWhenReady && player.isPlaying()) {
                    player.pause();
                }
            });
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }
}
