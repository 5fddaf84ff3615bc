package game.enemy;

import app.assets.GameSprites;
import app.sprite.Sprite;

import ru.warfare.darkannihilation.systemd.Game;

/**
 * A small bullet that flies straight up.
 */
public class SmallBullet extends Sprite {

    //CREATE A SMALL BULLET AT THE GIVEN POSITION
    public SmallBullet(int posX, int posY) {
        super(GameSprites.smallBulletBitmap);
        damage = 1;

        homing = true;
        persistent = true;

        this.posX = posX;
        this.posY = posY;
    }

    //WHEN THIS BULLET IS DESTROYED
    @Override
    public void onDeath(){
        fireMissileMid();

        //REMOVE BULLET FROM ARRAYLISTS
        Game.bullets.remove(this);
        Game.entities.remove(this);
    }

    //MANAGE BULLET MOVEMENT
    @Override
    public void update(){
        // Moves up 10 px per update and is removed once fully above the top.
        if ((posY -= 10) < -height) {
            //REMOVE BULLET FROM ARRAYLISTS
            Game.bullets.remove(this);
            Game.entities.remove(this);
        }
    }
}
