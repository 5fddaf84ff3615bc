/*
 * Requests every bitmap, sound and music track the game uses in one run, and fills static fields
 * and lists of GameSprites and GameAudio. Each bitmap request is a builder chain that names a
 * drawable, two pixel sizes scaled to the screen and a new listener object. Numbered frame sets
 * come from one indexed loop. Sounds go through the shared SoundManager, and music goes through
 * three MediaPlayers and one ExoPlayer. The activity, resources and package name are stored first
 * because the requests after them read those fields.
 */
package app.settings;

import android.media.MediaPlayer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.SoundManager;
import app.assets.BackgroundBitmapListener;
import app.assets.CoverBitmapListener;
import app.assets.EighthBitmapListener;
import app.assets.EleventhBitmapListener;
import app.assets.FifteenthBitmapListener;
import app.assets.FifthBitmapListener;
import app.assets.FirstBitmapListener;
import app.assets.FourteenthBitmapListener;
import app.assets.FourthBitmapListener;
import app.assets.FullHeartBitmapListener;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.HalfHeartBitmapListener;
import app.assets.LogoBitmapListener;
import app.assets.NinthBitmapListener;
import app.assets.NonHeartBitmapListener;
import app.assets.NonaryIndexedBitmapListener;
import app.assets.OctonaryIndexedBitmapListener;
import app.assets.PanelBitmapListener;
import app.assets.QuaternaryIndexedBitmapListener;
import app.assets.QuinaryIndexedBitmapListener;
import app.assets.SecondBitmapListener;
import app.assets.SecondaryIndexedBitmapListener;
import app.assets.SenaryIndexedBitmapListener;
import app.assets.SeptenaryIndexedBitmapListener;
import app.assets.SeventeenthBitmapListener;
import app.assets.SeventhBitmapListener;
import app.assets.ShipBitmapListener;
import app.assets.SixteenthBitmapListener;
import app.assets.SixthBitmapListener;
import app.assets.StarBitmapListener;
import app.assets.TenthBitmapListener;
import app.assets.TertiaryIndexedBitmapListener;
import app.assets.ThirdBitmapListener;
import app.assets.ThirteenthBitmapListener;
import app.assets.TitleBitmapListener;
import app.assets.TwelfthBitmapListener;
import app.ui.util.UiUtils;

import core.util.BooleanCodec;

import java.util.Objects;

import ru.warfare.darkannihilation.R;
import ru.warfare.darkannihilation.systemd.MainActivity;

public final class ResourceLoader implements Runnable {
    /**
     * run keeps no state in the object, so this one shared instance can be reused by any caller.
     */
    public static final ResourceLoader instance = new ResourceLoader();

    public ResourceLoader() {
    }

    @Override
    public final void run() {
        int status = MainActivity.status;
        // These sizes are design sizes multiplied by screenScale and truncated, not rounded. At a
        // scale of 1.5, expW is 217 (from 217.5), expH 78, skullW 783, skullH 900, pauseBtn 270
        // and heart 108.
        double s = GameSprites.screenScale;
        int expW = (int) (145.0 * s);
        int expH = (int) (52.0 * s);
        int screenW = GameSprites.screenWidth;
        // Panel height follows the screen width, not its height. A screen 1080 px wide gives a
        // panelH of 1026.
        int panelH = (int) (screenW * 0.95);
        int skullW = (int) (522.0 * s);
        int skullH = (int) (600.0 * s);
        int pauseBtn = (int) (180.0 * s);
        int heart = (int) (72.0 * s);

        // These three fields must be set before any request below. Every request uses
        // mainActivity, and the frame loads by name also use appResources and appPackageName.
        GameSprites.mainActivity = AppUtils.activity;
        GameSprites.appResources = GameSprites.mainActivity.getResources();
        GameSprites.appPackageName = GameSprites.mainActivity.getPackageName();
        GameSprites.loadEnemySprites();
        GameSprites.loadButtonDrawables();

        // Glide's ALL strategy keeps both the source data and the decoded, resized result in the
        // disk cache. The same value is passed to every request in this method.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;

        // This chain and the frame loads in the loop start from
        // BooleanCodec.with(...).m().L(cacheStrategy), while the others start from
        // UiUtils.loadImageInto. Both forms receive the same activity and cacheStrategy.
        BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy).N(R.drawable.cannon_ball)
                .O(GameSprites.smallBulletSize, GameSprites.smallBulletSize)
                .M(new ShipBitmapListener()).H();

