/*
 * Click handler for rows built by showSheet: it passes the row's fixed index to the callback and
 * leaves the sheet shown unless the callback hides it.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;

class ButtonClickListener implements android.view.View.OnClickListener {

	private final int index;
	private final Callbacks.ResultCallback callback;
	final ActionSheet sheet;

	ButtonClickListener(ActionSheet sheet, Callbacks.ResultCallback callback, int index) {
		this.sheet = sheet;
		this.callback = callback;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		callback.accept(index);
	}

}
