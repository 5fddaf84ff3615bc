/*
 * Holds the game's audio state as static fields: the players, level and volume indices, a
 * SoundManager of volume groups, and two parallel lists of MediaPlayers with their relative
 * volumes. applyVolumeScale recomputes every group volume from its base copy, and setVolume2
 * scales each listed MediaPlayer by the new global level, then sets menuPlayer to it.
 * prepareAndPlay reads the global volume that setVolume2 stores. The pause helpers that check for
 * null accept players that release listeners have cleared. Two methods hand shared runnables to
 * the UI thread.
 */
package app.assets;

import android.media.MediaPlayer;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;

import app.SoundManager;
import app.settings.AppUtils;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class GameAudio {
    public static final SoundManager volumeGroups = new SoundManager();
    /**
     * Written by player listeners: JinglePausedListener sets slot 1 and ShutdownListener sets slot
     * 2, out of twelve slots.
     */
    public static final boolean[] levelEvents = new boolean[12];

    public static MainActivity activity;

    /**
     * volatile, so a value written by setVolume2 on one thread is seen by prepareAndPlay on
     * another.
     */
    public static volatile float volume;

    public static MediaPlayer introPlayer,
            bgmPlayer,
            sfxPlayer;

    public static SimpleExoPlayer menuPlayer,
            jinglePlayer,
            gameOverPlayer,
            shadowBossPlayer,
            portalPlayer,
            timeMachinePlayer,
            timeMachine1Player,
            timeMachineNonePlayer,
            readyPlayer,
            forgottenPlayer,
            forgottenBossPlayer,
            attentionPlayer;

    public static String label;

    public static int introLevel,
            menuLevel,
            ambientVolume,
            soundEffectLevel,
            tutorialLevel,
            outroLevel,
            selectedIndex,
            gameOverLevel,
            victoryLevel,
            bossLevel,
            stageIndex,
            pauseLevel,
            musicVolume,
            effectVolume;

    /**
     * Parallel to mediaVolumes: entry i of each list belongs to the same player, so both must grow
     * together, or setVolume2 fails on mediaVolumes.get(i).
     */
    public static ArrayList<MediaPlayer> mediaPlayers =
            new ArrayList<>(0);
    public static ArrayList<Float> mediaVolumes =
            new ArrayList<>(0);

    /**
     * Each value is rebuilt from its base copy, so scales do not compound: base 0.8 with scale 0.5
     * gives 0.4, and a later scale of 1 gives 0.8 again. baseVolumes and baseVolumeSets must have
     * at least as many entries as the lists they feed.
     */
    public static void applyVolumeScale(final float scale) {
        for (int i = 0; i < volumeGroups.volumes.size(); ++i) {
            volumeGroups.volumes.set(i, volumeGroups.baseVolumes.get(i) * scale);
        }

        for (int i = 0; i < volumeGroups.volumeSets.size(); ++i) {
            final float[] values = volumeGroups.volumeSets.get(i);

            for (int j = 0; j < values.length; ++j) {
                // The float arrays are changed in place, so any holder of the same array sees the
                // new values.
                values[j] = volumeGroups.baseVolumeSets.get(i)[j] * scale;
            }
        }
    }

    public static void setVolume2(final float level) {
        volume = level;

        for (int i = 0; i < mediaPlayers.size(); i++) {
            // Example: level 0.5 with a stored relative volume of 0.6 gives 0.3 on both channels.
            final float scaled = level * mediaVolumes.get(i);

            mediaPlayers.get(i).setVolume(scaled, scaled);
        }

        // menuPlayer must be non-null here.
        menuPlayer.setVolume(level);
    }

    /**
     * The int passed here is ambientVolume; applyAmbientVolume passes effectVolume and
     * applyEffectVolume passes soundEffectLevel.
     */
    public static void applyVoiceVolume() {
        volumeGroups.play(ambientVolume);
    }

    public static void applyAmbientVolume() {
        volumeGroups.play(effectVolume);
    }

    public static void applyEffectVolume() {
        volumeGroups.play(soundEffectLevel);
    }

    /**
     * introPlayer must be non-null; a player that is not playing is left alone.
     */
    public static void pauseMusic() {
        if (introPlayer.isPlaying()) {
            introPlayer.pause();
        }
    }

    public static void pausePlayer(final SimpleExoPlayer audioPlayer) {
        if (audioPlayer != null) {
            audioPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Returns true only when it paused a playing player; a null or idle player gives false.
     */
    public static boolean pauseIfPlaying(final SimpleExoPlayer audioPlayer) {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.setPlayWhenReady(false);

            return true;
        }

        return false;
    }

    /**
     * The player must be non-null. It takes the current global volume and is rewound to 0 each
     * time, and setPlayWhenReady(true) is called only when isPlaying() is false.
     */
    public static void prepareAndPlay(final SimpleExoPlayer audioPlayer) {
        audioPlayer.setVolume(volume);
        audioPlayer.seekTo(0L);

        if (!audioPlayer.isPlaying()) {
            audioPlayer.setPlayWhenReady(true);
        }
    }

    public static void applyMusicVolume() {
        volumeGroups.play(musicVolume);
    }

    /**
     * AppUtils.activity must be set; from the UI thread Android runs the task at once, otherwise
     * it is posted and this call returns first.
     */
    public static void pausePlayersOnUiThread() {
        AppUtils.activity.runOnUiThread(PausePlayersRunnable.instance);
    }

    public static void runOverlayOnUiThread() {
        AppUtils.activity.runOnUiThread(OverlayRunnable.instance);
    }
}
