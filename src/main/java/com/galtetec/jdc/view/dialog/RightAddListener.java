/*
 * Raises the builder's rightCount by one per click, with no upper limit, and writes it to its
 * label with the 次 suffix, e.g. 3 becomes "4次".
 */
package com.galtetec.jdc.view.dialog;

import android.view.View;
import android.widget.TextView;

class RightAddListener implements android.view.View.OnClickListener {
    final TimesDialog.Builder builder;
    private final TextView tv_rightTime;

    RightAddListener(TimesDialog.Builder builder, TextView textView) {
        this.builder = builder;
        tv_rightTime = textView;
    }

    @Override
    public void onClick(View v) {
        builder.rightCount++;
        tv_rightTime.setText(builder.rightCount + "次");
    }
}
