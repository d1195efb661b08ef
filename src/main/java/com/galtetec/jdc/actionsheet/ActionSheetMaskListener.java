/*
 * Forwards the mask's hide notification to ActionSheet.hide() and ignores its show notification.
 */
package com.galtetec.jdc.actionsheet;

class ActionSheetMaskListener implements MaskView.OnMaskListener {

	final ActionSheet sheet;

	ActionSheetMaskListener(ActionSheet sheet) {
		this.sheet = sheet;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
		sheet.hide();
	}
}
