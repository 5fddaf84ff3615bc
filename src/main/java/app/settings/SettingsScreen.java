/*
 * Builds the settings panel. The constructor reads the first line of SETTINGS.txt into volumes,
 * vibration, language and anti-alias, and pushes these to the game and GameAudio. It then finds,
 * sizes and wires each settings widget, leaving all of them hidden. While the panel is in use,
 * listeners update musicVolume, effectsVolume and the Game flags. saveSettings writes these back
 * as the same five-field line, and HideViewsRunnable uses the widget fields to hide them before
 * calling saveSettings.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.animsh.animatedcheckbox.AnimatedCheckBox;
import com.skydoves.powerspinner.IconSpinnerAdapter;
import com.skydoves.powerspinner.IconSpinnerItem;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.triggertrap.seekarc.SeekArc;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import app.AppContext;
import app.SeekArcListener;
import app.assets.GameAudio;
import app.assets.GameSprites;

import core.util.BooleanCodec;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import ru.warfare.darkannihilation.R;
import ru.warfare.darkannihilation.systemd.Game;
import ru.warfare.darkannihilation.systemd.MainActivity;

public class SettingsScreen  {
	public final MainActivity activity;
	/**
	 * Volumes are kept from 0 to 1; the sliders divide their 0 to 100 progress by 100.
	 */
	public float musicVolume;
	public float effectsVolume;

	public final TextView effectsLabel;
	public final TextView effectsTitle;
	public final SeekArc effectsSeekArc;

	public final TextView musicLabel;
	public final TextView musicTitle;
	public final SeekArc musicSeekArc;

	public final TextView vibrationTitle;
	public final StickySwitch directionSwitch;

	public final PowerSpinnerView languageSpinner;
	public final TextView spinnerTitle;

	public final AnimatedCheckBox antiAliasCheckBox;
	public final TextView antiAliasTitle;

	/**
	 * Needs AppUtils.activity, its game and AppContext.context set beforehand, since the
	 * constructor dereferences each.
	 */
	public SettingsScreen() {
		activity = AppUtils.activity;
		// Settings line: music effects vibration language antiAlias
		String firstLine;
		try {
			// A missing file makes openFileInput throw, which the catch below handles; only the
			// first line is ever read.
			InputStreamReader file = new InputStreamReader(AppContext.context.openFileInput("SETTINGS.txt"));
			BufferedReader reader = new BufferedReader(file);
			firstLine = reader.readLine();
			file.close();
			// An empty file gives null here, so the defaults apply: full volumes, vibration on,
			// English, anti-alias on.
			if (firstLine == null) firstLine = "1 1 1 en 1";
		} catch (Exception e) {
			AppUtils.logError("Can't recovery SETTINGS: " + e);
			AppUtils.logError("Creating new file...");
			// Creates an empty file; on the next start, reading it gives null and the defaults
			// above.
			try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(AppContext.context.openFileOutput("SETTINGS.txt", Context.MODE_PRIVATE))) {
				outputStreamWriter.write("");
				AppUtils.logError("Successful");
			} catch (Exception ex) {
				AppUtils.logError("Err: " + ex);
			}
			firstLine = "1 1 1 en 1";
		}
		// For example, "0.5 0.8 0 ru 1" gives music 0.5, effects 0.8, vibration off, language ru
		// and anti-alias on. All five fields must be present and parseable, and these parses sit
		// outside the try.
		String[] words = firstLine.split(" ");
		musicVolume = Float.parseFloat(words[0]);
		effectsVolume = Float.parseFloat(words[1]);
		Game.vibration = (Integer.parseInt(words[2]) == 1);
		Game.language = words[3];
		// The language is loaded before updateLabels fills the widget texts at the end of the
		// constructor.
		activity.game.loadLanguage(false);
		activity.game.setAntiAlias(Integer.parseInt(words[4]) == 1);

		GameAudio.setVolume2(musicVolume);
		GameAudio.applyVolumeScale(effectsVolume);

		// Sizes scale by screen height and display density. With a 1080 px height (scale 1.5) and
		// density 2, 200 * 1.5 * 2 + 0.5 = 600.5, which is cast to 600 px; the added 0.5 rounds to
		// the nearest pixel.
		final float density = activity.getResources().getDisplayMetrics().density;
		// A volume of 0.75 becomes arc progress 75.
		int progressEffects = (int)(effectsVolume * 100);
		effectsLabel = activity.findViewById(R.id.angleEffects);
		effectsLabel.setVisibility(View.GONE);
		effectsTitle = activity.findViewById(R.id.textViewEffects);
		effectsTitle.setVisibility(View.GONE);
		effectsSeekArc = activity.findViewById(R.id.seekArcEffects);
		ViewGroup.LayoutParams layoutParams0 = effectsSeekArc.getLayoutParams();
		layoutParams0.width = (int) (200 *  AppUtils.getDensityScale() * density + 0.5f);
		layoutParams0.height = (int) (200 *  AppUtils.getDensityScale() * density + 0.5f);
		effectsSeekArc.setLayoutParams(layoutParams0);

		effectsSeekArc.setProgress(progressEffects);
		effectsSeekArc.setVisibility(View.GONE);
		effectsSeekArc.setOnSeekArcChangeListener(new SeekArcListener() {
			@Override
			public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
				String str = Game.volumeText + " " + progress;
				effectsLabel.setText(str);
				effectsVolume = (float)progress / 100;
				// Every sound is scaled from its base volume, not its current one, so repeated slider
				// moves do not compound.
				GameAudio.applyVolumeScale(effectsVolume);
			}
		});
		int progressMusic = (int)(musicVolume * 100);
		musicLabel = activity.findViewById(R.id.angleMusic);
		musicLabel.setVisibility(View.GONE);
		musicTitle = activity.findViewById(R.id.textViewMusic);
		musicTitle.setVisibility(View.GONE);
		musicSeekArc = activity.findViewById(R.id.seekArcMusic);
		ViewGroup.LayoutParams layoutParams1 = musicSeekArc.getLayoutParams();
		layoutParams1.width = (int) (200 *  AppUtils.getDensityScale() * density + 0.5f);
		layoutParams1.height = (int) (200 *  AppUtils.getDensityScale() * density + 0.5f);
		musicSeekArc.setLayoutParams(layoutParams1);

		musicSeekArc.setProgress(progressMusic);
		musicSeekArc.setVisibility(View.GONE);
		musicSeekArc.setOnSeekArcChangeListener(new SeekArcListener() {
			@Override
			public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
				String str = Game.volumeText + " " + progress;
				musicLabel.setText(str);
				musicVolume = (float)progress / 100;
				// Only the menu player follows the slider live; GameAudio.setVolume2 gets the new
				// music volume when HideViewsRunnable closes the panel.
				GameAudio.menuPlayer.setVolume(musicVolume);
			}
		});
		vibrationTitle = activity.findViewById(R.id.textVibration);
		vibrationTitle.setVisibility(View.GONE);
		directionSwitch = activity.findViewById(R.id.stickySwitch);
		ViewGroup.LayoutParams layoutParams3 = directionSwitch.getLayoutParams();
		layoutParams3.width = (int) (140 *  AppUtils.getDensityScale() * density + 0.5f);
		directionSwitch.setLayoutParams(layoutParams3);

		directionSwitch.setVisibility(View.GONE);
		directionSwitch.setRightIcon(GameSprites.onDrawable);
		directionSwitch.setLeftIcon(GameSprites.offDrawable);
		// RIGHT carries the on icon and text, matching SwitchListener, which treats RIGHT as
		// vibration on.
		directionSwitch.setDirection(Game.vibration ? StickySwitch.Direction.RIGHT : StickySwitch.Direction.LEFT);
		directionSwitch.setOnSelectedChangeListener(SwitchListener.instance);
		// Item order must match the indices handled in onItemSelected below.
		List<IconSpinnerItem> langs = new ArrayList<>();

		langs.add(new IconSpinnerItem("English", GameSprites.enDrawable));
		langs.add(new IconSpinnerItem("Русский", GameSprites.ruDrawable));
		langs.add(new IconSpinnerItem("Français", GameSprites.frDrawable));
		langs.add(new IconSpinnerItem("Español", GameSprites.spDrawable));
		langs.add(new IconSpinnerItem("Deutsch", GameSprites.geDrawable));

		languageSpinner = activity.findViewById(R.id.spinner);
		languageSpinner.setVisibility(View.GONE);

		ViewGroup.LayoutParams layoutParams4 = languageSpinner.getLayoutParams();
		layoutParams4.width = (int) (180 *  AppUtils.getDensityScale() * density + 0.5f);
		layoutParams4.height = (int) (50 *  AppUtils.getDensityScale() * density + 0.5f);
		languageSpinner.setLayoutParams(layoutParams4);

		languageSpinner.setSpinnerAdapter(new IconSpinnerAdapter(languageSpinner));
		languageSpinner.setItems(langs);
		languageSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
			@Override
			public void onItemSelected(int oldIndex, Object oldItem, int newIndex, Object newItem) {
				// Indices 0 to 4 map to en, ru, fr, sp and ge in the list's order; any other index
				// leaves Game.language unchanged but still reloads.
				switch (newIndex) {
					case 0:
						Game.language = "en";
						// Only the English choice rescales the two reserve bitmaps to portalSize
						// and iconSize.
						GameSprites.reserveBitmapR = GameSprites.scaleBitmap(GameSprites.reserveBitmapR, GameSprites.portalSize, GameSprites.iconSize);
						GameSprites.reserveBitmapS = GameSprites.scaleBitmap(GameSprites.reserveBitmapS, GameSprites.portalSize, GameSprites.iconSize);
						break;
					case 1:
						Game.language = "ru";
						break;
					case 2:
						Game.language = "fr";
						break;
					case 3:
						Game.language = "sp";
						break;
					case 4:
						Game.language = "ge";
						break;
				}
				// After the reload, updateLabels rewrites every label from the Game text fields.
				activity.game.loadLanguage(true);
				updateLabels();
			}
		});
		languageSpinner.setLifecycleOwner(activity);
		spinnerTitle = activity.findViewById(R.id.textSpinner);
		spinnerTitle.setVisibility(View.GONE);
		antiAliasCheckBox = activity.findViewById(R.id.animatedCheckBox);
		antiAliasCheckBox.setVisibility(View.GONE);

		ViewGroup.LayoutParams layoutParams5 = antiAliasCheckBox.getLayoutParams();
		layoutParams5.width = (int) (40 *  AppUtils.getDensityScale() * density + 0.5f);
		layoutParams5.height = (int) (40 *  AppUtils.getDensityScale() * density + 0.5f);
		antiAliasCheckBox.setLayoutParams(layoutParams5);

		// Starts from Game.paint's current anti-alias flag; CheckBoxListener then keeps Game.paint
		// and the game in step.
		antiAliasCheckBox.setChecked(Game.paint.isAntiAlias(), false);
		antiAliasCheckBox.setOnCheckedChangeListener(new CheckBoxListener(this));

		antiAliasTitle = activity.findViewById(R.id.textAntiAlias);
		antiAliasTitle.setVisibility(View.GONE);
		updateLabels();
	}

	/**
	 * Writes one space-separated line in the order the constructor parses it: music, effects,
	 * vibration, language, anti-alias. Float concatenation gives text such as 0.75, which
	 * parseFloat reads back. The flag fields go through BooleanCodec.encode and are read back by
	 * comparing with 1. MODE_PRIVATE replaces the previous contents, and a failed write is only
	 * logged.
	 */
	public void saveSettings() {
		String str = musicVolume + " " + effectsVolume + " " + BooleanCodec.encode(Game.vibration) + " " +
				Game.language + " " + BooleanCodec.encode(Game.paint.isAntiAlias());
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(AppContext.context.openFileOutput("SETTINGS.txt", Context.MODE_PRIVATE))) {
			outputStreamWriter.write(str);
		} catch (Exception e) {
			AppUtils.logError("Can't save SETTINGS " + e);
		}
	}

	/**
	 * Recomputes both volume labels from the current fields, truncating to whole percent, and sets
	 * every title from the Game text fields; the language listener calls it after each reload.
	 */
	public final void updateLabels() {
		int progressEffects = (int)(effectsVolume * 100);
		effectsLabel.setText(Game.volumeText + " " + progressEffects);
		effectsTitle.setText(Game.effectsText);

		int progressMusic = (int)(musicVolume * 100);
		musicLabel.setText(Game.volumeText + " " + progressMusic);
		musicTitle.setText(Game.musicText);

		vibrationTitle.setText(Game.vibrationText);
		directionSwitch.setRightText(Game.onText);
		directionSwitch.setLeftText(Game.offText);

		spinnerTitle.setText(Game.languageText);

		antiAliasTitle.setText(Game.antiAliasText);
	}

}
