/*
 * Converts between density-independent and physical pixels from the context's display metrics,
 * either by screen density or by scaling against a 320 by 480 baseline screen.
 */
package com.galtetec.jdc.actionsheet;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DimensionUtils {

	public final static int MODE_WIDTH = 0;

	public final static int MODE_HEIGHT = 1;

	public static DisplayMetrics getDisplayMetrics(Context mContext) {
		return mContext.getResources().getDisplayMetrics();
	}


	/**
	 * Rounds to nearest: 10 dp at density 2.625 gives 26.25 + 0.5, truncated to 26.
	 */
	public static int dpToPx(Context mContext, float dp) {
		DisplayMetrics metrics = getDisplayMetrics(mContext);
		return (int) (dp * metrics.density + 0.5f);
	}


	/**
	 * Inverse of dpToPx with the same rounding: 26 px at density 2.625 gives 9.9 + 0.5, truncated
	 * to 10.
	 */
	public static int pxToDp(Context mContext, float px) {
		DisplayMetrics metrics = getDisplayMetrics(mContext);
		return (int) (px / metrics.density + 0.5f);
	}


	public static int dpToPxForMode(Context mContext, float dp, int mode) {
		// Scales against a 320 by 480 baseline. MODE_WIDTH uses the width and any other mode the
		// height, e.g. 10 on a 720 px wide screen gives 10 × 2.25 = 22 after truncation.
		return mode == MODE_WIDTH ? (int) (dp * (getDisplayMetrics(mContext).widthPixels / 320.00))
				: (int) (dp * (getDisplayMetrics(mContext).heightPixels / 480.00));
	}


	/**
	 * Inverse of dpToPxForMode and also truncating: 22 px on a 720 px wide screen gives 22 / 2.25
	 * = 9.78, so 9.
	 */
	public static int pxToDpForMode(Context mContext, float px, int mode) {
		return mode == MODE_WIDTH ? (int) (px / (getDisplayMetrics(mContext).widthPixels / 320.00))
				: (int) (px / (getDisplayMetrics(mContext).heightPixels / 480.00));
	}

	/**
	 * Truncates instead of rounding, unlike dpToPx.
	 */
	public static int dipToPixels(Resources resources,int dipValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.getDisplayMetrics());
	}

	/**
	 * dpType is a TypedValue unit such as COMPLEX_UNIT_DIP, width can be any value in that unit,
	 * and the result is not rounded.
	 */
	public static float applyDimension(Context context, int dpType, float width) {
		return TypedValue.applyDimension(dpType, width,
				context.getResources().getDisplayMetrics());
	}
}
