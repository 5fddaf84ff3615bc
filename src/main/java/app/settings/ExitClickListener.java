/*
 * Shared click listener that ends the whole process at once with exit status 0. The static
 * instance lets one object serve every exit button.
 */
package app.settings;

import android.view.View;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public static final ExitClickListener instance = new ExitClickListener();

    public ExitClickListener() {
    }

    @Override
    public final void onClick(View v) {
        int status = MainActivity.status;
        System.exit(0);
    }
}
