/*
 * Applies the screen change the menu asked for. It maps nextScreen to a case, then rebuilds the
 * static state in Game, GameAudio, GameSprites and TextMeasure for that screen, and ends by
 * setting Game.gameStatus. Case 0 builds the score list, case 1 returns to the menu, case 2 shows
 * the settings widgets, and case 3 starts the current level. UiPoster runs it on the activity's UI
 * thread. Several steps spin in empty loops until Game.spritesLoaded reads true, so the ordering
 * of loads and waits matters.
 */
package app.screen;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.AppContext;
import app.HttpHolder;
import app.TextMeasure;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.LevelRestartListener;
import app.assets.JinglePausedListener;
import app.assets.ShutdownListener;
import app.assets.StopLoopTask;
import app.background.BossShip;
import app.background.GunShip;
import app.background.Mothership;
import app.background.WanderingEnemy;
import app.enemies.Boss;
import app.enemies.Cruiser;
import app.enemies.Drifter;
import app.enemies.Drone;
import app.enemies.Explosion;
import app.enemies.Meteor;
import app.enemies.Rocket;
import app.enemies.Saucer;
import app.enemies.Spawner;
import app.enemies.Tank;
import app.enemies.Turret;
import app.enemies.Turret2;
import app.settings.AppUtils;
import app.settings.SettingsScreen;
import app.sprite.AmmoTurret;
import app.sprite.Sprite;
import app.sprite.TargetSprite;
import app.ui.ButtonItem;
import app.ui.util.UiUtils;

import java.util.ArrayList;
import java.util.Objects;

import ru.warfare.darkannihilation.R;
import ru.warfare.darkannihilation.systemd.Game;

public final class StateSwitcher implements Runnable {
   public final MenuScreen menuScreen;

   public StateSwitcher(MenuScreen menuScreen) {
      this.menuScreen = menuScreen;
   }

