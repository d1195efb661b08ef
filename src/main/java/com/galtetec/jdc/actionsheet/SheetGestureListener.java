/*
 * Hides the sheet on any single tap and returns SimpleOnGestureListener's default result, which is
 * false.
 */
package com.galtetec.jdc.actionsheet;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SheetGestureListener  extends GestureDetector.SimpleOnGestureListener{

	final ActionSheet sheet;

	SheetGestureListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		sheet.hide();
		return super.onSingleTapUp(e);
	}
}
