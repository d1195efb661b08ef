package com.galtetec.jdc.actionsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galtetec.course.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.ArrayList;
import java.util.List;

/** The bottom sheet shows a view over a mask and leaves by back key or mask tap as set. */
public class ActionSheetTest extends AppTestCase {

	/** Presses back on the screen: the key goes to the focused window on top, as the platform sends it. */
	private static void back() {
		ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void showsAndLeavesByBackKeyOrMask() {
		// A user shows the sheet with a tap, so the screen is in touch mode.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ActionSheet sheet = new ActionSheet(screen);
		List<String> hidden = new ArrayList<>();
		sheet.setHideListener(() -> hidden.add("hidden"));
		TextView content = new TextView(screen);
		sheet.showView(content);
		idleFor(300);
		assertTrue(content.isShown());

		// On first show neither a mask tap nor (back key not enabled) the back key closes it; the key is eaten.
		sheet.mask.performClick();
		back();
		idleFor(300);
		assertTrue(content.isShown());

		sheet.setKeyBackDismiss(true);
		back();
		idleFor(300);
		assertFalse(sheet.isAttachedToWindow());
		assertEquals(1, hidden.size());

		// Once hidden, a shown-again sheet leaves by a mask tap.
		sheet.showView(content);
		idleFor(300);
		assertTrue(content.isShown());
		sheet.mask.performClick();
		idleFor(300);
		assertFalse(sheet.isAttachedToWindow());
		assertEquals(2, hidden.size());
	}
}
