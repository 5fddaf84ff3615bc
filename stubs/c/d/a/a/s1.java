// Stands in for ExoPlayer's SimpleExoPlayer (obfuscated c.d.a.a.s1), playing through android.media.MediaPlayer.
package c.d.a.a;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s1 extends g0 {
    private final Context context;
    private final MediaPlayer player = new MediaPlayer();
    private final List<j1.d_2> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean prepared, playWhenReady, released;

    s1(Context context) {
        this.context = context;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                safely("start", mp::start);
            }
            report(3);
        });
        player.setOnCompletionListener(mp -> report(4));
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w("s1", "MediaPlayer error " + what + "/" + extra);
            return true;
        });
    }

    private void report(int state) {
        for (j1.d_2 l : listeners) {
            l.k(state);
        }
    }

    private void safely(String what, Runnable r) {
        if (released) {
            return;
        }
        try {
            r.run();
        } catch (RuntimeException e) {
            Log.w("s1", what + ": " + e);
        }
    }

    public void B(float volume) {
        safely("volume", () -> player.setVolume(volume, volume));
    }

    public void n(long positionMs) {
        if (prepared) {
            safely("seek", () -> player.seekTo((int) positionMs));
        }
    }

    public void o(z0 item) {
        safely("source", () -> {
            try {
                player.setDataSource(context, Uri.parse(item.uri));
            } catch (java.io.IOException e) {
                Log.w("s1", "source " + item.uri + ": " + e);
            }
        });
    }

    public void r(j1.d_2 listener) {
        listeners.add(listener);
    }

    public void u() {
        safely("prepare", player::prepareAsync);
    }

    public void v() {
        safely("release", player::release);
        released = true;
        prepared = false;
    }

    public void z(int repeatMode) {
        safely("repeat", () -> player.setLooping(repeatMode == 1));
    }

    @Override
    public boolean m() {
        try {
            return prepared && !released && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void y(boolean playWhenReady) {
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

    public static class b_2 {
        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public s1 a() {
            return new s1(context);
        }
    }
}
