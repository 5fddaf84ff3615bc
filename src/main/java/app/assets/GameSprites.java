/*
 * Holds the game's sprites as static fields and loads them with Glide, sizing images from the
 * screen dimensions, mostly by scaling reference sizes against a screen 1920 px wide. Each loader
 * submits asynchronous requests, and their listeners store every result into a field or array
 * slot. A loader that starts a batch clears Game.spritesLoaded, and a completion callback sets it
 * again. For the Vader batch, the flag is set only when a shared countdown of all its requests
 * reaches zero. releaseSprites and releaseSettings drop held images, and reload pairs a release
 * with a fresh Vader load when the first explosion frame is absent. A few synchronous helpers
 * decode, scale or rotate bitmaps on the calling thread.
 */
package app.assets;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.atomic.AtomicInteger;

import app.settings.AppUtils;
import ru.warfare.darkannihilation.R;
import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

/**
 * All members are static, so the class is one global sprite store. mainActivity, appResources and
 * appPackageName must be assigned before any loader runs, because every Glide request and every
 * lookup of a frame by name reads them.
 */
public final class GameSprites {
    /**
     * Read once during class initialisation, so AppUtils.screenSize must already hold the real
     * screen size when GameSprites is first touched; later changes to it are not seen by any size
     * below.
     */
    public static final int screenWidth = AppUtils.screenSize.x;
    public static final int screenHeight = AppUtils.screenSize.y;
    // scale relative to a 1920 px wide reference screen
    public static final double screenScale = screenWidth / 1920.0;

    /**
     * Each size truncates the scaled product towards zero. On a screen 1080 px wide, screenScale
     * is 0.5625, so iconSize = (int) 39.375 = 39 and smallIconSize = (int) 42.1875 = 42.
     */
    public static final int iconSize = (int) (screenScale * 70);
    public static final int smallIconSize = (int) (screenScale * 75);
    /**
     * The portal frames are requested as squares of this size; at 1080 px wide it is (int) 168.75
     * = 168.
     */
    public static final int portalSize = (int) (screenScale * 300);
    public static final int bulletSize = (int) (screenScale * 13);
    /**
     * Used as the falcon sprite's height, not its width; at 1080 px wide it is (int) 67.5 = 67.
     */
    public static final int shipWidth = (int) (screenScale * 120);

    public static final int saturnSize = (int) (screenScale * 207);

    public static final int emeraldWidth = (int) (screenScale * 152);

    /**
     * Derived from the screen height, not from screenScale: a screen 1080 px tall gives (int)
     * 382.86 = 382. The emerald branch uses it as the width of each laser frame.
     */
    public static final int panelHeight = (int) (screenHeight * 0.3545);

    public static final int emeraldHeight = (int) (screenScale * 169);

    /**
     * Wider than the screen itself: 1920 px gives 2592. Every explosion frame in loadVaderSprites
     * is requested at this width and the full screenHeight.
     */
    public static final int vaderWidth = (int) (screenWidth * 1.35);

    public static final int minionHeight = (int) (screenScale * 50);
    public static final int laserHeight = (int) (screenScale * 60);
    /**
     * Reused as a general size well beyond dynamite: it is the falcon and saturn sprite width, the
     * rocket height, and a width or height of several settings buttons. Changing it resizes all of
     * those.
     */
    public static final int dynamiteWidth = (int) (screenScale * 100);
    public static final int tripleFighterSize = (int) (screenScale * 105);

    public static final int smallBulletSize = (int) (screenScale * 15);

    /**
     * Applies screenScale on top of a width that is already proportional to the screen, so it
     * grows with the square of the width. 1920 px gives 1476, and 1080 px gives (int) (830.77 *
     * 0.5625) = 467.
     */
    public static final int factoryWidth = (int) (screenWidth / 1.3 * screenScale);

