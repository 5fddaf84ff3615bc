/*
 * Runnable that asks the given checkbox to redraw by calling postInvalidate when run.
 */
package app.checkbox;

import com.animsh.animatedcheckbox.AnimatedCheckBox;

public class CheckBoxRedrawTask implements Runnable {

	public final AnimatedCheckBox checkBox;

	public CheckBoxRedrawTask(AnimatedCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void run() {
		checkBox.postInvalidate();
	}
}
