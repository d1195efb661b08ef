/*
 * Lowers the builder's rightCount by one per click but never below 1, then relabels the row.
 */
package com.galtetec.jdc.view.dialog;

import android.view.View;
import android.widget.TextView;

class RightSubListener implements android.view.View.OnClickListener {
    final TimesDialog.Builder builder;
    private final TextView tv_rightTime;

    RightSubListener(TimesDialog.Builder builder, TextView textView) {
        this.builder = builder;
        this.tv_rightTime = textView;
    }

    @Override
    public void onClick(View v) {
        builder.rightCount--;
        // The clamp also lifts values set below 1: 2 gives 1, 1 gives 0 then 1, and 0 gives -1
        // then 1.
        if(builder.rightCount <= 1 ){
            builder.rightCount = 1;
        }
        tv_rightTime.setText(builder.rightCount + "次");
    }
}