    public static final int enButtonWidth = (int) (screenScale * 200);
    public static final int minionWidth = (int) (screenScale * 80);
    public static final int demomanHeight = (int) (screenScale * 175);
    public static final int bossSize = (int) (screenScale * 400);
    /**
     * Several sizes are declared together, each a reference value scaled by screenScale. For
     * example, spiderHeight 230 becomes (int) 129.375 = 129 at 1080 px wide.
     */
    public static final int spiderHeight = (int) (screenScale * 230), xWingWidth = (int) (screenScale * 285),
            bufferWidth = (int) (screenScale * 370), vaderSize = (int) (screenScale * 50),
            atomWidth = (int) (screenScale * 240), atomHeight = (int) (screenScale * 230);

    /**
     * appResources and appPackageName turn frame names such as laser3 into drawable ids, and
     * mainActivity scopes every Glide request. All three must be set before the first loader call.
     */
    public static Resources appResources;
    public static String appPackageName;
    public static MainActivity mainActivity;

    public static final Bitmap[] releaseBitmaps = new Bitmap[23];
    /**
     * Single-image slots. Those written by the loaders here are filled from Glide callbacks, so
     * each stays null until its request completes, and the release and ship-selection methods set
     * them back to null.
     */
    public static Bitmap cachedBitmapA0, cachedBitmapB0, cachedBitmapC0,
            cachedBitmapD0, cachedBitmapE0, cachedBitmapF0,
            reserveBitmapC, reserveBitmapD, reserveBitmapE,
            reserveBitmapF, reserveBitmapG, reserveBitmapH,
            reserveBitmapI, reserveBitmapJ, reserveBitmapK,
            reserveBitmapL, reserveBitmapM, reserveBitmapQ,
            reserveBitmapR, reserveBitmapS, reserveBitmapT,
            reserveBitmapU, reserveBitmapV, reserveBitmapUu,
            reserveBitmapV2, reserveBitmapW, reserveBitmapX,
            reserveBitmapY, reserveBitmapY2, reserveBitmapZ,
            shipBitmap,
            emeraldGlowBitmap, dynamiteBitmap, laserBitmap,
            saturnBitmap, saturnBulletBitmap, buckshotSaturnBitmap,
            cannonBallBitmap, triExBulletBitmap,
            tripleFighterBitmap, attentionBitmap,
            bossBitmap, minionBitmap, factoryBitmap,
            bombBitmap, demomanBitmap, rocketBitmap,
            slotFullBitmap, slotHalfBitmap, slotEmptyBitmap, smallBulletBitmap,
            buttonBitmap, iconBitmap, coverBitmap, logoBitmap, panelBitmap, starBitmap, titleBitmap,
            firstTexture, secondTexture, thirdTexture, fourthTexture, fifthTexture, sixthTexture;
    public static GifDrawable winDrawable;

    public static final Bitmap[] shipFramesB = new Bitmap[23];
    public static final Bitmap[] explosionFrames = new Bitmap[28];
    public static final Bitmap[] bulletFrames = new Bitmap[28];
    public static final Bitmap[] reserveFrames = new Bitmap[13];

    /**
     * Non-final so that releaseSprites and selectShipType can swap in fresh empty arrays. Each
     * length matches the loop that fills it: 34 explosion frames, 3 Vader frames, 13 laser frames
     * and 20 portal frames.
     */
    public static Bitmap[] explosionFramesArray = new Bitmap[34], vaderFrames = new Bitmap[3],
            vaderSmallFrames = new Bitmap[3], laserFrames = new Bitmap[13],
            portalFrames = new Bitmap[20], portalFramesScaled = new Bitmap[20], buttonFrames = new Bitmap[4];

    public static final Bitmap[] iconFrames = new Bitmap[12];

    public static c.c.a.n.w.g.c transformation;
    public static Drawable onDrawable, offDrawable, enDrawable,
            ruDrawable, frDrawable, spDrawable, geDrawable;

