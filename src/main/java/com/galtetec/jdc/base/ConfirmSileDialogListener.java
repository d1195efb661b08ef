/*
 * Listener for the 确定 button of BaseSileActivity.showCallbackDialog; it dismisses the dialog, then
 * sends "ok" to the result callback, and skips the callback when it is null.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

import com.galtetec.jdc.fragment.share.ShareFragment;

class ConfirmSileDialogListener implements DialogInterface.OnClickListener {
    private final ShareFragment.OnResultListener callback;
    final BaseSileActivity activity;

    ConfirmSileDialogListener(final BaseSileActivity activity,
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