   @Override
   public final void run() {
      MenuScreen menuScreen = this.menuScreen;
      Game game = menuScreen.game;
      // An unknown name maps to -1, so no case runs and Game.gameStatus keeps its value. A null name
      // throws here.
      String nextScreen = menuScreen.nextScreen;
      int screen = -1;
      switch (nextScreen) {
         case "top":
            screen = 0;
            break;
         case "menu":
            screen = 1;
            break;
         case "settings":
            screen = 2;
            break;
         case "newGame":
            screen = 3;
            break;
         default:
            break;
      }

      // The four cases end by setting Game.gameStatus to 8, 1, 10 and 2 respectively.
      switch (screen) {
         case 0: {
            // Setting each overlay's posX to Game.screenWidth puts its left edge on the right
            // border of the screen. Cases 2 and 3 repeat these three moves.
            Sprite winScreen = game.winScreen;
            Objects.requireNonNull(winScreen);
            winScreen.posX = Game.screenWidth;
            Sprite loseScreen = game.loseScreen;
            Objects.requireNonNull(loseScreen);
            loseScreen.posX = Game.screenWidth;
            Sprite pauseScreen = game.pauseScreen;
            Objects.requireNonNull(pauseScreen);
            pauseScreen.posX = Game.screenWidth;
            // The top button is relabelled with the menu text and action "menu", 150 scaled units
            // left of centre. For example, resize 1.0 on a 1080-wide screen gives x = 540 - 150 =
            // 390.
            game.topButton.place(game.menuText, (int) (Game.halfScreenWidth - Game.resize * 150.0), game.buttonPaint, "menu");
            Sprite topButton = game.topButton;
            // The list's top sits one button height above the button's posY.
            int listTop = topButton.posY - topButton.height;
            // TextMeasure is reset before filling: scroll and page go to 0, one empty column
            // serves as page 0, and columnWidths is emptied so the width pass below adds exactly
            // one entry per column.
            TextMeasure.scroll = 0.0F;
            TextMeasure.page = 0;
            TextMeasure.columns = new ArrayList<>(1);
            TextMeasure.columnWidths = new ArrayList<>();
            TextMeasure.columns.add(new ArrayList<>(0));
            TextMeasure.top = listTop;

            // There is one row per entry in HttpHolder.scores. Each row reads the i-th name and
            // looks up its score by that name. Since i + 1 is summed as ints before meeting the
            // string, i = 2 gives "3) " rather than "21) ".
            for (int i = 0; i < HttpHolder.scores.length(); i++) {
               try {
                  String line = i + 1 + ") " + HttpHolder.names.get(i) + " - "
                          + HttpHolder.scores.get(HttpHolder.names.get(i).toString());
                  // For the player's own row, the page current after add and the row's index in
                  // that page's column go into TextMeasure.highlight. indexOf finds the first
                  // equal string, and the number prefix keeps every row distinct.
                  if (AppContext.nickname.equals(HttpHolder.names.get(i))) {
                     TextMeasure.add(line);
                     // Remember where the player's own entry ended up
                     int[] highlight = TextMeasure.highlight;
                     int page = highlight[0] = TextMeasure.page;
                     highlight[1] = TextMeasure.columns.get(page).indexOf(line);
                  } else {
                     TextMeasure.add(line);
                  }
               } catch (Exception e) {
                  AppUtils.logError(e.toString());
                  TextMeasure.add(i + 1 + ") Bad Boy");
               }
            }

            // Each column's width starts at 0 and becomes half of its widest row measured with
            // Game.topPaint, plus AppUtils.delayMs and 10. For example, a widest row of 300 px
            // gives 150 + AppUtils.delayMs + 10.
            for (int i = 0; i < TextMeasure.columns.size(); i++) {
               TextMeasure.columnWidths.add(Float.valueOf(0.0F));

               for (int j = 0; j < TextMeasure.columns.get(i).size(); j++) {
                  float halfWidth = Game.topPaint.measureText(TextMeasure.columns.get(i).get(j)) / 2.0F;
                  if (halfWidth > TextMeasure.columnWidths.get(i).floatValue()) {
                     TextMeasure.columnWidths.set(i, halfWidth);
                  }
               }

               float width = TextMeasure.columnWidths.get(i).floatValue() + AppUtils.delayMs + 10.0F;
               TextMeasure.columnWidths.set(i, width);
            }

            Game.gameStatus = 8;
            break;
         }
         case 1: {
            game.getMaxScore();
            Game.bitmapPaint.setAlpha(255);
            // Game.spritesLoaded is cleared before the loads below, so the waits further down hold until
            // something sets it again.
            Game.spritesLoaded = false;
            float halfWidth = Game.halfScreenWidth;
            Paint paint = Game.paint;
            // getMaxScore runs first, so the maxScore placed here is the value that call leaves.
            game.maxScoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(game.maxScoreLabel).append(""), game.maxScore, paint, 2.0F, halfWidth);
            // Each player is paused only if it is playing at that moment.
            if (GameAudio.bgmPlayer.isPlaying()) {
               GameAudio.bgmPlayer.pause();
            }

            if (GameAudio.sfxPlayer.isPlaying()) {
               GameAudio.sfxPlayer.pause();
            }

            // The menu player is built only when none exists. It loops its one track, plays at
            // GameAudio.volume, and starts once prepared. An existing player is left alone. Case 3
            // releases it and nulls the field, so the next return to the menu builds a fresh one.
            if (GameAudio.menuPlayer == null) {
               SimpleExoPlayer menuMusic = GameAudio.menuPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
               UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.menu, menuMusic);
               GameAudio.menuPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
               GameAudio.menuPlayer.setVolume(GameAudio.volume);
               GameAudio.menuPlayer.prepare();
               GameAudio.menuPlayer.setPlayWhenReady(true);
            }

            StopLoopTask.instance.run();
            GameAudio.pausePlayersOnUiThread();
            GameAudio.pauseMusic();
            // The icon fields are cleared together, so a non-null onDrawable implies the set is
            // still held.
            if (GameSprites.onDrawable != null) {
               GameSprites.onDrawable = null;
               GameSprites.offDrawable = null;
               GameSprites.enDrawable = null;
               GameSprites.ruDrawable = null;
               GameSprites.frDrawable = null;
               GameSprites.spDrawable = null;
               GameSprites.geDrawable = null;
            }

            if (GameSprites.settingsLoaded()) {
               GameSprites.releaseSettings();
               // Wait for the sprites to finish loading
               while (!Game.spritesLoaded) {
               }
            }

            // The menu always selects "falcon", whereas case 3 selects Game.shipName.
            GameSprites.selectShipType("falcon");

            while (!Game.spritesLoaded) {
            }

            // The frames reload after the ship has loaded, so each wait ends on its own load
            GameSprites.reload();
            while (!Game.spritesLoaded) {
            }

            // Score and level go back to 0 and 1. The entity, bullet and boss lists are replaced
            // with new empty ones, so nothing from a finished run stays in them. Level 1 is the
            // branch case 3 then takes.
            Game.score = 0;
            Game.level = 1;
            Game.entities = new ArrayList<>(0);
            Game.bullets = new ArrayList<>(0);
            Game.bosses = new ArrayList<>(0);
            game.cruiser = null;
            game.drone = null;
            game.tank = null;
            game.frameTicker = new FastFrameTicker();
            game.pauseButton.pressed = false;
            game.player = new WanderingEnemy();

            // Twenty Turret2 instances built with false fill the menu's entity list; level 2
            // builds them with true.
            for (int i = 0; i < 20; i++) {
               Game.entities.add(new Turret2(false));
            }

            // Lay the buttons out again until they no longer overlap
            while (true) {
               // Each pass puts top at the centre, start to its left, quit left of start and
               // settings right of top. It then checks again whether start's right edge is at or
               // left of top's posX. If that already holds on entry, nothing moves.
               int right = game.startButton.getRight();
               ButtonItem topButton = game.topButton;
               if (right <= topButton.posX) {
                  break;
               }

               topButton.place(game.topText, Game.halfScreenWidth, game.buttonPaint, "top");
               game.startButton.place(game.startText, Game.halfScreenWidth - game.topButton.width, game.buttonPaint, "start");
               ButtonItem quitButton = game.quitButton;
               String quitText = game.quitText;
               Sprite startButton = game.startButton;
               quitButton.place(quitText, startButton.posX - startButton.width, game.buttonPaint, "quit");
               game.settingsButton.place(game.settingsText, game.topButton.posX + game.quitButton.width, game.buttonPaint, "settings");
            }

            // Game.targetSprites must hold at least 73 entries. Each one is re-armed at frame
            // 0 and appended after the other sprites.
            for (int i = 0; i < 73; i++) {
               TargetSprite[] sprites = Game.targetSprites;
               TargetSprite sprite = sprites[i];
               sprite.ready = true;
               sprite.frameIndex = 0;
               Game.entities.add(sprites[i]);
            }

            Game.gameStatus = 1;
            break;
         }
         case 2: {
            Sprite winScreen = game.winScreen;
            Objects.requireNonNull(winScreen);
            winScreen.posX = Game.screenWidth;
            Sprite loseScreen = game.loseScreen;
            Objects.requireNonNull(loseScreen);
            loseScreen.posX = Game.screenWidth;
            Sprite pauseScreen = game.pauseScreen;
            Objects.requireNonNull(pauseScreen);
            pauseScreen.posX = Game.screenWidth;
            // Quit starts 30 right of centre, and the back button's left edge sits
            // quitButton.width left of halfScreenWidth - 30. For example, a centre of 540 and a
            // quit width of 200 give back at x = 310 and quit at 570.
            game.quitButton.place(game.quitText, Game.halfScreenWidth + 30, game.buttonPaint, "quit");
            game.topButton.place(game.backText, Game.halfScreenWidth - 30 - game.quitButton.width, game.buttonPaint, "fromSetting");
            SettingsScreen settings = game.settings;
            // 0 is Android's View.VISIBLE value, so each settings widget is shown.
            settings.effectsTitle.setVisibility(0);
            settings.effectsLabel.setVisibility(0);
            settings.effectsSeekArc.setVisibility(0);
            settings.musicTitle.setVisibility(0);
            settings.musicLabel.setVisibility(0);
            settings.musicSeekArc.setVisibility(0);
            settings.vibrationTitle.setVisibility(0);
            settings.directionSwitch.setVisibility(0);
            // These icons come from GameSprites.onDrawable and offDrawable. MenuScreen.navigate
            // loads them via loadButtonDrawables before a settings switch, and case 1 sets them to
            // null.
            settings.directionSwitch.setRightIcon(GameSprites.onDrawable);
            settings.directionSwitch.setLeftIcon(GameSprites.offDrawable);
            settings.languageSpinner.setVisibility(0);
            // Spinner positions are en 0, ru 1, fr 2, sp 3 and ge 4. Any other language leaves the
            // selection unchanged.
            switch (Game.language) {
               case "en":
                  settings.languageSpinner.adapter.select(0);
                  break;
               case "fr":
                  settings.languageSpinner.adapter.select(2);
                  break;
               case "ge":
                  settings.languageSpinner.adapter.select(4);
                  break;
               case "ru":
                  settings.languageSpinner.adapter.select(1);
                  break;
               case "sp":
                  settings.languageSpinner.adapter.select(3);
                  break;
               default:
                  break;
            }

            settings.spinnerTitle.setVisibility(0);
            settings.antiAliasCheckBox.setVisibility(0);
            // The checkbox mirrors Game.paint's current anti-alias flag.
            settings.antiAliasCheckBox.setChecked(Game.paint.isAntiAlias(), false);
            settings.antiAliasTitle.setVisibility(0);
            Game.gameStatus = 10;
            break;
         }
         case 3: {
            Objects.requireNonNull(game);
            // The menu player is released and nulled here, so case 1 builds a new one on the next
            // return to the menu.
            SimpleExoPlayer menuMusic = GameAudio.menuPlayer;
            if (menuMusic != null) {
               menuMusic.release();
               GameAudio.menuPlayer = null;
            }

            GameAudio.pauseMusic();
            StopLoopTask.instance.run();
            GameSprites.selectShipType(Game.shipName);
            float halfWidth = Game.halfScreenWidth;
            Paint paint = Game.paint;
            // The score and max score x positions are recomputed against halfScreenWidth with the
            // same paint.
            game.scoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(game.scoreLabel), Game.score, paint, 2.0F, halfWidth);
            halfWidth = Game.halfScreenWidth;
            game.maxScoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(game.maxScoreLabel), game.maxScore, paint, 2.0F, halfWidth);
            game.killCount = 0;
            game.bossScore = 100000;
            Game.bosses = new ArrayList<>(0);
            Game.bullets = new ArrayList<>(0);
            Game.entities = new ArrayList<>(0);
            game.pauseButton.reset();
            game.healthBar.reset();
            Sprite winScreen = game.winScreen;
            Objects.requireNonNull(winScreen);
            winScreen.posX = Game.screenWidth;
            Sprite loseScreen = game.loseScreen;
            Objects.requireNonNull(loseScreen);
            loseScreen.posX = Game.screenWidth;
            Sprite pauseScreen = game.pauseScreen;
            Objects.requireNonNull(pauseScreen);
            pauseScreen.posX = Game.screenWidth;
            game.changeGunButton.reset();
            Explosion explosion = game.explosion;
            if (explosion != null) {
               explosion.reset();
            }

            // The health bar is the first entry in the fresh entity list, ahead of the level's
            // sprites and the target sprites.
            Game.entities.add(game.healthBar);
            // Only levels 1 and 2 have setup here. Any other level goes straight to the target
            // sprites, the fight button and the ready sound.
            int level = Game.level;
            if (level == 1) {
               SimpleExoPlayer forgottenMusic = GameAudio.forgottenPlayer;
               // forgottenPlayer and forgottenBossPlayer are created and released together, so a
               // non-null forgottenMusic implies the boss player also exists.
               if (forgottenMusic != null) {
                  forgottenMusic.release();
                  GameAudio.forgottenPlayer = null;
                  GameAudio.forgottenBossPlayer.release();
                  GameAudio.forgottenBossPlayer = null;
               }

               // The jingle, attention and shadow boss players are built together. Only the jingle
               // starts, looping at half volume. The other two are prepared but left paused, since
               // ExoPlayer's playWhenReady defaults to false. With volume 0.8 the three get 0.4,
               // 0.48 and 0.36.
               SimpleExoPlayer jingle = GameAudio.jinglePlayer;
               if (jingle == null) {
                  SimpleExoPlayer jinglePlayer = GameAudio.jinglePlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.jingle, jinglePlayer);
                  GameAudio.jinglePlayer.setVolume(GameAudio.volume * 0.5F);
                  GameAudio.jinglePlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                  GameAudio.jinglePlayer.prepare();
                  GameAudio.jinglePlayer.setPlayWhenReady(true);
                  GameAudio.jinglePlayer.addListener(new JinglePausedListener());
                  SimpleExoPlayer attentionPlayer = GameAudio.attentionPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.attention, attentionPlayer);
                  GameAudio.attentionPlayer.setVolume(GameAudio.volume * 0.6F);
                  GameAudio.attentionPlayer.prepare();
                  GameAudio.attentionPlayer.addListener(new LevelRestartListener());
                  SimpleExoPlayer shadowPlayer = GameAudio.shadowBossPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.shadow_boss, shadowPlayer);
                  GameAudio.shadowBossPlayer.setVolume(GameAudio.volume * 0.45F);
                  GameAudio.shadowBossPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                  GameAudio.shadowBossPlayer.prepare();
               } else {
                  // Existing players are reused: the jingle restarts, and the other two are
                  // rewound to 0 and kept paused, matching the state of freshly built ones.
                  GameAudio.prepareAndPlay(jingle);
                  GameAudio.attentionPlayer.seekTo(0L);
                  GameAudio.attentionPlayer.setPlayWhenReady(false);
                  GameAudio.shadowBossPlayer.seekTo(0L);
                  GameAudio.shadowBossPlayer.setPlayWhenReady(false);
               }

               Game.score = 0;
               game.cruiser = null;
               game.drone = null;
               game.tank = null;
               game.turret = null;
               GameSprites.reload();

               while (!Game.spritesLoaded) {
               }

               // emerald builds a BossShip, falcon a GunShip and saturn a Mothership. Any other
               // name leaves game.player as it was, for example the WanderingEnemy set by case 1.
               switch (Game.shipName) {
                  case "emerald":
                     game.player = new BossShip(game);
                     break;
                  case "falcon":
                     game.player = new GunShip(game);
                     break;
                  case "saturn":
                     game.player = new Mothership(game);
                     break;
                  default:
                     break;
               }

               if (GameSprites.settingsLoaded()) {
                  GameSprites.releaseSettings();

                  while (!Game.spritesLoaded) {
                  }
               }

               game.pauseButton.pressed = false;
               game.rocket = new Rocket();
               game.boss = new Boss(game);
               game.spawner = new Spawner();
               game.meteor = new Meteor(game);
               game.frameTicker = new FastFrameTicker();
               Game.bitmapPaint.setAlpha(255);
               // One Drifter is always added. Each of the nine further slots adds a Drifter when
               // Game.random.nextFloat() is at most 0.12, and a Turret2(false) otherwise. For
               // example, a draw of 0.10 adds a Drifter and a draw of 0.50 adds a Turret2.
               Game.entities.add(new Drifter(game));

               for (int i = 0; i < 9; i++) {
                  if (Game.random.nextFloat() <= 0.12) {
                     Game.entities.add(new Drifter(game));
                  } else {
                     Game.entities.add(new Turret2(false));
                  }
               }

               // The spawner, meteor, rocket and boss go after the background sprites, so they are
               // the last level-1 entries before the target sprites.
               Game.entities.add(game.spawner);
               Game.entities.add(game.meteor);
               Game.entities.add(game.rocket);
               Game.entities.add(game.boss);
            } else if (level == 2) {
               SimpleExoPlayer attentionSound = GameAudio.attentionPlayer;
               // attentionPlayer, jinglePlayer and shadowBossPlayer are created together for level 1, so a
               // non-null attentionSound means all three can be released.
               if (attentionSound != null) {
                  attentionSound.release();
                  GameAudio.attentionPlayer = null;
                  GameAudio.jinglePlayer.release();
                  GameAudio.jinglePlayer = null;
                  GameAudio.shadowBossPlayer.release();
                  GameAudio.shadowBossPlayer = null;
               }

               // The forgotten music is built and started only when absent. Its boss track is
               // prepared looping but not started. An existing pair is reused, with the music
               // restarted and the boss track rewound and paused.
               SimpleExoPlayer forgottenMusic = GameAudio.forgottenPlayer;
               if (forgottenMusic == null) {
                  SimpleExoPlayer musicPlayer = GameAudio.forgottenPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.forgotten_snd, musicPlayer);
                  GameAudio.forgottenPlayer.setVolume(GameAudio.volume);
                  GameAudio.forgottenPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                  GameAudio.forgottenPlayer.prepare();
                  GameAudio.forgottenPlayer.setPlayWhenReady(true);
                  SimpleExoPlayer bossPlayer = GameAudio.forgottenBossPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.forgotten_boss, bossPlayer);
                  GameAudio.forgottenBossPlayer.setVolume(GameAudio.volume);
                  GameAudio.forgottenBossPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                  GameAudio.forgottenBossPlayer.prepare();
               } else {
                  GameAudio.prepareAndPlay(forgottenMusic);
                  GameAudio.forgottenBossPlayer.seekTo(0L);
                  GameAudio.forgottenBossPlayer.setPlayWhenReady(false);
               }

               // Game.score is not reset in this branch, so the level-1 score carries on into
               // level 2 and is also saved in levelOneScore.
               game.levelOneScore = Game.score;
               game.boss = null;
               game.rocket = null;
               game.spawner = null;
               game.meteor = null;
               // Free the bitmaps of the first level
               if (GameSprites.explosionFramesArray[0] != null) {
                  for (int i = 0; i < 34; i++) {
                     GameSprites.explosionFramesArray[i].recycle();
                     if (i < 3) {
                        GameSprites.vaderFrames[i].recycle();
                     }
                  }

                  GameSprites.explosionFramesArray = new Bitmap[34];
                  GameSprites.vaderFrames = new Bitmap[3];
                  GameSprites.rocketBitmap.recycle();
                  GameSprites.rocketBitmap = null;
                  GameSprites.demomanBitmap.recycle();
                  GameSprites.demomanBitmap = null;
                  GameSprites.tripleFighterBitmap.recycle();
                  GameSprites.tripleFighterBitmap = null;
                  GameSprites.attentionBitmap.recycle();
                  GameSprites.attentionBitmap = null;
                  GameSprites.laserBitmap.recycle();
                  GameSprites.laserBitmap = null;
                  GameSprites.bossBitmap.recycle();
                  GameSprites.bossBitmap = null;
                  GameSprites.factoryBitmap.recycle();
                  GameSprites.factoryBitmap = null;
                  GameSprites.bombBitmap.recycle();
                  GameSprites.bombBitmap = null;
               }

               // The player object from level 1 is kept and revived: it is marked alive and ready,
               // and centred, with x and y mirroring posX and posY. For example, a 1080x1920
               // screen puts it at 540, 960. game.player must be non-null here.
               AmmoTurret player = game.player;
               player.dead = false;
               int x = player.posX = Game.halfScreenWidth;
               int y = player.posY = Game.halfScreenHeight;
               player.x = x;
               player.y = y;
               player.ready = true;
               game.cruiser = new Cruiser(game);
               game.drone = new Drone();
               game.tank = new Tank();
               // Level 2 uses a SlowFrameTicker, whereas the menu and level 1 use a
               // FastFrameTicker.
               game.frameTicker = new SlowFrameTicker();
               game.turret = new Turret();
               // An alpha of 165 out of 255 draws bitmaps at about 65% opacity, while the menu and
               // level 1 use full 255.
               Game.bitmapPaint.setAlpha(165);

               // Unlike level 1, no saucer is guaranteed. Each of the 15 slots adds a Saucer when
               // nextFloat() is at most 0.18, and a Turret2(true) otherwise.
               for (int i = 0; i < 15; i++) {
                  if (Game.random.nextFloat() <= 0.18) {
                     Game.entities.add(new Saucer(game));
                  } else {
                     Game.entities.add(new Turret2(true));
                  }
               }

               Game.entities.add(game.cruiser);
               Game.entities.add(game.drone);
               Game.entities.add(game.tank);
               Game.entities.add(game.turret);
            }

            // As in case 1, Game.targetSprites must hold at least 73 entries. Each is re-armed at
            // frame 0 and appended last.
            for (int i = 0; i < 73; i++) {
               TargetSprite[] sprites = Game.targetSprites;
               TargetSprite sprite = sprites[i];
               sprite.ready = true;
               sprite.frameIndex = 0;
               Game.entities.add(sprites[i]);
            }

            game.fightButton.show();
            // The ready player is built once, at full volume, with a ShutdownListener attached,
            // and starts when prepared. Later starts reuse it through prepareAndPlay.
            SimpleExoPlayer readySound = GameAudio.readyPlayer;
            if (readySound == null) {
               SimpleExoPlayer readyPlayer = GameAudio.readyPlayer = new SimpleExoPlayer.Builder(GameAudio.activity).build();
               UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.label, R.raw.ready, readyPlayer);
               GameAudio.readyPlayer.setVolume(GameAudio.volume);
               GameAudio.readyPlayer.prepare();
               GameAudio.readyPlayer.setPlayWhenReady(true);
               GameAudio.readyPlayer.addListener(new ShutdownListener());
            } else {
               GameAudio.prepareAndPlay(readySound);
            }

            Game.gameStatus = 2;
            break;
         }
         default:
            break;
      }

   }
}
