/*
 * Listener for the 取消 button of BaseActivity.showDismissDialog; a click only dismisses the dialog
 * and reports nothing to the caller.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    CancelDismissListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
