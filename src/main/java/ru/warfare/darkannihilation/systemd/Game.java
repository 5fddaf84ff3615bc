/*
 * Runs the game on a SurfaceView. surfaceCreated starts a thread whose loop locks the canvas,
 * stores it in the static canvas, calls update and then render, and sleeps to about 16 ms a frame
 * until surfaceDestroyed clears playing and joins it. Touch handling runs on the UI thread and
 * changes gameStatus, the player's target and the buttons, and the loop reads those changes on its
 * next frame. update and render both switch on gameStatus; statuses 0, 5 and 6 move the player,
 * step the entities through updateEntities and run GameModeSetup after bossScore ms without a
 * boss. The best score is kept in SCORE.txt and, when a nickname is set, is also sent to the
 * leaderboard.
 */
package ru.warfare.darkannihilation.systemd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.HttpHolder;
import app.AppContext;
import app.Navigator;
import app.TextMeasure;
import app.assets.AudioStateSyncTask;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.HideOverlayRunnable;
import app.assets.StopLoopTask;
import app.assets.UiDispatchRunnable;
import app.enemies.Boss;
import app.enemies.Cruiser;
import app.enemies.Drifter;
import app.enemies.Drone;
import app.enemies.Explosion;
import app.enemies.Meteor;
import app.enemies.MusicPlayer;
import app.enemies.Rocket;
import app.enemies.Spawner;
import app.enemies.Tank;
import app.enemies.Turret;
import app.objects.ChangeGunButton;
import app.objects.FightButton;
import app.objects.HealthBar;
import app.objects.PauseButton;
import app.objects.ThunderEffect;
import app.pickup.HealPickup;
import app.pickup.ThunderPickup;
import app.screen.Backdrop;
import app.screen.MenuScreen;
import app.settings.AppUtils;
import app.settings.EnemyCullTask;
import app.settings.GameModeSetup;
import app.settings.HideViewsRunnable;
import app.settings.SettingsScreen;
import app.sprite.AmmoTurret;
import app.sprite.FrameAnimation;
import app.sprite.Sprite;
import app.sprite.TargetSprite;
import app.ui.ButtonItem;
import game.enemy.FakeSaturn;
import game.enemy.SaturnEnemy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

import ru.warfare.darkannihilation.R;

/**
 * The game view: one loop updates and draws the sprites of the current gameStatus on Game.canvas.
 * Status: 0 playing, 1 menu, 2 ready, 3 game over, 4 paused, 5 boss arriving, 6 boss beaten,
 * 7 win, 8 top scores, 10 settings, 41 menu transition.
 */
public class Game extends SurfaceView implements Runnable, SurfaceHolder.Callback {
    /**
     * Shared between the loop thread and touch handling; each loop here walks a copy, because
     * sprites add and remove entries while updating (ShotgunBullet removes itself from bullets and
     * entities on its last frame).
     */
    public static ArrayList<Sprite> entities = new ArrayList<>(0), bullets = new ArrayList<>(0), bosses = new ArrayList<>(0);
    /**
     * Filled once by onSpritesLoaded, whose loop bound matches this size of 73.
     */
    public static final TargetSprite[] targetSprites = new TargetSprite[73];
    /**
     * topPaint draws the leaderboard lines; render sets its colour line by line and sets it back
     * to white afterwards.
     */
    public static Paint paint = new Paint(), topPaint = new Paint(), bitmapPaint = new Paint(), portalPaint = new Paint(),
            healthBarBackgroundPaint = new Paint(), enemyHealthBarPaint = new Paint();
    /**
     * loadLanguage fills these from the language array; language chooses the array and shipName
     * the player's ship.
     */
    public static String antiAliasText, effectsText, languageText, musicText, offText, onText, vibrationText, volumeText,
            language = "en", shipName = "falcon", scoreLabel;
    public static Canvas canvas;
    public static volatile boolean spritesLoaded, explosionsLoaded;
    public static boolean vibration = true;
    /**
     * level starts at 1 and is set back to 1 when the player leaves the win screen.
     */
    public static int screenWidth, screenHeight, halfScreenWidth, halfScreenHeight, level = 1, score;
    /**
     * volatile because touch handling, the loop thread and WinLoadListener all set it, and the
     * loop must see each change on its next frame.
     */
    public static volatile int gameStatus;
    public static final Random random = new Random();
    /**
     * The constructor reads this, so it must be set before a Game is built: with resize 1.5 the
     * text size is 40 × 1.5 + 12 = 72, and with 0 it is 12.
     */
    public static float resize;

