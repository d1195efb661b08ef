/*
 * Callback run when the custom keyboard's cancel key is pressed.
 */
package com.galtetec.jdc.keyboard;

public interface OnKeyboardHideListener {

	void onHide();	
}
