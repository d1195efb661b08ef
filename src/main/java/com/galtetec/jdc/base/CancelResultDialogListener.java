/*
 * Listener for the 取消 button of BaseActivity.showOkCancelDialog; it dismisses the dialog, then
 * sends "cancel" to the result callback, and skips the callback when it is null.
 */
package com.galtetec.jdc.base;

import android.content.DialogInterface;

import com.galtetec.jdc.fragment.share.ShareFragment;

class CancelResultDialogListener implements DialogInterface.OnClickListener {
    private final ShareFragment.OnResultListener callback;
    final BaseActivity activity;

    CancelResultDialogListener(final BaseActivity activity,
                               ShareFragment.OnResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null)
            callback.onResult("cancel");
    }
}
