/*
 * Passes a click on a CleanDialog's positive button to the builder's current positiveListener with
 * BUTTON_POSITIVE; dismissing the dialog is left to that listener.
 */
package com.galtetec.jdc.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements android.view.View.OnClickListener {
    final CleanDialog.Builder builder;
    private final CleanDialog dialog;

    PositiveClickListener(CleanDialog.Builder builder, CleanDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
