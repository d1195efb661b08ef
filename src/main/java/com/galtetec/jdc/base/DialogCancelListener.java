/*
 * Listener for the 取消 button of BaseActivity.showValuePickDialog; a click only dismisses the
 * dialog and reports no counts.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DialogCancelListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
