/*
 * Checkbox listener for BaseActivity.showCallbackDialog; each onChecked call passes the state as
 * the string "true" or "false" to the result callback, and does nothing when that callback is
 * null.
 */
package com.galtetec.jdc.base;

import com.galtetec.jdc.fragment.share.ShareFragment;
import com.galtetec.jdc.view.dialog.CleanDialog;

class BooleanChoiceListener implements CleanDialog.CheckedListener {
    final BaseActivity activity;
    private final ShareFragment.OnResultListener callback;

    BooleanChoiceListener(final BaseActivity activity, ShareFragment.OnResultListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onChecked(boolean checked) {
        if (callback != null)
            callback.onResult(checked + "");
    }
}
