/*
 * Runs after an Explosion: it marks the explosion finished, stops portalPlayer, then branches on
 * Game.level. On level 2 it loads R.drawable.win as a GIF into the activity's gifView. It picks
 * request options from the view's scale type and a view target from the transcode class, then
 * passes both to request.into on the main-thread executor. On any other level it starts both
 * time-machine players and makes the player ready and invulnerable. Unless reserveBitmapY is
 * already set, it then queues Glide bitmap loads for the spider, x_wing, area, boss_vaders,
 * bull_boss_vader and buffer images and the vader, atom and thunder frame sets.
 */
package app.enemies;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.assets.AreaLoadListener;
import app.assets.ItemIconListener;
import app.assets.BossVaderBulletLoadListener;
import app.assets.MenuBitmapListener;
import app.assets.BufferLoadListener;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.WinLoadListener;
import app.assets.SpiderLoadListener;
import app.assets.PrimaryIndexedBitmapListener;
import app.assets.HudIconListener;
import app.assets.XWingLoadListener;
import app.sprite.AmmoTurret;
import app.ui.util.UiUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Util;

import core.util.BooleanCodec;

import java.util.Objects;

import ru.warfare.darkannihilation.R;
import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

public final class ImageLoadTask implements Runnable {
    public final Explosion hostScreen;

    public ImageLoadTask(Explosion hostScreen) {
        this.hostScreen = hostScreen;
    }

    @Override
    public final void run() {
        Explosion explosion = this.hostScreen;
        // finished is set before any loading starts, so it stays true even if a later step throws.
        explosion.finished = true;
        // Clearing playWhenReady stops portalPlayer from playing on both branches.
        GameAudio.portalPlayer.setPlayWhenReady(false);
        if (Game.level == 2) {
            MainActivity activity = GameSprites.mainActivity;
            // gifView is looked up and stored on the activity before the request is built, then
            // read back from the activity below.
            activity.gifView = activity.findViewById(R.id.gifView);
            j.a.a.j_2 requests = BooleanCodec.with(GameSprites.mainActivity);
            // The GIF request carries DiskCacheStrategy.RESOURCE, the screen width and height, the
            // R.drawable.win resource and a WinLoadListener.
            j.a.a.i_2 request = ((j.a.a.i_2) requests.i(GifDrawable.class).apply(RequestManager.DECODE_TYPE_GIF)).L(DiskCacheStrategy.RESOURCE)
                    .O(GameSprites.screenWidth, GameSprites.screenHeight).N(R.drawable.win).I(new WinLoadListener());
            ImageView gifView = GameSprites.mainActivity.gifView;
            // Glide's assertMainThread throws when called off the main thread, and requireNonNull
            // throws if the layout has no gifView; either one stops this branch before anything is
            // queued.
            Util.assertMainThread();
            Objects.requireNonNull(gifView, "Argument must not be null");

            // Pick the request options matching the view's scale type, then the view target
            BaseRequestOptions options;
            // Scale-type options apply only when the request sets no transformation of its own,
            // allows one, and the view reports a scale type. CENTER_CROP maps to center crop,
            // CENTER_INSIDE and FIT_XY to center inside, and the three FIT_ variants to fit
            // center. Any other type keeps the request as it is.
            if (!BaseRequestOptions.isSet(request.fields, BaseRequestOptions.TRANSFORMATION) && request.isTransformationAllowed && gifView.getScaleType() != null) {
                switch (gifView.getScaleType()) {
                    case CENTER_CROP:
                        // Working on a clone leaves the request's own options untouched; the
                        // adjusted copy serves only this into call.
                        options = request.clone().optionalCenterCrop();
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        options = request.clone().optionalCenterInside();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = request.clone().optionalFitCenter();
                        break;
                    default:
                        options = request;
                        break;
                }
            } else {
                options = request;
            }

            Class transcodeClass = request.transcodeClass;
            ImageViewTarget target;
            // A Bitmap transcode class gets a BitmapImageViewTarget and any Drawable subclass a
            // DrawableImageViewTarget. Any other class throws IllegalArgumentException before the
            // load begins.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageViewTarget(gifView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
                }

                target = new DrawableImageViewTarget(gifView);
            }

