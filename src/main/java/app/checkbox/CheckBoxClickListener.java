/*
 * Click handler for an AnimatedCheckBox that toggles it, resets its z and m fields, then calls c()
 * when checked or d() otherwise.
 */
package app.checkbox;

import android.view.View;

import com.animsh.animatedcheckbox.AnimatedCheckBox;

public class CheckBoxClickListener implements View.OnClickListener {

	public final AnimatedCheckBox checkBox;

	public CheckBoxClickListener(AnimatedCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.toggle();
		checkBox.z = false;
		checkBox.m = 0;
		if (checkBox.isChecked()) {
			checkBox.c();
		} else {
			checkBox.d();
		}
	}
}
