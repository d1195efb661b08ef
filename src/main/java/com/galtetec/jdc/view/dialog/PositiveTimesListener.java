/*
 * Confirms a TimesDialog: runs the builder's positiveListener with BUTTON_POSITIVE, then passes a
 * set TimesCallback the counts as the plus and minus clicks left them.
 */
package com.galtetec.jdc.view.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveTimesListener implements android.view.View.OnClickListener {
    final TimesDialog.Builder builder;
    private final TimesDialog dialog;

    PositiveTimesListener(TimesDialog.Builder builder, TimesDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        if (builder.callback != null) {
            builder.callback.onTimesSet(builder.rightCount, builder.wrongCount);
        }
    }
}
