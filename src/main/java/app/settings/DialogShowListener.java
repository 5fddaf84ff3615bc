package app.settings;

import android.content.DialogInterface;
import android.view.View;

import java.util.Objects;

import ru.warfare.darkannihilation.systemd.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final b.b.c.d_2 dialog;
    public final View view;

    public DialogShowListener(MainActivity activity, b.b.c.d_2 dialog, View view) {
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        MainActivity act = activity;
        b.b.c.d_2 dlg = dialog;
        View v = view;
        // A null activity fails here, before any listener is attached.
        Objects.requireNonNull(act);
        // Runs on every show and hands PositiveButtonClick the dialog being shown, along with
        // activity and view.
        dlg.c(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PositiveButtonClick(act, v, dialogInterface));
    }
}
