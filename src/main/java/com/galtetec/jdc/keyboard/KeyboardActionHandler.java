/*
 * Turns key presses from the custom KeyboardView into edits of the owner's input field at its
 * cursor, covering delete, shift, cursor moves and character insertion. The cancel key instead
 * notifies the hide listener and posts an EventBus event. Only onKey does anything; the other
 * callbacks are empty.
 */
package com.galtetec.jdc.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import org.simple.eventbus.EventBus;

class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {

	final CustomKeyboard owner;

	KeyboardActionHandler(CustomKeyboard owner) {
		this.owner = owner;
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		Editable editable = owner.inputField.getText();
		int start = owner.inputField.getSelectionStart();
		// Cancel returns before any edit, and the hide listener is optional.
		if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			if (owner.hideListener != null) {
				owner.hideListener.onHide();
			}
			// Posts "SURE" together with "KEYCODE_CANCEL" on the default EventBus.
			EventBus.getDefault().post("SURE", "KEYCODE_CANCEL");
			return;
		} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// Deletes the one character before the cursor; nothing happens at position 0 or on
			// empty text.
			if (editable != null && editable.length() > 0 && start > 0) {
				editable.delete(start - 1, start);
			}
			return;
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			owner.toggleCase();
			// Setting the letter keyboard again makes the view redraw the relabeled keys and shows
			// it even if another layout was active.
			owner.keyboardView.setKeyboard(owner.letterKeyboard);
			return;
		} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
			// mode change key: nothing to do
		} else if (primaryCode == 57419) { // move the cursor left
			// The cursor moves one place and stays within 0 and the text length.
			if (start > 0) {
				owner.inputField.setSelection(start - 1);
			}
		} else if (primaryCode == 57421) { // move the cursor right
			if (start < owner.inputField.length()) {
				owner.inputField.setSelection(start + 1);
			}
		} else { // insert character
			  // The code is inserted as one char, e.g. 97 inserts "a"; toggleCase shifts letter
			  // codes by 32, so the same key inserts "A" when shifted.
			  editable.insert(start, Character.toString((char) primaryCode));
		}
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}

}
