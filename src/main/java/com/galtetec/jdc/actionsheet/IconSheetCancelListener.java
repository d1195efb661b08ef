/*
 * Cancel button handler for showIconSheet: it hides the sheet without calling the item callback.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;

class IconSheetCancelListener implements android.view.View.OnClickListener {

	final ActionSheet sheet;

	IconSheetCancelListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onClick(View v) {
		sheet.hide();
	}
}
