/*
 * Player turret whose hp is shown as a grid of ammo slots: each Minion in bullets is one slot, and
 * frames gives its fill level, 0 empty, 1 half, 2 full. addScore raises hp and appends slots
 * through fire. onHitBy lowers hp and recomputes frames. draw paints each slot by its level and
 * drops extra slots that have emptied. At hp 0 or below, a ScoreUpdater is queued through
 * Navigator.
 */
package app.sprite;

import android.graphics.Bitmap;

import app.Navigator;
import app.assets.GameSprites;
import app.background.Minion;
import app.enemies.Explosion;
import app.settings.AppUtils;

import java.util.ArrayList;

import ru.warfare.darkannihilation.systemd.Game;

public class AmmoTurret extends Sprite {

    public long startTime = System.currentTimeMillis();
    public boolean armed = false;
    public String weaponType = "gun";
    public int lastScore = 50;
    public int x;
    /**
     * Slots made by the constructor have used false and those from fire have used true; draw
     * removes only used slots.
     */
    public ArrayList<Minion> bullets = new ArrayList(0);
    public boolean invulnerable = false;
    /**
     * Cursor for the next slot: x steps 90 px from 25 up to 385, then resetRow moves down one row.
     */
    public int nextX = 25;
    public int nextY = 10;
    public int[] frames;
    public int index;
    public int y;
    public long lastTime;

    /**
     * The super constructor sets bounds at 0,0; intersects calls updateBounds, which slides them
     * here. hp stays 0 and no slots are made.
     */
    public AmmoTurret(Bitmap bitmap) {
        super(bitmap);
        posX = Game.halfScreenWidth;
        posY = Game.halfScreenHeight;
    }

    // Creates the turret with five initial slots
    public AmmoTurret(Game game, Bitmap bitmap) {
        super(game, bitmap);
        resetPosition();
        // Slots land at x 25, 115, 205, 295 and 385, leaving nextX at 475 for resetRow to bring
        // back to 25.
        for (int i = 0; i < 5; i++) {
            bullets.add(i, new Minion(game, nextX, nextY, false));
            nextX += 90;
        }
        resetRow();
        layoutSlots();
    }

    /**
     * hp becomes score through resetPosition, and with no slots frames stays null until
     * layoutSlots runs.
     */
    public AmmoTurret(Game game, Bitmap bitmap, int score) {
        super(game, bitmap);
        lastScore = score;
        resetPosition();
    }

    // Updates the turret's position on the screen
    public final void resetPosition() {
        posX = x = Game.halfScreenWidth;
        posY = y = Game.halfScreenHeight;
        ready = true;
        hp = lastScore;
    }

    // Moves the slot position to the start of the next row
    public void resetRow() {
        nextX = 25;
        nextY += GameSprites.slotHalfBitmap.getHeight() + 10;
    }

    /**
     * Adds an extra slot at the next free position.
     */
    public void fire() {
        bullets.add(new Minion(game, nextX, nextY, true));
        nextX += 90;
        // 25 + 90 * 4 is 385, the fifth column, so each row holds five slots.
        if (nextX > 25 + 90 * 4) {
            resetRow();
        }
    }

    /**
     * Adds 15 hit points and extra slots for the gain over the last score.
     */
    public void addScore() {
        hp += 15;
        // Gain is measured against lastScore, not the old hp. With hp 50 and lastScore 50, hp goes
        // to 65, temp is 15 and two slots are added. After damage to 30, hp becomes 45, temp is
        // -5, no slot is added and lastScore stays 50.
        int temp = hp - lastScore;
        if (temp > 0) {
            fire();
            if (temp > 10) {
                fire();
            }
            lastScore = hp;
        }
    }

    // Fills the slot frames from hp: 2 for each full 10, 1 for a remaining 5, 0 for the rest
    public void layoutSlots() {
        int total = bullets.size();
        frames = new int[total];

        index = 0;

        // With hp 65 and seven slots this gives six 2s and one 1. With hp 43 it gives four 2s and
        // three 0s, since only a remainder of exactly 5 makes a half slot.
        for (int i = 0, n = hp / 10; i < n; i++) {
            frames[index++] = 2;
        }

        // Negative hp gives no full count and a negative remainder, so every slot becomes 0.
        if (hp % 10 == 5) {
            frames[index++] = 1;
        }

        while (index < total) {
            frames[index++] = 0;
        }
    }

    @Override
    public void draw() {
        super.draw();

        // Draw the slots; an empty extra slot is removed instead
        for (index = 0; index < bullets.size(); index++) {
            Minion bullet = bullets.get(index);

            switch (frames[index]) {
                case 0:
                    // The game's player, not necessarily this turret, steps its cursor back a
                    // column, or from column 25 to 385 on the row above. Its lastScore is reset to
                    // current hp so the next gain counts from here.
                    if (bullet.used) {
                        AmmoTurret player = bullet.game.player;
                        if (player.nextX != 25) {
                            player.nextX -= 90;
                        } else {
                            player.nextX = 385;
                            player.nextY -= GameSprites.slotHalfBitmap.getHeight() + 10;
                        }
                        player.lastScore = player.hp;
                        player.bullets.remove(bullet);
                    } else {
                        Game.canvas.drawBitmap(GameSprites.slotEmptyBitmap, bullet.posX, bullet.posY, null);
                    }
                    break;
                case 1:
                    // Extra (used) slots draw with the reserve bitmaps, the five starting slots
                    // with the slot bitmaps.
                    if (bullet.used) {
                        Game.canvas.drawBitmap(GameSprites.reserveBitmapW, bullet.posX, bullet.posY, null);
                    } else {
                        Game.canvas.drawBitmap(GameSprites.slotHalfBitmap, bullet.posX, bullet.posY, null);
                    }
                    break;
                case 2:
                    if (bullet.used) {
                        Game.canvas.drawBitmap(GameSprites.reserveBitmapX, bullet.posX, bullet.posY, null);
                    } else {
                        Game.canvas.drawBitmap(GameSprites.slotFullBitmap, bullet.posX, bullet.posY, null);
                    }
                    break;
            }
        }
    }

    public void onHitBy(Sprite sprite) {
        // Any intersecting sprite gets onKill, even with zero damage or while invulnerable. Only
        // nonzero damage lowers hp and rebuilds frames.
        if (intersects(sprite)) {
            boolean hit = sprite.damage != 0;
            if (!invulnerable & hit) {
                hp -= sprite.damage;
                layoutSlots();
                if (hp <= 0) {
                    Navigator.execute(new ScoreUpdater(this));
                } else {
                    AppUtils.vibrate(60);
                }
            }
            sprite.onKill();
        }
    }

    public void checkPortal(Explosion portal) {
        // Contact kills the portal and leaves the turret unchanged.
        if (intersects(portal)) portal.onKill();
    }

}
