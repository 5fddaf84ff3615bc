package app;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;

/**
 * Short sounds in one SoundPool. addSound returns the index that play takes; volumes holds the
 * current volume of each sound and baseVolumes the one it was added with.
 */
public class SoundManager {
    public static SoundPool soundPool = new SoundPool.Builder().setMaxStreams(10)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();

    public final ArrayList<Integer> soundIds = new ArrayList<>(0);
    public final ArrayList<Float> volumes = new ArrayList<>(0), baseVolumes = new ArrayList<>(0);
    public final ArrayList<int[]> soundGroups = new ArrayList<>(0);
    public final ArrayList<float[]> volumeSets = new ArrayList<>(0), baseVolumeSets = new ArrayList<>(0);

    public int addSound(Context context, int resId, float volume) {
        soundIds.add(soundPool.load(context, resId, 1));
        volumes.add(volume);
        baseVolumes.add(volume);
        return soundIds.size() - 1;
    }

    public void play(int index) {
        float volume = volumes.get(index);
        soundPool.play(soundIds.get(index), volume, volume, 1, 0, 1.0F);
    }
}
