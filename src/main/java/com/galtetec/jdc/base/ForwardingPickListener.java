/*
 * Passes the right and wrong counts from TimesDialog unchanged to the caller's TimesCallback, and
 * drops them when no callback was given.
 */
package com.galtetec.jdc.base;

import com.galtetec.jdc.view.dialog.TimesDialog;

class ForwardingPickListener implements TimesDialog.TimesCallback {
    private final TimesDialog.TimesCallback pickListener;
    final BaseActivity activity;

    ForwardingPickListener(final BaseActivity activity, TimesDialog.TimesCallback pickListener) {
        this.activity = activity;
        this.pickListener = pickListener;
    }

    @Override
    public void onTimesSet(int right, int wrong) {
        if (pickListener != null)
            pickListener.onTimesSet(right, wrong);
    }
}
