/*
 * Passes a click on a TimesDialog's negative button to the builder's current negativeListener with
 * BUTTON_NEGATIVE; no counts are reported, and the dialog stays open unless that listener closes
 * it.
 */
package com.galtetec.jdc.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeTimesListener implements android.view.View.OnClickListener {
    final TimesDialog.Builder builder;
    private final TimesDialog dialog;

    NegativeTimesListener(TimesDialog.Builder builder, TimesDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
