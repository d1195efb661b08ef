/*
 * Listener for the 保存 button of BaseActivity.showValuePickDialog; it only dismisses, since the
 * counts travel through TimesCallback instead.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

class SaveDismissListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    SaveDismissListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