            // The result is delivered through Glide's main-thread executor, with the options
            // chosen above.
            request.into(target, null, options, Executors.mainThreadExecutor());
        } else {
            // On any level but 2, both time-machine players start, and the player turns ready and
            // invulnerable before any asset load is queued.
            GameAudio.timeMachineNonePlayer.setPlayWhenReady(true);
            GameAudio.timeMachinePlayer.setPlayWhenReady(true);
            AmmoTurret player = explosion.game.player;
            player.invulnerable = true;
            player.ready = true;
            // The whole preload block is skipped whenever reserveBitmapY is already non-null.
            if (GameSprites.reserveBitmapY == null) {
                j.a.a.i_2<Bitmap> bitmapRequest = BooleanCodec.with(GameSprites.mainActivity).m();
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                j.a.a.i_2<Bitmap> spiderRequest = bitmapRequest.L(cacheStrategy).N(R.drawable.spider);
                // Fixed sizes scale by screenScale and truncate to int. At scale 1.5, bossWidth is
                // 525 and the area image is 675 by 418, since 279 × 1.5 = 418.5.
                double scale = GameSprites.screenScale;
                int bossWidth = (int) (350.0 * scale);
                // Every load here uses DiskCacheStrategy.ALL with its own size and listener and
                // ends its chain with H(); bossWidth is shared by the spider and boss_vaders
                // loads.
                spiderRequest.O(bossWidth, GameSprites.spiderHeight).M(new SpiderLoadListener()).H();
                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.x_wing)
                        .O(GameSprites.xWingWidth, (int) (146.0 * scale)).M(new XWingLoadListener()).H();
                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.area)
                        .O((int) (450.0 * scale), (int) (279.0 * scale)).M(new AreaLoadListener()).H();
                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.boss_vaders)
                        .O(bossWidth, (int) (255.0 * scale)).M(new MenuBitmapListener()).H();
                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.bull_boss_vader)
                        .O((int) (140.0 * scale), (int) (135.0 * scale)).M(new BossVaderBulletLoadListener()).H();
                UiUtils.loadImageInto(GameSprites.mainActivity, cacheStrategy).N(R.drawable.buffer)
                        .O(GameSprites.bufferWidth, (int) (scale * 353.0)).M(new BufferLoadListener()).H();
                // Twenty passes. For i 0 to 2 it also loads vader1 to vader3 at a vaderSize
                // square, for i 0 to 3 it also loads the atom frames, and every i loads a thunder
                // frame. That makes 3 + 4 + 20 = 27 frame requests, each listener given its index
                // i.
                for (int i = 0; i < 20; i++) {
                    if (i < 3) {
                        j.a.a.i_2<Bitmap> frameRequest = BooleanCodec.with(GameSprites.mainActivity).m().L(DiskCacheStrategy.ALL);
                        j.a.a.i_2 vaderRequest = UiUtils.loadDrawableByName(GameSprites.appResources,
                                UiUtils.newBuilderFrom("vader").append(i + 1).toString(), "drawable", GameSprites.appPackageName, frameRequest);
                        int vaderSize = GameSprites.vaderSize;
                        vaderRequest.O(vaderSize, vaderSize).M(new HudIconListener(i)).H();
                    }
                    if (i < 4) {
                        j.a.a.i_2<Bitmap> frameRequest = BooleanCodec.with(GameSprites.mainActivity).m().L(DiskCacheStrategy.ALL);
                        UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.concatInt("atom", i), "drawable", GameSprites.appPackageName, frameRequest)
                                .O(GameSprites.atomWidth, GameSprites.atomHeight).M(new ItemIconListener(i)).H();
                    }
                    j.a.a.i_2<Bitmap> frameRequest = BooleanCodec.with(GameSprites.mainActivity).m().L(DiskCacheStrategy.ALL);
                    // Thunder frames are sized vaderWidth by the full screen height, and only this
                    // chain adds J() before its listener.
                    UiUtils.loadDrawableByName(GameSprites.appResources, UiUtils.concatInt("thunder", i), "drawable", GameSprites.appPackageName, frameRequest)
                            .O(GameSprites.vaderWidth, GameSprites.screenHeight).J().M(new PrimaryIndexedBitmapListener(i)).H();
                }
            }
        }

    }
}
