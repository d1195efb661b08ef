/*
 * Raises the builder's wrongCount by one per click, with no upper limit, and writes it to its
 * label with the 次 suffix, e.g. 1 becomes "2次".
 */
package com.galtetec.jdc.view.dialog;

import android.view.View;
import android.widget.TextView;

class WrongAddListener implements android.view.View.OnClickListener {
    final TimesDialog.Builder builder;
    private final TextView tv_wrtongTime;

    WrongAddListener(TimesDialog.Builder builder, TextView textView) {
        this.builder = builder;
        this.tv_wrtongTime = textView;
    }

    @Override
    public void onClick(View v) {
        builder.wrongCount++;
        tv_wrtongTime.setText(builder.wrongCount + "次");
    }
}