    public Backdrop backdrop;
    /**
     * update uses bossScore as a delay in milliseconds between wave setups, not as a count of
     * points.
     */
    public int maxScore, maxScoreX, scoreX, bossScore, killCount, levelOneScore;
    public String quitText, settingsText, startText, topText, backText, menuText, maxScoreLabel, nicknameText, okText,
            exitQuestion, exitText, cancelText, changeNicknameText;
    public Paint buttonPaint = new Paint();
    public ChangeGunButton changeGunButton;
    public FightButton fightButton;
    public HealthBar healthBar;
    public PauseButton pauseButton;
    public ThunderEffect thunderEffect;
    public Drifter drifter;
    public FrameAnimation frameTicker;
    public HealPickup healPickup;
    public ThunderPickup thunderPickup;
    public MenuScreen menuScreen;
    public AmmoTurret player;
    public ButtonItem quitButton = new ButtonItem(), settingsButton = new ButtonItem(), startButton = new ButtonItem(),
            topButton = new ButtonItem();
    public Rocket rocket;
    public Spawner spawner;
    public Cruiser cruiser;
    public Drone drone;
    public Tank tank;
    public Turret turret;
    public Meteor meteor;
    public Explosion explosion;
    public Boss boss;
    public Sprite loseScreen, pauseScreen, winScreen;
    public SettingsScreen settings;
    /**
     * startTime is stamped when the win screen starts; status 7 ignores taps during its first
     * second.
     */
    public long bossSpawnTime, bossDeathTime, startTime;

    public final MainActivity activity;
    /**
     * surfaceDestroyed clears this on the UI thread while the loop thread reads it, hence
     * volatile.
     */
    public volatile boolean playing;
    public Thread thread;
    /**
     * -1 matches no status, so the first update always takes the status-change branch; pointerY is
     * the last finger y while the top list is dragged.
     */
    public int lastStatus = -1, pointerY;
    public Sprite[] shipButtons;
    /**
     * The time update last saw gameStatus change; the status 2 banner is timed from it.
     */
    public long statusTime;

