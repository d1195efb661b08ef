package com.gitonway.lee.niftynotification.lib;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for niftynotification's Effects: how a notification comes in and goes out.
 */
public enum Effects {
	/**
	 * Slides down from above its place, and back up.
	 */
	slideOnTop;

	Animation animation(boolean in, long duration) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, in ? -1 : 0, Animation.RELATIVE_TO_SELF, in ? 0 : -1);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		return animation;
	}
}
