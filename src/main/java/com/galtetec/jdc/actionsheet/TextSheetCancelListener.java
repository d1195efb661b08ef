/*
 * Cancel button handler for showTitledSheet: it hides the sheet without calling the item callback.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;

class TextSheetCancelListener implements android.view.View.OnClickListener {

	final ActionSheet sheet;

	TextSheetCancelListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onClick(View v) {
		sheet.hide();
	}
}
