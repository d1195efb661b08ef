/*
 * Quintic ease-out, (t-1)^5 + 1: an input of 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
 */
package com.galtetec.jdc.view.verticalview;

import android.view.animation.Interpolator;

class ScrollInterpolator implements Interpolator {
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * (t * t * t * t) + 1;
	}
}
