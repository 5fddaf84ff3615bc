/*
 * Base for the sprites here: bitmap, integer position and velocity, hp, damage, and a hit box kept
 * in prevX/prevY (left, top) and right/bottom. updateBounds slides that box by how far posX/posY
 * moved since the last call, so its size holds once set. intersects refreshes both boxes before an
 * inclusive overlap test. The fireMissile methods claim a ready sprite from a slice of
 * Game.targetSprites and center it on this sprite. Hooks, update and draw are defaults for
 * subclasses to override.
 */
package app.sprite;

import android.graphics.Bitmap;

import app.assets.GameAudio;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * Base class for the game's sprites: bitmap, position, velocity, hit points and bounds.
 */
public class Sprite {

    public Game game;
    public Bitmap bitmap;
    /**
     * Because the hit box lives in prevX, prevY, right and bottom, it can be smaller than the
     * bitmap.
     */
    public int width, height, halfWidth, halfHeight, prevX, prevY, right, bottom, posX = 0, posY = 0, velX = 0, velY = 0, hp = 0, damage = 0, bottomLimit, rightLimit;
    public boolean dead = false, ready = false, homing = false, persistent = false;
    public String tag = "";

    public Sprite(){
    }

    public Sprite(Game game){
        this.game = game;
    }

    public Sprite(Game game, Bitmap bitmap){
        this.game = game;
        this.bitmap = bitmap;
        initBounds();
    }

    public Sprite(Bitmap bitmap){
        this.bitmap = bitmap;
        initBounds();
    }

    public Sprite moveTo(int x, int y) {
        // Shifts the box by the move and keeps its size: prevX 100, right 150 and moveTo(110, y)
        // give right 160.
        right += x - prevX;
        bottom += y - prevY;
        prevX = x;
        prevY = y;

        return this;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        prevX = left;
        prevY = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Sprite updateBounds() {
        right += posX - prevX;
        bottom += posY - prevY;

        prevX = posX;
        prevY = posY;

        return this;
    }

    public int getCenterX() {
        return posX + halfWidth;
    }

    public int getCenterY() {
        return posY + halfHeight;
    }

    public int getRight() {
        return posX + width;
    }

    public int getBottom() {
        return posY + height;
    }

    /**
     * Needs bitmap set. The box starts at the current posX/posY; setting them later is fine
     * because updateBounds moves the box by the difference.
     */
    public void initBounds() {
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        halfWidth = width / 2;
        halfHeight = height / 2;

        prevX = posX;
        prevY = posY;

        right = posX + width;
        bottom = posY + height;

        // Largest position that keeps the sprite on screen: screen height 1920 and height 120 give
        // bottomLimit 1800.
        bottomLimit = (Game.screenHeight - height);
        rightLimit = (Game.screenWidth - width);
    }

    public boolean intersects(Sprite other) {
        if(other == null) {
            return false;
        }

        updateBounds();
        other.updateBounds();

        // Edges are inclusive, so boxes that only touch count as overlapping.
        return prevX <= other.right && other.prevX <= right && prevY <= other.bottom && other.prevY <= bottom;
    }

    public void collideWith(Sprite other) {
        // On each overlapping call this takes the other's damage and fires its onDeath, and runs
        // its own onDeath only once hp reaches 0 or below.
        if(intersects(other)) {
            hp -= other.damage;
            other.onDeath();

            if(hp <= 0) {
                onDeath();
            }
        }
    }

    public void fireMissileLeft() {
        GameAudio.volumeGroups.play(GameAudio.stageIndex);

        // Indices 0 to 19 serve this method, 20 to 34 fireMissileUp, 55 to 69 fireMissileMid and
        // 70 to 72 fireMissileRight. If none is ready, nothing is placed, though the sound still
        // plays here and in fireMissileRight.
        for(int i = 0; i < 20; i++) {
            TargetSprite sprite = Game.targetSprites[i];
            if(sprite.ready) {

                // setTarget clears ready, so the next call moves on to the following ready sprite.
                sprite.setTarget(getCenterX(), getCenterY());

                return;
            }
        }
    }

    public void fireMissileUp() {
        for(int i = 20; i < 35; i++) {
            TargetSprite sprite = Game.targetSprites[i];
            if(sprite.ready) {
                sprite.setTarget(getCenterX(), getCenterY());

                return;
            }
        }
    }

    public void fireMissileMid() {
        for(int i = 55; i < 70; i++) {
            TargetSprite sprite = Game.targetSprites[i];
            if(sprite.ready) {

                sprite.setTarget(getCenterX(), getCenterY());

                return;
            }
        }
    }

    public void fireMissileRight() {
        GameAudio.volumeGroups.play(GameAudio.introLevel);

        for(int i = 70; i < 73; i++) {
            TargetSprite sprite = Game.targetSprites[i];
            if(sprite.ready) {
                sprite.setTarget(getCenterX(), getCenterY());

                return;
            }
        }
    }

    public void onStart() {
    }

    public void onDeath() {

    }

    public void onKill() {

    }

    public void onPause() {

    }

    public Object[] packState(int progress, int offsetX, Bitmap backgroundBitmap) {
        // The default snapshot is an array of 30 nulls.
        return new Object[30];
    }

    //DEFAULT METHOD. IMPLEMENTATION VARIES PER SPRITE INSTANCE
    public void update() {
    }

    public void lateUpdate() {

    }

    //DEFAULT METHOD. IMPLEMENTATION VARIES PER SPRITE INSTANCE
    public void draw() {
        Game.canvas.drawBitmap(bitmap, posX, posY, null);
    }

}
