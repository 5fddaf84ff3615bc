package app.screen;

import android.graphics.Bitmap;
import android.graphics.Paint;

import c.d.a.a.s1;

import app.AppContext;
import app.HttpHolder;
import app.TextMeasure;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.LevelRestartListener;
import app.assets.PrimaryPausedListener;
import app.assets.ShutdownListener;
import app.background.Emerald;
import app.background.Falcon;
import app.background.Saturn;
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
import app.sprite.Ship;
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
      // An unknown name maps to -1, so no case runs and Game.state keeps its value. A null name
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

      switch (screen) {
         case 0: {
            Sprite winScreen = game.winScreen;
            Objects.requireNonNull(winScreen);
            // Overlays are hidden by moving them to the right edge of the screen.
            winScreen.posX = Game.screenWidth;
            Sprite loseScreen = game.loseScreen;
            Objects.requireNonNull(loseScreen);
            loseScreen.posX = Game.screenWidth;
            Sprite pauseScreen = game.pauseScreen;
            Objects.requireNonNull(pauseScreen);
            pauseScreen.posX = Game.screenWidth;
            game.topButton.place(game.menuText, (int) (Game.halfScreenWidth - Game.resize * 150.0), game.buttonPaint, "menu");
            Sprite topButton = game.topButton;
            int listTop = topButton.posY - topButton.height;
            // Scroll state and pages are reset before any line is added. The list starts with one
            // empty page, which is what TextMeasure.add fills.
            TextMeasure.scroll = 0.0F;
            TextMeasure.page = 0;
            TextMeasure.columns = new ArrayList<>(1);
            TextMeasure.columnWidths = new ArrayList<>();
            TextMeasure.columns.add(new ArrayList<>(0));
            TextMeasure.top = listTop;

            for (int i = 0; i < HttpHolder.scores.length(); i++) {
               try {
                  String line = i + 1 + ") " + HttpHolder.names.get(i) + " - "
                          + HttpHolder.scores.get(HttpHolder.names.get(i).toString());
                  if (AppContext.playerName.equals(HttpHolder.names.get(i))) {
                     TextMeasure.add(line);
                     // Remember where the player's own entry ended up
                     int[] highlight = TextMeasure.highlight;
                     // This records the page and the index within that page, so later highlighting
                     // finds the player's own line.
                     int page = highlight[0] = TextMeasure.page;
                     highlight[1] = TextMeasure.columns.get(page).indexOf(line);
                  } else {
                     TextMeasure.add(line);
                  }
               } catch (Exception e) {
                  AppUtils.logError(e.toString());
                  // Any failure to read an entry still adds a numbered line, so the numbering of
                  // the rest stays in order.
                  TextMeasure.add(i + 1 + ") Bad Boy");
               }
            }

            for (int i = 0; i < TextMeasure.columns.size(); i++) {
               TextMeasure.columnWidths.add(Float.valueOf(0.0F));

               for (int j = 0; j < TextMeasure.columns.get(i).size(); j++) {
                  float halfWidth = Game.topPaint.measureText(TextMeasure.columns.get(i).get(j)) / 2.0F;
                  if (halfWidth > TextMeasure.columnWidths.get(i).floatValue()) {
                     TextMeasure.columnWidths.set(i, halfWidth);
                  }
               }

               // Each page stores half the width of its widest line plus padding. For example, a
               // widest line of 300 px gives 150 + delayMs + 10.
               float width = TextMeasure.columnWidths.get(i).floatValue() + AppUtils.delayMs + 10.0F;
               TextMeasure.columnWidths.set(i, width);
            }

            Game.state = 8;
            break;
         }
         case 1: {
            game.getMaxScore();
            Game.alphaPaint.setAlpha(255);
            // Game.loaded is cleared before the loads below, so the waits further down hold until
            // something sets it again.
            Game.loaded = false;
            float halfWidth = Game.halfScreenWidth;
            Paint paint = Game.paint;
            game.maxScoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(game.maxScoreLabel).append(""), game.maxScore, paint, 2.0F, halfWidth);
            if (GameAudio.gameMusic.isPlaying()) {
               GameAudio.gameMusic.pause();
            }

            if (GameAudio.bossMusic.isPlaying()) {
               GameAudio.bossMusic.pause();
            }

            // The menu player is only built when none exists, so repeated visits to the menu reuse
            // one instance.
            if (GameAudio.menuMusic == null) {
               s1 menuMusic = GameAudio.menuMusic = new s1.b_2(GameAudio.context).a();
               UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.menu, menuMusic);
               GameAudio.menuMusic.z(1);
               GameAudio.menuMusic.B(GameAudio.volume);
               GameAudio.menuMusic.u();
               GameAudio.menuMusic.y(true);
            }

            GameAudio.stopEffects();
            GameAudio.stopMusic();
            GameAudio.stopSounds();
            GameSprites.reload();
            // The icon fields are cleared together, so a non-null rightIcon implies the set is
            // still held.
            if (GameSprites.rightIcon != null) {
               GameSprites.rightIcon = null;
               GameSprites.leftIcon = null;
               GameSprites.musicIcon = null;
               GameSprites.soundIcon = null;
               GameSprites.languageIcon = null;
               GameSprites.checkedIcon = null;
               GameSprites.uncheckedIcon = null;
            }

            if (GameSprites.settingsLoaded()) {
               GameSprites.releaseSettings();
               // Wait for the sprites to finish loading
               while (!Game.loaded) {
               }
            }

            GameSprites.loadShip("falcon");

            while (!Game.loaded) {
            }

            Game.score = 0;
            Game.level = 1;
            Game.allSprites = new ArrayList<>(0);
            Game.bullets = new ArrayList<>(0);
            Game.enemyBullets = new ArrayList<>(0);
            game.cruiser = null;
            game.drone = null;
            game.tank = null;
            game.frameTicker = new FastFrameTicker();
            game.pauseButton.pressed = false;
            game.player = new WanderingEnemy();

            // The menu backdrop holds 20 Turret2 sprites, added ahead of the background sprites.
            for (int i = 0; i < 20; i++) {
               Game.allSprites.add(new Turret2(false));
            }

            // Lay the buttons out again until they no longer overlap
            while (true) {
               // The layout is redone until the start button's right edge no longer passes the top
               // button's left edge.
               int right = game.startButton.getRight();
               ButtonItem topButton = game.topButton;
               if (right <= topButton.posX) {
                  break;
               }

               // The order matters. The top button is placed first because the start button is
               // placed from its width, the quit button from the start button's position, and
               // settings from top and quit.
               topButton.place(game.topText, Game.halfScreenWidth, game.buttonPaint, "top");
               game.startButton.place(game.startText, Game.halfScreenWidth - game.topButton.width, game.buttonPaint, "start");
               ButtonItem quitButton = game.quitButton;
               String quitText = game.quitText;
               Sprite startButton = game.startButton;
               quitButton.place(quitText, startButton.posX - startButton.width, game.buttonPaint, "quit");
               game.settingsButton.place(game.settingsText, game.topButton.posX + game.quitButton.width, game.buttonPaint, "settings");
            }

            // Game.backgroundSprites must hold at least 73 entries. Each one is re-armed at frame
            // 0 and appended after the other sprites.
            for (int i = 0; i < 73; i++) {
               TargetSprite[] sprites = Game.backgroundSprites;
               TargetSprite sprite = sprites[i];
               sprite.ready = true;
               sprite.frameIndex = 0;
               Game.allSprites.add(sprites[i]);
            }

            Game.state = 1;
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
            // The quit button sits 30 px right of centre and the back button 30 px left of it,
            // mirrored around the middle.
            game.quitButton.place(game.quitText, Game.halfScreenWidth + 30, game.buttonPaint, "quit");
            game.topButton.place(game.backText, Game.halfScreenWidth - 30 - game.quitButton.width, game.buttonPaint, "fromSetting");
            SettingsScreen settings = game.settings;
            // A visibility of 0 is View.VISIBLE.
            settings.effectsLayout.setVisibility(0);
            settings.effectsLabel.setVisibility(0);
            settings.effectsSeek.setVisibility(0);
            settings.musicLayout.setVisibility(0);
            settings.musicLabel.setVisibility(0);
            settings.musicSeek.setVisibility(0);
            settings.switchLabel.setVisibility(0);
            settings.iconSwitch.setVisibility(0);
            settings.iconSwitch.setRightIcon(GameSprites.rightIcon);
            settings.iconSwitch.setLeftIcon(GameSprites.leftIcon);
            settings.languageSpinner.setVisibility(0);
            // These indexes must match the order of entries in the spinner adapter: en 0, ru 1, fr
            // 2, sp 3, ge 4. An unlisted language leaves the selection as it was.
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

            settings.languageLabel.setVisibility(0);
            settings.antiAliasBox.setVisibility(0);
            settings.antiAliasBox.setChecked(Game.paint.isAntiAlias(), false);
            settings.antiAliasLabel.setVisibility(0);
            Game.state = 10;
            break;
         }
         case 3: {
            Objects.requireNonNull(game);
            s1 menuMusic = GameAudio.menuMusic;
            if (menuMusic != null) {
               // The menu player is released and cleared so that returning to the menu builds a
               // fresh one.
               menuMusic.v();
               GameAudio.menuMusic = null;
            }

            GameAudio.stopSounds();
            GameAudio.stopEffects();
            GameSprites.loadShip(Game.shipName);
            float halfWidth = Game.halfScreenWidth;
            Paint paint = Game.paint;
            game.scoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(game.scoreLabel), Game.score, paint, 2.0F, halfWidth);
            halfWidth = Game.halfScreenWidth;
            game.maxScoreX = (int) UiUtils.rightAlignTextX(new StringBuilder().append(game.maxScoreLabel), game.maxScore, paint, 2.0F, halfWidth);
            game.killCount = 0;
            // The boss score threshold restarts at 100000 for every new game.
            game.bossScore = 100000;
            Game.enemyBullets = new ArrayList<>(0);
            Game.bullets = new ArrayList<>(0);
            Game.allSprites = new ArrayList<>(0);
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
            game.progressBar.reset();
            Explosion explosion = game.explosion;
            if (explosion != null) {
               explosion.reset();
            }

            // The health bar becomes the first entry of the fresh sprite list.
            Game.allSprites.add(game.healthBar);
            int level = Game.level;
            if (level == 1) {
               s1 forgottenMusic = GameAudio.forgottenMusic;
               // forgottenMusic and forgottenBossMusic are created and released together, so a
               // non-null forgottenMusic implies the boss player also exists.
               if (forgottenMusic != null) {
                  forgottenMusic.v();
                  GameAudio.forgottenMusic = null;
                  GameAudio.forgottenBossMusic.v();
                  GameAudio.forgottenBossMusic = null;
               }

               s1 jingle = GameAudio.jingle;
               if (jingle == null) {
                  s1 jinglePlayer = GameAudio.jingle = new s1.b_2(GameAudio.context).a();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.jingle, jinglePlayer);
                  // Volumes scale GameAudio.volume. For example, at 1.0 the jingle plays at 0.5,
                  // the attention sound at 0.6 and the shadow boss music at 0.45.
                  GameAudio.jingle.B(GameAudio.volume * 0.5F);
                  GameAudio.jingle.z(1);
                  GameAudio.jingle.u();
                  GameAudio.jingle.y(true);
                  GameAudio.jingle.r(new PrimaryPausedListener());
                  s1 attentionPlayer = GameAudio.attentionSound = new s1.b_2(GameAudio.context).a();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.attention, attentionPlayer);
                  GameAudio.attentionSound.B(GameAudio.volume * 0.6F);
                  GameAudio.attentionSound.u();
                  GameAudio.attentionSound.r(new LevelRestartListener());
                  s1 shadowPlayer = GameAudio.shadowBossMusic = new s1.b_2(GameAudio.context).a();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.shadow_boss, shadowPlayer);
                  GameAudio.shadowBossMusic.B(GameAudio.volume * 0.45F);
                  GameAudio.shadowBossMusic.z(1);
                  GameAudio.shadowBossMusic.u();
               } else {
                  // The level 1 players already exist and are rewound instead of being rebuilt.
                  GameAudio.replay(jingle);
                  GameAudio.attentionSound.n(0L);
                  GameAudio.attentionSound.y(false);
                  GameAudio.shadowBossMusic.n(0L);
                  GameAudio.shadowBossMusic.y(false);
               }

               Game.score = 0;
               game.cruiser = null;
               game.drone = null;
               game.tank = null;
               game.turret = null;
               GameSprites.reload();

               // This waits on the flag until the reload above has finished, before any ship is
               // built from the sprites.
               while (!Game.loaded) {
               }

               // An unknown ship name leaves game.player unchanged.
               switch (Game.shipName) {
                  case "emerald":
                     game.player = new Emerald(game);
                     break;
                  case "falcon":
                     game.player = new Falcon(game);
                     break;
                  case "saturn":
                     game.player = new Saturn(game);
                     break;
                  default:
                     break;
               }

               if (GameSprites.settingsLoaded()) {
                  GameSprites.releaseSettings();

                  while (!Game.loaded) {
                  }
               }

               game.pauseButton.pressed = false;
               game.rocket = new Rocket();
               game.boss = new Boss(game);
               game.spawner = new Spawner(game);
               game.meteor = new Meteor();
               game.frameTicker = new FastFrameTicker();
               Game.alphaPaint.setAlpha(255);
               // Level 1 always starts with at least one Drifter. The loop below adds 9 more
               // sprites, each a Drifter with a 12% chance and otherwise a Turret2.
               Game.allSprites.add(new Drifter(game));

               for (int i = 0; i < 9; i++) {
                  if (Game.random.nextFloat() <= 0.12) {
                     Game.allSprites.add(new Drifter(game));
                  } else {
                     Game.allSprites.add(new Turret2(false));
                  }
               }

               Game.allSprites.add(game.spawner);
               Game.allSprites.add(game.meteor);
               Game.allSprites.add(game.rocket);
               Game.allSprites.add(game.boss);
            } else if (level == 2) {
               s1 attentionSound = GameAudio.attentionSound;
               // attentionSound, jingle and shadowBossMusic are created together for level 1, so a
               // non-null attentionSound means all three can be released.
               if (attentionSound != null) {
                  attentionSound.v();
                  GameAudio.attentionSound = null;
                  GameAudio.jingle.v();
                  GameAudio.jingle = null;
                  GameAudio.shadowBossMusic.v();
                  GameAudio.shadowBossMusic = null;
               }

               s1 forgottenMusic = GameAudio.forgottenMusic;
               if (forgottenMusic == null) {
                  s1 musicPlayer = GameAudio.forgottenMusic = new s1.b_2(GameAudio.context).a();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.forgotten_snd, musicPlayer);
                  GameAudio.forgottenMusic.B(GameAudio.volume);
                  GameAudio.forgottenMusic.z(1);
                  GameAudio.forgottenMusic.u();
                  GameAudio.forgottenMusic.y(true);
                  s1 bossPlayer = GameAudio.forgottenBossMusic = new s1.b_2(GameAudio.context).a();
                  UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.forgotten_boss, bossPlayer);
                  GameAudio.forgottenBossMusic.B(GameAudio.volume);
                  GameAudio.forgottenBossMusic.z(1);
                  GameAudio.forgottenBossMusic.u();
               } else {
                  GameAudio.replay(forgottenMusic);
                  GameAudio.forgottenBossMusic.n(0L);
                  GameAudio.forgottenBossMusic.y(false);
               }

               // The score is carried over from level 1 and not reset.
               game.levelOneScore = Game.score;
               game.boss = null;
               game.rocket = null;
               game.spawner = null;
               game.meteor = null;
               // Free the bitmaps of the first level
               if (GameSprites.bossFrames[0] != null) {
                  for (int i = 0; i < 34; i++) {
                     GameSprites.bossFrames[i].recycle();
                     if (i < 3) {
                        GameSprites.bossShots[i].recycle();
                     }
                  }

                  // Fresh empty arrays leave slot 0 null, so a later switch to level 2 skips
                  // recycling these again.
                  GameSprites.bossFrames = new Bitmap[34];
                  GameSprites.bossShots = new Bitmap[3];
                  GameSprites.rocketImage.recycle();
                  GameSprites.rocketImage = null;
                  GameSprites.spawnerImage.recycle();
                  GameSprites.spawnerImage = null;
                  GameSprites.meteorImage.recycle();
                  GameSprites.meteorImage = null;
                  GameSprites.drifterImage.recycle();
                  GameSprites.drifterImage = null;
                  GameSprites.warningImage.recycle();
                  GameSprites.warningImage = null;
                  GameSprites.portalImage.recycle();
                  GameSprites.portalImage = null;
                  GameSprites.shieldImage.recycle();
                  GameSprites.shieldImage = null;
                  GameSprites.bulletImage.recycle();
                  GameSprites.bulletImage = null;
               }

               Ship player = game.player;
               player.dead = false;
               // The player restarts at the screen centre, and x and y are kept equal to posX and
               // posY.
               int x = player.posX = Game.halfScreenWidth;
               int y = player.posY = Game.halfScreenHeight;
               player.x = x;
               player.y = y;
               player.ready = true;
               game.cruiser = new Cruiser(game);
               game.drone = new Drone();
               game.tank = new Tank();
               game.frameTicker = new SlowFrameTicker();
               game.turret = new Turret();
               // Level 2 draws with alpha 165, while level 1 and the menu reset it to 255.
               Game.alphaPaint.setAlpha(165);

               // This adds 15 sprites, each a Saucer with an 18% chance and otherwise a Turret2.
               for (int i = 0; i < 15; i++) {
                  if (Game.random.nextFloat() <= 0.18) {
                     Game.allSprites.add(new Saucer(game));
                  } else {
                     Game.allSprites.add(new Turret2(true));
                  }
               }

               Game.allSprites.add(game.cruiser);
               Game.allSprites.add(game.drone);
               Game.allSprites.add(game.tank);
               Game.allSprites.add(game.turret);
            }

            // This runs for every level, including any level other than 1 or 2, which skips both
            // branches above.
            for (int i = 0; i < 73; i++) {
               TargetSprite[] sprites = Game.backgroundSprites;
               TargetSprite sprite = sprites[i];
               sprite.ready = true;
               sprite.frameIndex = 0;
               Game.allSprites.add(sprites[i]);
            }

            game.readyBanner.show();
            s1 readySound = GameAudio.readySound;
            // The ready player is built once and replayed on every later start.
            if (readySound == null) {
               s1 readyPlayer = GameAudio.readySound = new s1.b_2(GameAudio.context).a();
               UiUtils.dispatchEncodedMessage(new StringBuilder(), GameAudio.resourcePath, R.raw.ready, readyPlayer);
               GameAudio.readySound.B(GameAudio.volume);
               GameAudio.readySound.u();
               GameAudio.readySound.y(true);
               GameAudio.readySound.r(new ShutdownListener());
            } else {
               GameAudio.replay(readySound);
            }

            Game.state = 2;
            break;
         }
         default:
            break;
      }

   }
}
