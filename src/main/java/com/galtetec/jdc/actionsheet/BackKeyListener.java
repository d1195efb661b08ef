/*
 * Consumes every back-key press on the sheet and hides it only when keyBackDismiss is true; key
 * releases and other keys pass through unhandled.
 */
package com.galtetec.jdc.actionsheet;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements android.view.View.OnKeyListener {

	final ActionSheet sheet;

	BackKeyListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = false;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (sheet.keyBackDismiss) {
					sheet.hide();
				}
				handled = true;
			}
		}
		return handled;
	}
}
