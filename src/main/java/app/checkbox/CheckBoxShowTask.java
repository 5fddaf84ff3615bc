/*
 * Runnable that sets the checkbox's z flag to true and then requests a redraw with postInvalidate.
 */
package app.checkbox;

import com.animsh.animatedcheckbox.AnimatedCheckBox;

public class CheckBoxShowTask implements Runnable {

	public final AnimatedCheckBox checkBox;

	public CheckBoxShowTask(AnimatedCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void run() {
		checkBox.z = true;
		checkBox.postInvalidate();
	}
}
