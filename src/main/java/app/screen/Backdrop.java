package app.screen;

import app.Navigator;
import app.assets.GameSprites;
import app.sprite.Sprite;

/**
 * The "ship vs boss" art shown when a boss arrives. It has no bitmap until setImage; LayoutTask
 * then fits it to the screen, so the bitmap is to be drawn scaled to width × height.
 */
public class Backdrop extends Sprite {
    // name is the ship name, with "-vaders" for the level 2 boss.
    public void setImage(String name) {
        switch (name) {
            case "falcon":
                bitmap = GameSprites.coverBitmap;
                break;
            case "falcon-vaders":
                bitmap = GameSprites.titleBitmap;
                break;
            case "saturn":
                bitmap = GameSprites.logoBitmap;
                break;
            case "saturn-vaders":
                bitmap = GameSprites.starBitmap;
                break;
            case "emerald":
                bitmap = GameSprites.panelBitmap;
                break;
            case "emerald-vaders":
                bitmap = GameSprites.reserveBitmapH;
                break;
        }
        initBounds();
        Navigator.execute(new LayoutTask(this));
    }
}
