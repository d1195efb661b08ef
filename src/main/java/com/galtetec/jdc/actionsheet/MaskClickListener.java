/*
 * Hides the mask on a tap, but only while its canCancel flag is set.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;

class MaskClickListener implements View.OnClickListener {

	final MaskView mask;

	MaskClickListener(MaskView mask) {
		this.mask = mask;
	}

	@Override
	public void onClick(View v) {
		if(mask.canCancel){
			mask.hide();
		}
	}
}
