/*
 * Cancel button handler for showTextIconSheet: it hides the sheet without calling the item
 * callback.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;

class TextViewCancelListener implements android.view.View.OnClickListener {

	final ActionSheet sheet;

	TextViewCancelListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onClick(View v) {
		sheet.hide();
	}
}
