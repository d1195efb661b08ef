/*
 * Cancel button handler for showSheet: it hides the sheet without calling the item callback.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;

class SheetCancelListener implements android.view.View.OnClickListener {

	final ActionSheet sheet;

	SheetCancelListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onClick(View v) {
		sheet.hide();
	}
}
