/*
 * Dialog button handler that dismisses the dialog whatever button was pressed, keeping a reference
 * to the activity.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

class DismissAlertListener implements DialogInterface.OnClickListener {
	final BaseSileActivity activity;

	DismissAlertListener(BaseSileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