    /**
     * Recycles the scaled portal frames, the small Vader frames, the button frames and six single
     * bitmaps. Slot 0 of portalFramesScaled is the only check. So when it is filled, all 20 scaled
     * portal frames, the first 3 small Vader frames, the first 4 button frames and the six bitmaps
     * below must be non-null, or recycle throws a NullPointerException.
     */
    public static void releaseSprites() {
        if (portalFramesScaled[0] != null) {
            // One loop covers three arrays of different lengths: the index runs to 20 for the
            // portal frames, and the i < 3 and i < 4 tests stop it at the ends of the smaller
            // arrays.
            for (int i = 0; i < 20; i++) {
                portalFramesScaled[i].recycle();

                if (i < 3) vaderSmallFrames[i].recycle();

                if (i < 4) buttonFrames[i].recycle();

            }

            // Replacing the arrays empties slot 0, so a second call skips the whole block and
            // recycles nothing twice.
            portalFramesScaled = new Bitmap[20];
            vaderSmallFrames = new Bitmap[3];
            buttonFrames = new Bitmap[4];
            // Each field is nulled right after recycle so that no caller reaches a recycled bitmap
            // through the shared field; drawing a recycled bitmap throws.
            reserveBitmapY.recycle();
            reserveBitmapY = null;
            cachedBitmapB0.recycle();
            cachedBitmapB0 = null;
            cachedBitmapC0.recycle();
            cachedBitmapC0 = null;
            cachedBitmapE0.recycle();
            cachedBitmapE0 = null;
            cachedBitmapD0.recycle();
            cachedBitmapD0 = null;
            cachedBitmapA0.recycle();
            cachedBitmapA0 = null;
        }
    }

    /**
     * Starts the loads for one player ship and clears the images of the other two.
     * Game.spritesLoaded drops to false at once, and only the ship's main sprite sets it back, so
     * bullets, dynamite or laser frames may still be pending when the flag is true. A string other
     * than falcon, emerald or saturn loads nothing and leaves the flag false; a null string makes
     * the switch throw NullPointerException.
     */
    public static void selectShipType(final String shipType) {
        Game.spritesLoaded = false;

        switch (shipType) {
            case "falcon": {
                // The main falcon sprite is dynamiteWidth wide and shipWidth tall, which is 56 by
                // 67 at 1080 px wide. DiskCacheStrategy.NONE keeps these decoded images out of
                // Glide's disk cache.
                Glide.with(mainActivity).asBitmap().load(R.drawable.ship)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(dynamiteWidth, shipWidth)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                // Returning false passes the failure on to Glide. spritesLoaded is
                                // never set in this path, so a failed main sprite leaves the flag
                                // false.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o,
                                                           Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                // Only this callback restores the flag, not the cannon ball one,
                                // so the flag can be true while cannonBallBitmap is still null.
                                shipBitmap = bitmap;
                                Game.spritesLoaded = true;
                                return true;
                            }
                        }).submit();