    public Game(MainActivity activity) {
        super(activity);
        this.activity = activity;
        // The surface callbacks start and stop the loop thread, so nothing is drawn until the
        // surface exists.
        getHolder().addCallback(this);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40 * resize + 12);
        // set copies paint's current settings, so topPaint and buttonPaint start white at the same
        // size, but later changes to paint do not reach them.
        topPaint.set(paint);
        buttonPaint.set(paint);
        healthBarBackgroundPaint.setColor(Color.WHITE);
        enemyHealthBarPaint.setColor(Color.RED);
    }

    public void getMaxScore() {
        try {
            // Any failure gives 0: a missing file, an empty one (readLine returns null) or a first
            // line that is not a number.
            BufferedReader reader = new BufferedReader(new InputStreamReader(AppContext.context.openFileInput("SCORE.txt")));
            maxScore = Integer.parseInt(reader.readLine().trim());
            reader.close();
        } catch (Exception e) {
            maxScore = 0;
        }
    }

    public void saveScore() {
        // The stored best is read again first, so the comparison is with the file and not with a
        // stale field; a score equal to the best is not written.
        getMaxScore();
        if (score > maxScore) {
            // MODE_PRIVATE replaces the file's content, so the file holds only the new best.
            try (OutputStreamWriter writer = new OutputStreamWriter(AppContext.context.openFileOutput("SCORE.txt", Context.MODE_PRIVATE))) {
                writer.write(String.valueOf(score));
            } catch (Exception e) {
                AppUtils.logError("Can't save SCORE " + e);
            }
        }
        if (!AppContext.nickname.isEmpty()) {
            try {
                // The body is a one-entry JSON object URL-encoded into the query: nickname ace
                // with score 120 gives data=%7B%22ace%22%3A120%7D.
                String data = URLEncoder.encode(new JSONObject().put(AppContext.nickname, score).toString(), "UTF-8");
                // The request is asynchronous; if the answer is a JSON object, LeaderboardCallback
                // makes it the new leaderboard.
                HttpHolder.request("/write?data=" + data);
            } catch (Exception e) {
                AppUtils.logError(e.toString());
            }
        }
    }

    /** Before the win screen: the level and boss music stop. */
    public void prepareStart() {
        GameAudio.pausePlayersOnUiThread();
        AppUtils.activity.runOnUiThread(StopLoopTask.instance);
    }

    public void loadLanguage(boolean refresh) {
        // getIdentifier returns 0 when no array named texts_<language> exists, and English is used
        // instead; for example, language xx with no texts_xx array reads texts_en.
        int id = getResources().getIdentifier("texts_" + language, "array", getContext().getPackageName());
        // The array needs at least 22 entries, for indices 0 to 21 below.
        String[] t = getResources().getStringArray(id == 0 ? R.array.texts_en : id);
        startText = t[0];
        topText = t[1];
        quitText = t[2];
        settingsText = t[3];
        backText = t[4];
        menuText = t[5];
        scoreLabel = t[6];
        maxScoreLabel = t[7];
        volumeText = t[8];
        effectsText = t[9];
        musicText = t[10];
        vibrationText = t[11];
        onText = t[12];
        offText = t[13];
        languageText = t[14];
        antiAliasText = t[15];
        nicknameText = t[16];
        okText = t[17];
        exitQuestion = t[18];
        exitText = t[19];
        cancelText = t[20];
        changeNicknameText = t[21];
        // Only a refresh on the settings screen re-places its two buttons, so their text follows
        // the new language. Quit is placed first because the back button's x uses quit's width,
        // which puts each button 30 px from the centre on its own side.
        if (refresh && gameStatus == 10) {
            quitButton.place(quitText, halfScreenWidth + 30, buttonPaint, "quit");
            topButton.place(backText, halfScreenWidth - 30 - quitButton.width, buttonPaint, "fromSetting");
        }
    }

    public void setAntiAlias(boolean antiAlias) {
        // The two health bar paints keep their own settings.
        for (Paint p : new Paint[]{paint, topPaint, buttonPaint, bitmapPaint, portalPaint}) {
            p.setAntiAlias(antiAlias);
            p.setFilterBitmap(antiAlias);
        }
    }

    /** Builds what the loaded sprites allow once the resources are in: the explosion pool and the screens. */
    public void onSpritesLoaded() {
        for (int i = 0; i < 73; i++) {
            // Slots 0–19 and 35–54 get FlashAnimation, 20–34 and 55–69 ScriptedAnimation, and
            // 70–72 ExplosionAnimation; the first range of each animation kind gets "default" and
            // the second gets "small".
            targetSprites[i] = i < 20 || (i >= 35 && i < 55) ? new app.anim.FlashAnimation(i < 20 ? "default" : "small")
                    : i < 70 ? new app.anim.ScriptedAnimation(i < 35 ? "default" : "small") : new app.anim.ExplosionAnimation();
        }
        loseScreen = new Sprite(this, GameSprites.reserveBitmapY2);
        pauseScreen = new Sprite(this, GameSprites.reserveBitmapZ);
        winScreen = new Sprite(this, GameSprites.reserveBitmapY2);
        Sprite falcon = new Sprite(GameSprites.reserveBitmapU), emerald = new Sprite(GameSprites.cachedBitmapF0),
                saturn = new Sprite(GameSprites.reserveBitmapV);
        // The ship buttons form a column at x 20 with 20 px gaps, in the falcon, emerald, saturn
        // order that the names array in onTouchEvent relies on.
        falcon.posX = emerald.posX = saturn.posX = 20;
        falcon.posY = 20;
        emerald.posY = falcon.getBottom() + 20;
        saturn.posY = emerald.getBottom() + 20;
        shipButtons = new Sprite[]{falcon, emerald, saturn};
        // Loads the best score that the menu shows.
        getMaxScore();
    }

    /** Pauses a running game; false when there is none. */
    public boolean pause() {
        // Only the playing statuses and the status 2 banner can be paused; a second call while
        // already paused returns false.
        if (gameStatus == 0 || gameStatus == 2 || gameStatus == 5 || gameStatus == 6) {
            gameStatus = 4;
            pauseButton.pressed = true;
            pauseScreen.posX = halfScreenWidth - pauseScreen.halfWidth;
            pauseScreen.posY = halfScreenHeight - pauseScreen.halfHeight;
            // topButton becomes the menu button, the only button onTouchEvent offers in status 4.
            placeMenuButton();
            Navigator.execute(UiDispatchRunnable.instance);
            GameAudio.introPlayer.start();
            return true;
        }
        return false;
    }

    /** The menu button of the pause and game-over screens, where the top screen puts it. */
    public void placeMenuButton() {
        topButton.place(menuText, (int) (halfScreenWidth - resize * 150.0), buttonPaint, "menu");
    }

    public void resume() {
        pauseButton.reset();
        // Parks the pause screen at the right edge, outside the visible screen.
        pauseScreen.posX = screenWidth;
        GameAudio.pauseMusic();
        AppUtils.activity.runOnUiThread(AudioStateSyncTask.instance);
        // A running explosion means the boss was beaten (6), a live boss means it is arriving (5),
        // and otherwise play resumes (0); a game paused during the status 2 banner resumes at 0.
        gameStatus = explosion != null ? 6 : bosses.isEmpty() ? 0 : 5;
    }

    public static boolean inside(Sprite s, int x, int y) {
        // Edges count as inside, so a sprite at x 10 with width 100 accepts x 10 to 110; a null
        // sprite is never hit.
        return s != null && x >= s.posX && x <= s.posX + s.width && y >= s.posY && y <= s.posY + s.height;
    }

    public void press(ButtonItem button) {
        button.pressed = false;
        switch (button.name) {
            case "start":
                menuScreen.navigate("newGame");
                break;
            case "top":
                // fetchTop waits up to 5 s, so it runs on a pool thread, and the top screen opens
                // only after the read ends or times out.
                Navigator.execute(() -> {
                    HttpHolder.fetchTop();
                    menuScreen.navigate("top");
                });
                break;
            case "settings":
                menuScreen.navigate("settings");
                break;
            case "quit":
                AppUtils.activity.runOnUiThread(activity::showExitDialog);
                break;
            case "fromSetting":
                // Hiding the settings views is view work, so it is posted to the UI thread before
                // the menu opens.
                AppUtils.activity.runOnUiThread(new HideViewsRunnable(settings));
                menuScreen.navigate("menu");
                break;
            case "menu":
                if (gameStatus == 4) {
                    // Leaving a paused game calls pauseMusic first; leaving from any other status
                    // skips it.
                    GameAudio.pauseMusic();
                }
                menuScreen.navigate("menu");
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getActionMasked drops the pointer index, so a second finger's down or up reads as
        // ACTION_POINTER_DOWN or ACTION_POINTER_UP and matches none of the checks below.
        int x = (int) event.getX(), y = (int) event.getY(), action = event.getActionMasked();
        boolean up = action == MotionEvent.ACTION_UP;
        // The buttons that take touches in each status: four on the menu, back and quit in
        // settings, one on the top list and on the pause screen, and none otherwise.
        ButtonItem[] buttons = gameStatus == 1 ? new ButtonItem[]{startButton, topButton, quitButton, settingsButton}
                : gameStatus == 10 ? new ButtonItem[]{topButton, quitButton} : gameStatus == 8 || gameStatus == 4
                ? new ButtonItem[]{topButton} : new ButtonItem[0];
        for (ButtonItem button : buttons) {
            // A button shows as pressed while a finger is down or moving over it; an up or a
            // cancel clears it.
            button.pressed = inside(button, x, y) && !up && action != MotionEvent.ACTION_CANCEL;
            if (up && inside(button, x, y)) {
                // The touch ends here, so the status switch below never sees it, and any buttons
                // after this one keep their pressed state.
                press(button);
                return true;
            }
        }
        switch (gameStatus) {
            case 1:
                if (up) {
                    String[] names = {"falcon", "emerald", "saturn"};
                    for (int i = 0; i < 3; i++) {
                        // A tap outside all three buttons keeps the current ship.
                        if (inside(shipButtons[i], x, y)) {
                            shipName = names[i];
                        }
                    }
                }
                break;
            case 0:
            case 2:
            case 5:
            case 6:
                // Taps on the pause or gun button do not steer; any other touch moves the ship's
                // target so that the ship's centre goes to the finger.
                if (up && inside(pauseButton, x, y)) {
                    pause();
                } else if (up && inside(changeGunButton, x, y)) {
                    // Toggles the weapon; any value other than "gun" becomes "gun".
                    player.weaponType = player.weaponType.equals("gun") ? "shotgun" : "gun";
                } else if (!inside(pauseButton, x, y) && !inside(changeGunButton, x, y)) {
                    player.x = x - player.halfWidth;
                    player.y = y - player.halfHeight;
                    // ready follows the finger: it is false while the finger touches and true once
                    // the finger lifts or the gesture is cancelled.
                    player.ready = up || action == MotionEvent.ACTION_CANCEL;
                }
                break;
            case 3:
                // a new touch: the finger that steered the ship into its end does not leave the screen at once
                if (action == MotionEvent.ACTION_DOWN) {
                    menuScreen.navigate("menu");
                }
                break;
            case 4:
                if (up && inside(pauseScreen, x, y)) {
                    resume();
                }
                break;
            case 7:
                // Taps in the first second after startTime are ignored. The view and player work
                // is posted to the UI thread, and overlayView is looked up again because
                // HideOverlayRunnable sets it to null.
                if (up && System.currentTimeMillis() - startTime > 1000) {
                    AppUtils.activity.runOnUiThread(() -> {
                        HideOverlayRunnable.instance.run();
                        activity.overlayView = activity.findViewById(R.id.overlay);
                        activity.gifView.setImageDrawable(null);
                        GameAudio.sfxPlayer.pause();
                    });
                    level = 1;
                    menuScreen.navigate("menu");
                }
                break;
            case 8:
                if (action == MotionEvent.ACTION_DOWN) {
                    pointerY = y;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // scroll follows the drag, so a finger moving up makes it negative.
                    TextMeasure.scroll += y - pointerY;
                    pointerY = y;
                } else if (up) {
                    float lineHeight = TextMeasure.lineHeight();
                    // A drag longer than three lines turns the page: with text size 40 the line
                    // height is 60, so dragging up 200 px (scroll -200 < -180) moves to the next
                    // page if there is one. Shorter drags snap back.
                    if (TextMeasure.scroll < -lineHeight * 3 && TextMeasure.page < TextMeasure.columns.size() - 1) {
                        TextMeasure.page++;
                    } else if (TextMeasure.scroll > lineHeight * 3 && TextMeasure.page > 0) {
                        TextMeasure.page--;
                    }
                    TextMeasure.scroll = 0;
                }
                break;
        }
        return true;
    }

    public boolean playingStatus() {
        // Status 2 is left out, so during the banner the player neither moves nor meets enemies.
        return gameStatus == 0 || gameStatus == 5 || gameStatus == 6;
    }

    /** One step of the game: the current status's sprites move, spawn and collide. */
    public void update() {
        long now = System.currentTimeMillis();
        // A status set elsewhere is noticed here on the next frame.
        if (gameStatus != lastStatus) {
            lastStatus = gameStatus;
            statusTime = now;
            if (gameStatus == 3) {
                loseScreen.posX = halfScreenWidth - loseScreen.halfWidth;
                loseScreen.posY = halfScreenHeight - loseScreen.halfHeight;
                // Game over reuses topButton as the menu button, although onTouchEvent handles
                // only a new touch-down in that status.
                placeMenuButton();
            } else if (gameStatus == 8) {
                // The top list always opens at its first page.
                TextMeasure.page = 0;
            }
        }
        switch (gameStatus) {
            case 41:
                menuScreen.update();
                // The menu transition updates only menuScreen.
                return;
            case 2:
                fightButton.update();
                if (now - statusTime > 1500) {
                    gameStatus = 0;
                    // After 1.5 s, the same time FightButton shows its banner, play starts and the
                    // wave timer counts from now.
                    bossDeathTime = now;
                    player.invulnerable = false;
                }
                break;
            case 1:
                frameTicker.update();
                player.update();
                // On the menu background the entities run with menu set, so no drifter starts and
                // the rocket hits nothing.
                updateEntities(true);
                return;
            case 0:
            case 5:
            case 6:
                break;
            default:
                // Game over, pause, win, the top list and settings freeze everything.
                return;
        }
        // Status 2 also reaches this point but fails playingStatus, so only the frame ticker, the
        // buttons and the thunder effect update.
        frameTicker.update();
        if (playingStatus()) {
            // Each frame the ship covers a quarter of the gap to its touch target: a 100 px gap
            // closes by 25, and the next frame closes a quarter of the 75 that remain.
            player.posX += (player.x - player.posX) / 4;
            player.posY += (player.y - player.posY) / 4;
            player.update();
            updateEntities(false);
            for (Sprite pickup : new Sprite[]{healPickup, thunderPickup}) {
                if (pickup.ready) {
                    // A waiting pickup appears with a chance of 1 in 1500 per frame, which is
                    // about once every 25 s at 60 frames a second.
                    pickup.ready = random.nextInt(1500) != 0;
                } else {
                    pickup.update();
                    // An active pickup moves and is checked against the player.
                    player.onHitBy(pickup);
                }
            }
            if (explosion != null) {
                explosion.update();
            }
            if (shipName.equals("saturn")) {
                // Runs only for the saturn ship.
                new EnemyCullTask(this).run();
            }
            // GameModeSetup runs only in plain play with no boss and no explosion, once bossScore
            // ms have passed since bossDeathTime; bossDeathTime is stamped first, so the setup
            // runs once per interval.
            if (gameStatus == 0 && bosses.isEmpty() && explosion == null && now - bossDeathTime > bossScore) {
                bossDeathTime = now;
                new GameModeSetup(this).run();
            }
        }
        pauseButton.update();
        changeGunButton.update();
        thunderEffect.update();
    }

    /** Active sprites move and collide; a waiting one is started now and then. */
    public void updateEntities(boolean menu) {
        // Walks a copy, because updates, hits and deaths change entities during the walk.
        ArrayList<Sprite> list = new ArrayList<>(entities);
        for (Sprite sprite : list) {
            if (sprite.ready) {
                // A waiting sprite starts at random, 1 in 150 per frame; TargetSprites and the
                // rocket never start here, and the random number is drawn only for the other
                // sprites.
                if (sprite instanceof TargetSprite || sprite == rocket || random.nextInt(150) != 0) {
                    continue;
                }
                if (sprite instanceof Drifter) {
                    // A drifter starts only during play, while the rocket waits, and when no other
                    // drifter is active.
                    if (menu || !rocket.ready || drifter != null && !drifter.ready && entities.contains(drifter)) {
                        continue;
                    }
                    drifter = (Drifter) sprite;
                    // The drifter enters from the top, and its music starts on the UI thread.
                    drifter.posY = 0;
                    AppUtils.activity.runOnUiThread(MusicPlayer.INSTANCE);
                }
                sprite.onPause();
                // Because of the continue, the newly started sprite is first updated on the next
                // frame.
                sprite.ready = false;
                continue;
            }
            sprite.update();
            if (rocket != null && !menu) {
                // Outside the menu, the rocket tests every active sprite.
                rocket.checkHit(sprite);
            }
            // Player bullets, explosions and the warning sign are homing and persistent; enemy bullets are persistent only.
            if (sprite.homing && sprite.persistent || sprite instanceof HealthBar) {
                continue;
            }
            player.onHitBy(sprite);
            if (sprite.persistent) {
                // An enemy bullet that meets a saturn orb is caught: a FakeSaturn with its picture takes the orb's place.
                for (Sprite orb : new ArrayList<>(bullets)) {
                    // entities.contains(sprite) stops a bullet that was removed earlier this frame
                    // from being caught, and break lets one bullet catch only one orb.
                    if ("bulletEnemy".equals(sprite.tag) && orb instanceof SaturnEnemy && sprite.intersects(orb) && entities.contains(sprite)) {
                        SaturnEnemy saturn = (SaturnEnemy) orb;
                        // The FakeSaturn takes the orb's position and the bullet's bitmap, and
                        // replaces the orb at the same index in both lists.
                        FakeSaturn caught = new FakeSaturn(saturn.packState((int) saturn.x, (int) saturn.y, (Bitmap) sprite.packState(0, 0, null)[0]));
                        entities.remove(sprite);
                        bullets.set(bullets.indexOf(orb), caught);
                        entities.set(entities.indexOf(orb), caught);
                        break;
                    }
                }
                // Enemy bullets are never hit by bullets.
                continue;
            }
            for (Sprite bullet : new ArrayList<>(bullets)) {
                // Once a collision leaves the sprite ready, later bullets skip it.
                if (!sprite.ready) {
                    sprite.collideWith(bullet);
                }
            }
        }
    }

    /** Draws the current status's screen on Game.canvas. */
    public void render() {
        // Nothing is drawn until the loop has a canvas and the menu screen exists.
        if (canvas == null || menuScreen == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        if (gameStatus == 41) {
            menuScreen.draw();
            return;
        }
        if (gameStatus != 8) {
            // The top list has no moving background.
            frameTicker.draw();
        }
        switch (gameStatus) {
            case 1:
                drawEntities();
                player.draw();
                for (ButtonItem button : new ButtonItem[]{startButton, topButton, quitButton, settingsButton}) {
                    button.draw();
                }
                for (Sprite ship : shipButtons) {
                    ship.draw();
                }
                canvas.drawText(maxScoreLabel + maxScore, maxScoreX, paint.getTextSize() * 2, paint);
                canvas.drawText(shipName, screenWidth - paint.measureText(shipName) - 20, paint.getTextSize() * 2, paint);
                break;
            case 8:
                // Guards an empty leaderboard, whose page 0 may not exist.
                if (TextMeasure.columns.size() > TextMeasure.page) {
                    ArrayList<String> lines = TextMeasure.columns.get(TextMeasure.page);
                    float lineHeight = TextMeasure.lineHeight();
                    for (int i = 0; i < lines.size(); i++) {
                        // highlight holds a page and a line, and that line is drawn yellow; the
                        // default of -1, -1 marks no line.
                        boolean own = TextMeasure.highlight[0] == TextMeasure.page && TextMeasure.highlight[1] == i;
                        topPaint.setColor(own ? Color.YELLOW : Color.WHITE);
                        // columnWidths holds half widths, so halfScreenWidth minus the half width
                        // centres the column; line i sits at lineHeight × (i + 1) plus the drag,
                        // for example at 60, 120 and 180 with a line height of 60.
                        canvas.drawText(lines.get(i), halfScreenWidth - TextMeasure.columnWidths.get(TextMeasure.page),
                                lineHeight * (i + 1) + TextMeasure.scroll, topPaint);
                    }
                    topPaint.setColor(Color.WHITE);
                }
                topButton.draw();
                break;
            case 10:
                topButton.draw();
                quitButton.draw();
                break;
            default:
                // The boss art is drawn only while a boss is alive, scaled into the backdrop's
                // rectangle.
                if (backdrop.bitmap != null && !bosses.isEmpty()) {
                    canvas.drawBitmap(backdrop.bitmap, null, new android.graphics.Rect(backdrop.posX, backdrop.posY,
                            backdrop.posX + backdrop.width, backdrop.posY + backdrop.height), bitmapPaint);
                }
                // The drawing order runs from back to front: entities, explosion, pickups, player,
                // buttons, the thunder flash, and finally the banner, game-over screen or pause
                // screen.
                drawEntities();
                if (explosion != null) {
                    explosion.draw();
                }
                for (Sprite pickup : new Sprite[]{healPickup, thunderPickup}) {
                    if (!pickup.ready) {
                        pickup.draw();
                    }
                }
                player.draw();
                pauseButton.draw();
                changeGunButton.draw();
                thunderEffect.draw();
                if (gameStatus == 2) {
                    fightButton.draw();
                } else if (gameStatus == 3) {
                    loseScreen.draw();
                    canvas.drawText(scoreLabel + score, scoreX, halfScreenHeight, paint);
                    canvas.drawText(maxScoreLabel + maxScore, maxScoreX, halfScreenHeight + paint.getTextSize() * 1.5F, paint);
                } else if (gameStatus == 4) {
                    pauseScreen.draw();
                    topButton.draw();
                }
        }
    }

    public void drawEntities() {
        for (Sprite sprite : new ArrayList<>(entities)) {
            // Sprites that are waiting stay hidden.
            if (!sprite.ready) {
                sprite.draw();
            }
        }
    }

    @Override
    public void run() {
        while (playing) {
            long start = System.currentTimeMillis();
            Canvas c = getHolder().lockCanvas();
            // lockCanvas returns null while the surface is not ready; the frame is then skipped,
            // but the sleep still runs.
            if (c != null) {
                // Stored in the static field that every draw() uses.
                canvas = c;
                update();
                render();
                getHolder().unlockCanvasAndPost(c);
            }
            // Pads each frame to about 16 ms: a 5 ms frame sleeps 11 ms, and a frame of 16 ms or
            // more still sleeps 1 ms.
            AppUtils.sleep((int) Math.max(1, 16 - (System.currentTimeMillis() - start)));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        playing = true;
        // Each new surface gets a new thread, because surfaceDestroyed ends the previous one.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        playing = false;
        try {
            // Waits for the loop to finish its current frame, so nothing draws on a destroyed
            // surface.
            thread.join();
        } catch (InterruptedException e) {
            AppUtils.logError(e.toString());
        }
    }
}
