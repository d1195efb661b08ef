/*
 * Forwards each checked change of the CleanDialog check box to the builder's checkListener, which
 * create() wires up only when that listener is non-null.
 */
package com.galtetec.jdc.view.dialog;

import android.widget.CompoundButton;

class TipCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CleanDialog.Builder builder;

    TipCheckListener(CleanDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        builder.checkListener.onChecked(isCheck);
    }
}
