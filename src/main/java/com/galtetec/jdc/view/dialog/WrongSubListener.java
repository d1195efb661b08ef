/*
 * Lowers the builder's wrongCount by one per click but never below 1, then relabels the row.
 */
package com.galtetec.jdc.view.dialog;

import android.view.View;
import android.widget.TextView;

class WrongSubListener implements android.view.View.OnClickListener {
    final TimesDialog.Builder builder;
    private final TextView tv_wrtongTime;

    WrongSubListener(TimesDialog.Builder builder, TextView textView) {
        this.builder = builder;
        this.tv_wrtongTime = textView;
    }

    @Override
    public void onClick(View v) {
        builder.wrongCount--;
        // The clamp also lifts values set below 1: 3 gives 2, 1 gives 0 then 1, and 0 gives -1
        // then 1.
        if(builder.wrongCount <= 1){
            builder.wrongCount = 1;
        }
        tv_wrtongTime.setText(builder.wrongCount + "次");
    }
}
