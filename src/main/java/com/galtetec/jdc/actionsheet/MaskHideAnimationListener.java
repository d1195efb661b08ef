package com.galtetec.jdc.actionsheet;

import android.view.View;
import android.view.animation.Animation;

class MaskHideAnimationListener implements Animation.AnimationListener {

	final MaskView mask;

	MaskHideAnimationListener(MaskView mask) {
		this.mask = mask;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs when the fade-out ends and takes the mask off the screen.
		mask.setVisibility(View.GONE);
	}
}
