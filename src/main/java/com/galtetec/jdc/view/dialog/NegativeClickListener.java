/*
 * Passes a click on a CleanDialog's negative button to the builder's current negativeListener with
 * BUTTON_NEGATIVE; it does not dismiss the dialog.
 */
package com.galtetec.jdc.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements android.view.View.OnClickListener {
    final CleanDialog.Builder builder;
    private final CleanDialog dialog;

    NegativeClickListener(CleanDialog.Builder builder, CleanDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
