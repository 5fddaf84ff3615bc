package app.screen;

import app.GameTask;
import app.settings.AppUtils;

import java.util.Objects;

public final class UiPoster implements GameTask {
   public final MenuScreen menu;

   public UiPoster(MenuScreen menu) {
      this.menu = menu;
   }

   @Override
   public final void run() {
      MenuScreen menu = this.menu;
      Objects.requireNonNull(menu);
      // StateSwitcher changes the visibility of Android views, and views may only be touched on
      // the UI thread.
      AppUtils.activity.runOnUiThread(new StateSwitcher(menu));
   }
}
