/*
 * Dialog button handler that dismisses the dialog and, if a result callback was given, reports the
 * string "cancel" to it; with no callback it only dismisses.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

import com.galtetec.jdc.fragment.share.ShareFragment.OnResultListener;

class CancelSileDialogListener implements DialogInterface.OnClickListener {
	private final OnResultListener callback;
	final BaseSileActivity activity;

	CancelSileDialogListener(BaseSileActivity activity, OnResultListener callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (callback != null) {
			callback.onResult("cancel");
		}
	}
}
