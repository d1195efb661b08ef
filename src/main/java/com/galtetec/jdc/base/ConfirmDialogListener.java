/*
 * Listener for the 确定 button of BaseActivity.showCallbackDialog; it dismisses the dialog first,
 * then sends "ok" to the result callback if one was given.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

import com.galtetec.jdc.fragment.share.ShareFragment;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    private final ShareFragment.OnResultListener callback;
    final BaseActivity activity;

    ConfirmDialogListener(final BaseActivity activity,
                          ShareFragment.OnResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null)
            callback.onResult("ok");
    }
}
