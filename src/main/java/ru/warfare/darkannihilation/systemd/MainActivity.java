/*
 * Android activity that hosts the Game view, shares itself, the vibrator and the screen size
 * through static fields, and starts resource loading by passing a task to Navigator.execute. That
 * task polls every 10 ms until the explosion flag and several sprite slots are filled. It then
 * switches to the UI thread to build the settings screen, run the initializer and open the menu.
 * The lifecycle callbacks record a hand-kept Lifecycle.State, which the loader and the audio logic
 * read: music is started, synced or paused only once the menu exists. A missing or empty nickname
 * file opens a dialog that cannot be cancelled.
 */
package ru.warfare.darkannihilation.systemd;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.AppContext;
import app.Navigator;
import app.assets.AudioStateSyncTask;
import app.assets.GameAudio;
import app.assets.GameSprites;
import app.assets.ReleaseAssetsTask;
import app.assets.UiDispatchRunnable;
import app.settings.AppUtils;
import app.settings.DialogShowListener;
import app.settings.ExitDialogShowListener;
import app.settings.GameInitializer;
import app.settings.GameStartAction;
import app.settings.ResourceLoader;
import app.settings.SettingsScreen;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import pl.droidsonroids.gif.GifImageView;
import ru.warfare.darkannihilation.R;

public class MainActivity extends Activity implements LifecycleOwner {
    public static int status;
    public Game game;
    public GifImageView gifView;
    public ImageView overlayView;
    /**
     * Set by onCreate, onResume, onPause and onDestroy only, so it never passes through STARTED on
     * the way up; the loader reads it to tell whether onResume has already run.
     */
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    /**
     * Observers passed to addObserver are dropped, so nothing registered here ever gets lifecycle
     * events; only getCurrentState reports anything.
     */
    public final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = Lifecycle.State.CREATED;
        AppUtils.activity = this;
        AppContext.context = this;
        AppUtils.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // getRealSize includes system bars, so the game covers the full physical display.
        getWindowManager().getDefaultDisplay().getRealSize(AppUtils.screenSize);
        getWindowManager().getDefaultDisplay().getRealMetrics(AppUtils.displayMetrics);
        Game.screenWidth = AppUtils.screenSize.x;
        Game.screenHeight = AppUtils.screenSize.y;
        // Integer halves round down, e.g. a height of 1081 gives 540.
        Game.halfScreenWidth = Game.screenWidth / 2;
        Game.halfScreenHeight = Game.screenHeight / 2;
        // Scale factor against a 1920-wide reference, e.g. 1280 wide gives 0.6667.
        Game.resize = Game.screenWidth / 1920F;
        // The layout must be set before findViewById; adding the game at index 0 puts it behind
        // the layout's other children, such as the gif and overlay views.
        setContentView(R.layout.activity_main);
        game = new Game(this);
        ((FrameLayout) findViewById(R.id.root)).addView(game, 0);
        gifView = findViewById(R.id.gifView);
        overlayView = findViewById(R.id.overlay);
        game.loadLanguage(false);
        Navigator.execute(() -> {
            ResourceLoader.instance.run();
            // There is no time limit; the loop ends only when the flag is set and every listed
            // slot is non-null.
            while (!Game.explosionsLoaded || GameSprites.explosionFramesArray[33] == null || GameSprites.iconFrames[11] == null
                    || GameSprites.slotEmptyBitmap == null || GameSprites.reserveBitmapS == null) {
                AppUtils.sleep(10);
            }
            // The remaining work touches views and dialogs, so it is posted to the UI thread.
            runOnUiThread(() -> {
                game.onSpritesLoaded();
                game.settings = new SettingsScreen();
                new GameInitializer(game).run();
                game.menuScreen.navigate("menu");
                // If onResume ran while loading, it skipped audio because menuScreen was still
                // null, so the sync is done here instead.
                if (state == Lifecycle.State.RESUMED) {
                    AudioStateSyncTask.instance.run();
                }
                // Only when no usable nickname was read: GameStartAction is dispatched and the
                // user is asked for a name.
                if (!readNickname()) {
                    Navigator.execute(GameStartAction.instance);
                    showNicknameDialog();
                }
            });
        });
    }

    /**
     * Reads the first line of NICKNAME.txt from the app's private files. It returns true only for
     * a non-null, non-empty line; any exception, including a missing file, leaves the nickname as
     * "" and returns false.
     */
    public boolean readNickname() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("NICKNAME.txt")));
            AppContext.nickname = reader.readLine();
            reader.close();
            return AppContext.nickname != null && !AppContext.nickname.isEmpty();
        } catch (Exception e) {
            AppContext.nickname = "";
            return false;
        }
    }

    /**
     * The entry field is prefilled with the current nickname. The OK button gets no listener here;
     * the dialog and field go to DialogShowListener when the dialog is shown, and
     * setCancelable(false) stops back or outside taps from closing it.
     */
    public void showNicknameDialog() {
        EditText text = new EditText(this);
        text.setSingleLine();
        text.setText(AppContext.nickname);
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle(game.nicknameText);
        dialog.setView(text);
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, game.okText, (DialogInterface.OnClickListener) null);
        dialog.setOnShowListener(new DialogShowListener(this, dialog, text));
        dialog.show();
    }

    /**
     * Three buttons are given null listeners; ExitDialogShowListener receives the activity and the
     * dialog on show.
     */
    public void showExitDialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.setTitle(game.exitQuestion);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, game.exitText, (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, game.cancelText, (DialogInterface.OnClickListener) null);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, game.changeNicknameText, (DialogInterface.OnClickListener) null);
        dialog.setOnShowListener(new ExitDialogShowListener(this, dialog));
        dialog.show();
    }

    /** The exit dialog's third button: the nickname can be changed. */
    public void onConfirm() {
        showNicknameDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = Lifecycle.State.RESUMED;
        // Before loading finishes menuScreen is null and neither branch runs. With gameStatus 4
        // the intro player is restarted directly; otherwise AudioStateSyncTask runs.
        if (game.menuScreen != null && Game.gameStatus == 4) {
            GameAudio.introPlayer.start();
        } else if (game.menuScreen != null) {
            AudioStateSyncTask.instance.run();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        state = Lifecycle.State.STARTED;
        // game.pause() is only called once the menu exists. If it returns true or gameStatus is 4,
        // music is paused and UiDispatchRunnable is not dispatched.
        if (game.menuScreen != null && (game.pause() || Game.gameStatus == 4)) {
            GameAudio.pauseMusic();
            return;
        }
        Navigator.execute(UiDispatchRunnable.instance);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        state = Lifecycle.State.DESTROYED;
        // Runs synchronously on the UI thread as the activity is destroyed.
        ReleaseAssetsTask.instance.run();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
