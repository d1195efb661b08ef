/*
 * Finishes hide() once the slide-out ends. When the Activity is not finishing, it hides the sheet
 * container, removes the sheet's window if still attached and calls the hide listener; otherwise
 * it does nothing.
 */
package com.galtetec.jdc.actionsheet;

import android.view.View;
import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {

	final ActionSheet sheet;

	DismissAnimationListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(sheet.activity != null && !sheet.activity.isFinishing()) {
			sheet.sheetContainer.setVisibility(View.GONE);
			if(sheet.getParent() != null){
				sheet.windowManager.removeView(sheet);
			}
			if(sheet.hideListener != null) {
				sheet.hideListener.onHidden();
			}
		}	
	}
}
