package app.settings;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.Navigator;

import ru.warfare.darkannihilation.systemd.MainActivity;

/**
 * The nickname dialog's positive button: a blank name is refused and the dialog stays open;
 * otherwise the name goes to NicknameUploader and the dialog closes.
 */
public final class PositiveButtonClick implements View.OnClickListener {
    public final View view;
    public final DialogInterface dialog;

    public PositiveButtonClick(MainActivity activity, View view, DialogInterface dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String name = findEditText(view).getText().toString();
        if (name.trim().isEmpty()) {
            AppUtils.showToast("Nickname is empty", false);
        } else {
            Navigator.execute(new NicknameUploader(name));
            dialog.dismiss();
        }
    }

    // The view itself, or the first EditText inside it.
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findEditText(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }
}