        // setPlaceholderSize takes the drawable id, a started request and the two sizes as
        // arguments rather than as chained calls. The pause button uses pauseBtn for both sizes.
        UiUtils.setPlaceholderSize(R.drawable.pause_button, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), pauseBtn, pauseBtn)
                .M(new FourteenthBitmapListener()).H();

        // The bullet is 7 by 30 design pixels, so at a scale of 1.5 it becomes 10 by 45 after
        // truncation.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.bullet)
                .O((int) (7.0 * s), (int) (30.0 * s))
                .M(new BackgroundBitmapListener()).H();

        // The health icon uses the same smallIconSize square as the vader frames loaded in the
        // loop.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.health)
                .O(GameSprites.smallIconSize, GameSprites.smallIconSize)
                .M(new ThirdBitmapListener()).H();

        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.buckshot)
                .O((int) (97.0 * s), (int) (120.0 * s))
                .M(new SixthBitmapListener()).H();

        // All three gun-switch images, from gun_to_shotgun to shotgun_to_gun, use a bossSize
        // square.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.gun_to_shotgun)
                .O(GameSprites.bossSize, GameSprites.bossSize)
                .M(new EighthBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.gun_to_none, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), GameSprites.bossSize, GameSprites.bossSize)
                .M(new TenthBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.shotgun_to_gun, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), GameSprites.bossSize, GameSprites.bossSize)
                .M(new TwelfthBitmapListener()).H();

        // Only this request and the loading frames add J(), and both use the full screen width and
        // height.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy)
                .N(R.drawable.gameover).J()
                .O(screenW, GameSprites.screenHeight)
                .M(new ThirteenthBitmapListener()).H();

        // At a scale of 1.5 the enemy bullet is 25 px wide (25.5 truncated), and its height is
        // minionHeight.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy)
                .N(R.drawable.bullet_enemy)
                .O((int) (s * 17.0), GameSprites.minionHeight)
                .M(new FifteenthBitmapListener()).H();

        // Every heart image, blue or plain and full, half or none, uses heart as width and
        // laserHeight as height.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy)
                .N(R.drawable.full_blue_heart)
                .O(heart, GameSprites.laserHeight)
                .M(new SixteenthBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.half_blue_heart, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), heart, GameSprites.laserHeight)
                .M(new SeventeenthBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.full_heart, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), heart, GameSprites.laserHeight)
                .M(new FullHeartBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.half_heart, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), heart, GameSprites.laserHeight)
                .M(new HalfHeartBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.non_heart, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), heart, GameSprites.laserHeight)
                .M(new NonHeartBitmapListener()).H();

        // The six versus panels share one size, screen width by panelH, and differ only in
        // drawable and listener.
        UiUtils.setPlaceholderSize(R.drawable.player_vs_boss, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), screenW, panelH)
                .M(new CoverBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.player_vs_vader, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), screenW, panelH)
                .M(new TitleBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.saturn_vs_boss, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), screenW, panelH)
                .M(new LogoBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.emerald_vs_boss, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), screenW, panelH)
                .M(new PanelBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.saturn_vs_vader, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), screenW, panelH)
                .M(new StarBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.emerald_vs_vader, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), screenW, panelH)
                .M(new FirstBitmapListener()).H();

        // ship_button and ship both use dynamiteWidth by shipWidth, while the saturn and emerald
        // buttons each have their own sizes.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.ship_button)
                .O(GameSprites.dynamiteWidth, GameSprites.shipWidth)
                .M(new SecondBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.ship, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), GameSprites.dynamiteWidth, GameSprites.shipWidth)
                .M(new FourthBitmapListener()).H();

        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.saturn_btn)
                .O(GameSprites.dynamiteWidth, GameSprites.saturnSize)
                .M(new FifthBitmapListener()).H();

        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.emerald_btn)
                .O(GameSprites.emeraldWidth, GameSprites.emeraldHeight)
                .M(new SeventhBitmapListener()).H();

        // The pressed and unpressed button images share portalSize by iconSize.
        UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.button_press)
                .O(GameSprites.portalSize, GameSprites.iconSize)
                .M(new NinthBitmapListener()).H();

        UiUtils.setPlaceholderSize(R.drawable.button_notpress, UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy), GameSprites.portalSize, GameSprites.iconSize)
                .M(new EleventhBitmapListener()).H();

        // A single loop of 34 passes feeds every frame set, and each bound sets a set's frame
        // count. The counts are 3 vader, 12 loading and 13 skull frames, then 23 explosion and 28
        // default explosion frames (each at two sizes), and 34 underscore frames. Each listener
        // gets i, which is its slot in that set.
        for (int i = 0; i < 34; i++) {
            if (i < 3) {
                // The name here is "vader" followed by i + 1, so pass 0 requests vader1. The
                // listener still gets i, so slot 0 holds vader1.
                UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.newBuilderFrom("vader").append(i + 1).toString(), "drawable", GameSprites.appPackageName,
                                BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy))
                        .O(GameSprites.smallIconSize, GameSprites.smallIconSize)
                        .M(new SecondaryIndexedBitmapListener(i)).H();
            }
            if (i < 12) {
                // Loading names use i itself, so they run from loading0 to loading11.
                // getIdentifier returns 0 when no drawable has the name.
                BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy)
                        .N(GameSprites.appResources.getIdentifier(UiUtils.concatInt("loading", i), "drawable", GameSprites.appPackageName))
                        .J().O(GameSprites.screenWidth, GameSprites.screenHeight)
                        .M(new TertiaryIndexedBitmapListener(i)).H();
            }
            if (i < 13) {
                // Skull frames are named explosion_skull_1 to explosion_skull_13, each requested
                // at skullW by skullH.
                UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.newBuilderFrom("explosion_skull_").append(i + 1).toString(), "drawable", GameSprites.appPackageName,
                                BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy))
                        .O(skullW, skullH)
                        .M(new QuaternaryIndexedBitmapListener(i)).H();
            }
            if (i < 23) {
                // Each explosion frame is requested twice, once at expW by emeraldWidth and once
                // at minionHeight by expH. The two requests go to two listener classes that share
                // slot i.
                UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.newBuilderFrom("explosion_").append(i + 1).toString(), "drawable", GameSprites.appPackageName,
                                BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy))
                        .O(expW, GameSprites.emeraldWidth)
                        .M(new QuinaryIndexedBitmapListener(i)).H();
                UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.concatInt("explosion_", i + 1), "drawable", GameSprites.appPackageName,
                                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy))
                        .O(GameSprites.minionHeight, expH)
                        .M(new SenaryIndexedBitmapListener(i)).H();
            }
            if (i < 28) {
                // Default explosion frames are also requested twice, as an expW square and as a
                // minionHeight square.
                UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.newBuilderFrom("default_explosion_").append(i + 1).toString(), "drawable", GameSprites.appPackageName,
                                BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy))
                        .O(expW, expW)
                        .M(new SeptenaryIndexedBitmapListener(i)).H();
                UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.concatInt("default_explosion_", i + 1), "drawable", GameSprites.appPackageName,
                                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy))
                        .O(GameSprites.minionHeight, GameSprites.minionHeight)
                        .M(new OctonaryIndexedBitmapListener(i)).H();
            }
            // This request runs on every pass, so the underscore frames cover all 34 indices, 0 to
            // 33. Each is vaderWidth wide and a full screen tall.
            UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.concatInt("_", i), "drawable", GameSprites.appPackageName,
                            BooleanCodec.with(GameSprites.mainActivity).m().L(cacheStrategy))
                    .O(GameSprites.vaderWidth, GameSprites.screenHeight)
                    .M(new NonaryIndexedBitmapListener(i)).H();
        }

        MainActivity previousActivity = GameAudio.activity;
        GameAudio.activity = AppUtils.activity;
        GameAudio.label = UiUtils.newBuilderFrom("android.resource://").append(GameAudio.activity.getPackageName()).append("/").toString();

        GameAudio.levelEvents[3] = true;
        SoundManager manager = GameAudio.volumeGroups;
        MainActivity soundActivity = GameAudio.activity;
        // Each row holds a resource id stored as a float, followed by a volume. The loop casts the
        // first column back to int before handing it to SoundPool.
        float[][] soundTable = {{2.131755E9f, 1.0f}, {2.131755E9f, 1.0f}};
        int i = 0;

        // Fails here if volumeGroups is unset, before any sound from the table is loaded.
        Objects.requireNonNull(manager);
        // Both arrays follow the table rows, so row i fills soundIds[i] and volumes[i].
        int[] soundIds = new int[soundTable.length];
        float[] volumes = new float[soundTable.length];

        while (i < soundTable.length) {
            // SoundPool.load returns a sound id at once while decoding continues in the
            // background. The 1 is the priority argument.
            soundIds[i] = SoundManager.soundPool.load(soundActivity, (int) soundTable[i][0], 1);
            volumes[i] = soundTable[i][1];
            i++;
        }
        // The three lists grow together, so one index names a group's ids, its current volumes and
        // its base volumes. The clone keeps the base copy separate from later edits to the volumes
        // array.
        manager.soundGroups.add(soundIds);
        manager.volumeSets.add(volumes);
        manager.baseVolumeSets.add(volumes.clone());
        // indexOf compares int arrays by identity, so it finds exactly the array just added, at
        // the last index.
        GameAudio.selectedIndex = manager.soundGroups.indexOf(soundIds);
        manager = GameAudio.volumeGroups;
        MainActivity context = GameAudio.activity;
        float wv = 0.13f;
        // Each addSound result goes into a GameAudio field. wv changes only when a new volume is
        // needed, so spacebar and deagle both get 1.0, as do boss_shoot and dynamite.
        GameAudio.stageIndex = manager.addSound(context, R.raw.boom, wv);
        wv = 0.17f;
        GameAudio.musicVolume = manager.addSound(context, R.raw.laser, wv);
        wv = 0.45f;
        GameAudio.soundEffectLevel = manager.addSound(context, R.raw.metal, wv);
        wv = 0.25f;
        GameAudio.ambientVolume = manager.addSound(context, R.raw.shotgun, wv);
        wv = 1.0f;
        GameAudio.introLevel = manager.addSound(context, R.raw.megaboom, wv);
        wv = 0.2f;
        GameAudio.outroLevel = manager.addSound(context, R.raw.falling_bomb, wv);
        wv = 1.0f;
        GameAudio.effectVolume = manager.addSound(context, R.raw.spacebar, wv);
        GameAudio.menuLevel = manager.addSound(context, R.raw.deagle, wv);
        wv = 0.8f;
        // HealPickup.onKill plays pauseLevel, so this heal entry at volume 0.8 is the sound played
        // when a heal pickup is killed.
        GameAudio.pauseLevel = manager.addSound(context, R.raw.heal, wv);
        wv = 1.0f;
        GameAudio.gameOverLevel = manager.addSound(context, R.raw.boss_shoot, wv);
        GameAudio.victoryLevel = manager.addSound(context, R.raw.dynamite, wv);
        wv = 0.58f;
        // boom is added a second time at 0.58, giving bossLevel its own entry, separate from the
        // 0.13 one stored in stageIndex.
        GameAudio.bossLevel = manager.addSound(context, R.raw.boom, wv);
        wv = 1.0f;
        GameAudio.tutorialLevel = manager.addSound(context, R.raw.thunderstorm, wv);

        // MediaPlayer.create returns a player that is already prepared, so these three players
        // need no prepare call, unlike the ExoPlayer below.
        MediaPlayer player = MediaPlayer.create(GameAudio.activity, R.raw.pause);
        GameAudio.introPlayer = player;
        player.setLooping(true);
        // mediaPlayers and mediaVolumes are filled in pairs. Index 0 is the looping pause track at
        // 0.75, index 1 the fly track at 1.0 and index 2 the looping win track at 0.3.
        GameAudio.mediaPlayers.add(GameAudio.introPlayer);
        GameAudio.mediaVolumes.add(Float.valueOf(0.75f));

        // fly is the only one of the three players not set to loop here.
        player = MediaPlayer.create(GameAudio.activity, R.raw.fly);
        GameAudio.bgmPlayer = player;
        GameAudio.mediaPlayers.add(player);
        GameAudio.mediaVolumes.add(Float.valueOf(1.0f));

        player = MediaPlayer.create(GameAudio.activity, R.raw.win);
        GameAudio.sfxPlayer = player;
        player.setLooping(true);
        GameAudio.mediaPlayers.add(GameAudio.sfxPlayer);
        GameAudio.mediaVolumes.add(Float.valueOf(0.3f));

        GameAudio.menuPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
        // Needs the label set above; the menu track is given to menuPlayer rather than to a
        // MediaPlayer.
        UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.menu, GameAudio.menuPlayer);
        // REPEAT_MODE_ONE replays the current item without end, which matches the looping
        // MediaPlayers.
        GameAudio.menuPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        // prepare starts loading the media source given above. Playback does not begin until the
        // player is told to play.
        GameAudio.menuPlayer.prepare();
    }
}
