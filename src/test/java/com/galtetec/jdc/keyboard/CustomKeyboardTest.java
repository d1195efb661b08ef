/*
 * Checks the keyboard on LearnActivity by tapping its keys with touch events and reading the
 * answer field. Typing, shift, delete and the cursor keys change the field's text and cursor
 * position. The ok key posts "SURE" on EventBus under the tag KEYCODE_CANCEL, which onSubmit
 * collects once the test has registered itself.
 */
package com.galtetec.jdc.keyboard;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.galtetec.course.AppTestCase;
import com.galtetec.course.LearnActivity;
import com.galtetec.course.MainActivity;
import com.galtetec.course.R;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/** The learn screen's own keyboard types into the answer field. */
public class CustomKeyboardTest extends AppTestCase {

	private final List<String> submitted = new ArrayList<>();

	/**
	 * Once the test registers, this receives each String posted with this tag.
	 */
	@Subscriber(tag = "KEYCODE_CANCEL")
	private void onSubmit(String event) {
		submitted.add(event);
	}

	/** Taps the key with this label as a finger would. */
	private static void press(KeyboardView view, String label) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			if (label.equals(String.valueOf(key.label))) {
				// Aims at the key's centre, shifted by the view's padding, since key positions are
				// measured inside the padding.
				float x = view.getPaddingLeft() + key.x + key.width / 2f, y = view.getPaddingTop() + key.y + key.height / 2f;
				view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
				// The up comes 10 ms after the down, making a short tap.
				view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
				return;
			}
		}
		throw new AssertionError("no key " + label);
	}

	@Test
	public void typesShiftsDeletesMovesAndSubmits() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		main.findViewById(R.id.btn_start_test).performClick();
		LearnActivity learn = next(main, LearnActivity.class);
		KeyboardView keyboard = learn.findViewById(R.id.keyboard_view);
		EditText answer = learn.findViewById(R.id.ev_inputword);

		// Trace: "ab" with the cursor at 2; shift gives "abC"; shift off, then "abCd" with the
		// cursor at 4; two lefts put it at 2; delete removes the b, giving "aCd" with the cursor
		// at 1; right moves it to 2; x gives "aCxd" with the cursor at 3.
		for (String label : new String[] {"a", "b", "大写", "C", "大写", "d", "←", "←", "删除", "→", "x"}) {
			press(keyboard, label);
		}
		assertEquals("aCxd", answer.getText().toString());
		assertEquals(3, answer.getSelectionStart());

		EventBus.getDefault().register(this);
		press(keyboard, "确定");
		// A short wait lets the posted event arrive before the check.
		idleFor(10);
		assertEquals("[SURE]", submitted.toString());
	}
}
