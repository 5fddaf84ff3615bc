/*
 * Closes the settings panel: it hides every settings widget, dismisses the language spinner's
 * dropdown, applies the chosen music and effects volumes to GameAudio, then saves the settings
 * file.
 */
package app.settings;

import app.assets.GameAudio;

public final class HideViewsRunnable implements Runnable {
   public final SettingsScreen settings;
   public final void run() {
      SettingsScreen screen = this.settings;
      // 8 is View.GONE, the same state the widgets start in.
      screen.effectsLabel.setVisibility(8);
      screen.effectsTitle.setVisibility(8);
      screen.effectsSeekArc.setVisibility(8);
      screen.musicLabel.setVisibility(8);
      screen.musicTitle.setVisibility(8);
      screen.musicSeekArc.setVisibility(8);
      screen.vibrationTitle.setVisibility(8);
      screen.directionSwitch.setVisibility(8);
      screen.languageSpinner.setVisibility(8);
      screen.languageSpinner.dismiss();
      screen.spinnerTitle.setVisibility(8);
      screen.antiAliasCheckBox.setVisibility(8);
      screen.antiAliasTitle.setVisibility(8);
      GameAudio.setVolume2(screen.musicVolume);
      GameAudio.applyVolumeScale(screen.effectsVolume);
      // Runs last, so the file gets the values the sliders and listeners have set.
      screen.saveSettings();
   }

   public HideViewsRunnable(SettingsScreen settings) {
      this.settings = settings;
   }
}