                Glide.with(mainActivity).asBitmap().load(R.drawable.cannon_ball).
                        diskCacheStrategy(DiskCacheStrategy.NONE).override(smallBulletSize, smallBulletSize)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o,
                                                           Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                cannonBallBitmap = bitmap;
                                return true;
                            }
                        }).submit();

                // Chained assignments drop the references to the saturn and emerald images; those
                // bitmaps are not recycled here.
                buckshotSaturnBitmap = saturnBitmap = saturnBulletBitmap = null;
                emeraldGlowBitmap = dynamiteBitmap = null;

                // A fresh array of the same length keeps index lookups valid while every frame
                // reads null.
                laserFrames = new Bitmap[13];

                break;
            }

            case "emerald": {
                //get emerald bitmap
                Glide.with(mainActivity).asBitmap().load(R.drawable.emerald)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(emeraldWidth, emeraldHeight)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                // The glow sprite is the emerald ship's main image, so its arrival
                                // alone sets the flag, whether or not the dynamite sprite and the
                                // laser frames have arrived.
                                emeraldGlowBitmap = bitmap;
                                Game.spritesLoaded = true;
                                return true;
                            }
                        }).submit();

                //get dynamite bitmap
                Glide.with(mainActivity).asBitmap().load(R.drawable.dynamite)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(dynamiteWidth, (int) (screenScale * 41.3))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                dynamiteBitmap = bitmap;
                                return true;
                            }
                        }).submit();

                //get laser frames
                for (int i = 0; i < 13; i++) {
                    // The loop variable changes on each pass, so it is copied to an effectively
                    // final local that the anonymous listener can capture. Each callback then
                    // fills its own slot, whatever order the completions come in.
                    int frameIndex = i;
                    Glide.with(mainActivity).asBitmap()
                            .load(appResources.getIdentifier("laser" + i, "drawable", appPackageName))
                            .diskCacheStrategy(DiskCacheStrategy.NONE).
                            override(panelHeight, screenHeight).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                            // Writes into whichever array laserFrames holds when the callback
                            // runs, not the one it held when the request was submitted.
                            laserFrames[frameIndex] = bitmap;
                            return true;
                        }
                    }).submit();
                }

                saturnBitmap = saturnBulletBitmap = null;
                buckshotSaturnBitmap = cannonBallBitmap = shipBitmap = null;
                break;
            }

            case "saturn": {
                //get saturn bitmap
                Glide.with(mainActivity).asBitmap().load(R.drawable.saturn)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).override(dynamiteWidth, saturnSize)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o,
                                                           Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                saturnBitmap = bitmap;
                                Game.spritesLoaded = true;
                                return true;
                            }
                        }).submit();

                //get saturn bullet bitmap
                Glide.with(mainActivity).asBitmap().load(R.drawable.saturn_bullet).
                        diskCacheStrategy(DiskCacheStrategy.NONE).override(bulletSize, bulletSize)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o,
                                                           Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                saturnBulletBitmap = bitmap;
                                return true;
                            }
                        }).submit();

                //get buckshot Saturn bitmap
                Glide.with(mainActivity).asBitmap().load(R.drawable.buckshot_saturn).
                        diskCacheStrategy(DiskCacheStrategy.NONE).override(smallBulletSize, smallBulletSize)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                        Target<Bitmap> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o,
                                                           Target<Bitmap> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean b) {
                                buckshotSaturnBitmap = bitmap;
                                return true;
                            }
                        }).submit();

                // The falcon and emerald images and the laser frames are dropped here, so only
                // saturn's three images stay referenced.
                shipBitmap = null;
                cannonBallBitmap = null;
                emeraldGlowBitmap = dynamiteBitmap = null;
                laserFrames = new Bitmap[13];
                break;
            }
        }
    }

    // Requests of loadVaderSprites still out. Completions come in any order, so the last one sets
    // the flag.
    private static final AtomicInteger vaderLoadsLeft = new AtomicInteger();

    /**
     * Called from every counted completion. decrementAndGet is atomic, so two callbacks that
     * finish together cannot both step the count to zero. The flag is set only on the exact step
     * to zero: with the count at 46, the 46th arrival sets it. A failed request never calls here,
     * so it keeps the count above zero and the flag false.
     */
    private static void vaderLoadArrived() {
        if (vaderLoadsLeft.decrementAndGet() == 0)
            Game.spritesLoaded = true;
    }

    /**
     * Each sprite counts towards loadVaderSprites' flag; called alone, as at the start, this
     * method leaves Game.spritesLoaded as it is.
     */
    public static void loadEnemySprites() {
        //load tripleFighterBitmap
        Glide.with(mainActivity).asBitmap().load(R.drawable.triple_fighter)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(tripleFighterSize, tripleFighterSize)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        // Each of the nine listeners in this method stores its image before
                        // counting one arrival, so when the count reaches zero every counted field
                        // is already set.
                        tripleFighterBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        // The boss is square at bossSize, which is 225 at 1080 px wide.
        Glide.with(mainActivity).asBitmap().load(R.drawable.boss)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(bossSize, bossSize)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        bossBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        Glide.with(mainActivity).asBitmap().load(R.drawable.minion)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(minionWidth, minionHeight)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        minionBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        // Demoman is a scaled 290 wide by demomanHeight, which is 163 by 98 at 1080 px wide.
        Glide.with(mainActivity).asBitmap().load(R.drawable.demoman)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override((int) (screenScale * 290), demomanHeight)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        demomanBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        Glide.with(mainActivity).asBitmap().load(R.drawable.laser)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(smallBulletSize, laserHeight)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        laserBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        // The rocket is narrow and tall: minionHeight wide by dynamiteWidth high, which is 28 by
        // 56 at 1080 px wide.
        Glide.with(mainActivity).asBitmap().load(R.drawable.rocket)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(minionHeight, dynamiteWidth)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        rocketBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        Glide.with(mainActivity).asBitmap().load(R.drawable.attention)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(iconSize, iconSize)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        attentionBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        // The height is 30 percent of the already squared-scale factoryWidth: 467 wide gives (int)
        // 140.1 = 140.
        Glide.with(mainActivity).asBitmap().load(R.drawable.factory)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(factoryWidth, (int) (factoryWidth * 0.3))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        factoryBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();

        // The bomb is a scaled 30 wide by iconSize tall, which is 16 by 39 at 1080 px wide.
        Glide.with(mainActivity).asBitmap().load(R.drawable.bomb)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override((int) (screenScale * 30), iconSize)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o,
                                                   Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        bombBitmap = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();
    }

    /**
     * Starts one counted batch of 46 requests: the nine enemy sprites, three Vader frames and 34
     * explosion frames that each fill the screen height. Game.spritesLoaded turns false here and
     * becomes true again only after all of them have arrived, in any order.
     */
    public static void loadVaderSprites() {
        Game.spritesLoaded = false;
        // Nine enemy sprites, three vader frames and 34 explosion frames
        vaderLoadsLeft.set(9 + 3 + 34);

        // The count is set before any request is submitted. An arrival before the reset would be
        // lost when set overwrites the count, and the count would then stop one short of zero.
        loadEnemySprites();

        // One loop of 34 passes loads the explosion frames _0 to _33. The first three passes also
        // load the Vader frames vader1 to vader3, because i + 1 shifts the name while frameIndex
        // keeps slots 0 to 2.
        for (int i = 0; i < 34; i++) {
            if (i < 3) {
                int frameIndex = i;
                // The Vader frames are squares of smallIconSize, which is 42 px on a screen 1080
                // px wide.
                Glide.with(mainActivity).asBitmap()
                        .load(appResources.getIdentifier("vader" + (i + 1), "drawable", appPackageName))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).
                        override(smallIconSize, smallIconSize).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        vaderFrames[frameIndex] = bitmap;
                        vaderLoadArrived();
                        return true;
                    }
                }).submit();
            }

            // Declared again because the earlier frameIndex went out of scope with the if block.
            // Each explosion listener captures its own pass's value.
            int frameIndex = i;
            // Explosion frames are vaderWidth by screenHeight, wider than the screen, with 2592 px
            // at 1920 wide.
            Glide.with(mainActivity).asBitmap()
                    .load(appResources.getIdentifier("_" + i, "drawable", appPackageName))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(vaderWidth, screenHeight)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                            explosionFramesArray[frameIndex] = bitmap;
                            vaderLoadArrived();
                            return true;
                        }
                    }).submit();
        }
    }

    /**
     * Loads the 20 portal frames as squares of portalSize. These requests are not counted, so
     * spritesLoaded is not touched. The guard reads slot 0, which is filled only when its callback
     * fires, so a second call before then submits all 20 requests again.
     */
    public static void loadPortalFrames() {
        if (portalFrames[0] == null) {
            for (int i = 0; i < 20; i++) {
                int frameIndex = i;
                // Names are built as portal0 followed by the index, so pass 5 asks for portal05
                // and pass 12 for portal012.
                Glide.with(mainActivity).asBitmap()
                        .load(appResources.getIdentifier("portal0" + i, "drawable", appPackageName))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).
                        override(portalSize, portalSize).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean b) {
                        portalFrames[frameIndex] = bitmap;
                        return true;
                    }
                }).submit();
            }
        }
    }

    /**
     * Only slot 0 is checked, so an array that is partly loaded but has slot 0 filled counts as
     * present.
     */
    public static boolean framesMissing() {
        return explosionFramesArray[0] == null;
    }

    /**
     * When the first explosion frame is missing, frees the portal, button and cached bitmaps and
     * restarts the whole Vader batch. Otherwise it does nothing and leaves spritesLoaded
     * unchanged.
     */
    public static void reload() {
        if (framesMissing()) {
            releaseSprites();
            loadVaderSprites();
        }
    }

    /**
     * Only the on-button drawable is checked. The off and en drawables may still be loading when
     * this returns true.
     */
    public static boolean settingsLoaded() {
        return onDrawable != null;
    }

    /**
     * Drops the references to all seven settings drawables without recycling their bitmaps, and
     * sets spritesLoaded to true whatever its previous value.
     */
    public static void releaseSettings() {
        onDrawable = offDrawable = enDrawable = ruDrawable = frDrawable = spDrawable = geDrawable = null;
        Game.spritesLoaded = true;
    }

    /**
     * on, off and en come back later through Glide callbacks, while ru, fr, sp and ge are decoded
     * and scaled on the calling thread before this method returns. The guard reads onDrawable,
     * which fills asynchronously, so a second call before it arrives repeats all three requests
     * and the four decodes.
     */
    public static void loadButtonDrawables() {
        if (onDrawable == null) {
            // The on button is dynamiteWidth by a scaled 82, which is 56 by 46 at 1080 px wide;
            // off is slightly taller, at a scaled 96.
            Glide.with(mainActivity).asDrawable().load(R.drawable.on)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(dynamiteWidth, (int) (screenScale * 82))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                    Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o,
                                                       Target<Drawable> target,
                                                       com.bumptech.glide.load.DataSource dataSource, boolean b) {
                            onDrawable = drawable;
                            return false;
                        }
                    }).submit();

            Glide.with(mainActivity).asDrawable().load(R.drawable.off)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(dynamiteWidth, (int) (screenScale * 96))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                    Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o,
                                                       Target<Drawable> target,
                                                       com.bumptech.glide.load.DataSource dataSource, boolean b) {
                            offDrawable = drawable;
                            return true;
                        }
                    }).submit();

            Glide.with(mainActivity).asDrawable().load(R.drawable.en)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(enButtonWidth, dynamiteWidth)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                    Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o,
                                                       Target<Drawable> target,
                                                       com.bumptech.glide.load.DataSource dataSource, boolean b) {
                            enDrawable = drawable;
                            return true;
                        }
                    }).submit();

            // The flag buttons share the en button's size, enButtonWidth by dynamiteWidth, which
            // is 112 by 56 at 1080 px wide.
            ruDrawable = new BitmapDrawable(appResources,
                    decodeScaledResource(R.drawable.ru, enButtonWidth, dynamiteWidth));

            frDrawable = new BitmapDrawable(appResources,
                    decodeScaledResource(R.drawable.fr, enButtonWidth, dynamiteWidth));

            spDrawable = new BitmapDrawable(appResources,
                    decodeScaledResource(R.drawable.sp, enButtonWidth, dynamiteWidth));

            geDrawable = new BitmapDrawable(appResources,
                    decodeScaledResource(R.drawable.ge, enButtonWidth, dynamiteWidth));
        }
    }

    /**
     * Decodes the resource at full size, then returns a filtered copy scaled to exactly width by
     * height, ignoring the aspect ratio. BitmapFactory returns null for data it cannot decode, and
     * createScaledBitmap then throws.
     */
    public static Bitmap decodeScaledResource(final int resId, final int width, final int height) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(appResources, resId),
                width, height, true);
    }

    /**
     * Returns a filtered copy of the given bitmap stretched to exactly the requested size; the
     * source bitmap itself is not modified.
     */
    public static Bitmap scaleBitmap(Bitmap scaledBitmap, int scaleWidth, int scaleHeight) {
        return Bitmap.createScaledBitmap(scaledBitmap, scaleWidth, scaleHeight, true);
    }

    /**
     * postRotate turns the image about the origin by the angle in degrees, and createBitmap sizes
     * the result to the rotated bounds with filtering. For example, a 100 by 40 bitmap turned 90
     * degrees comes back 40 by 100.
     */
    public static Bitmap rotateBitmap(final Bitmap sourceBitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                sourceBitmap.getHeight(), matrix, true);
    }
}
