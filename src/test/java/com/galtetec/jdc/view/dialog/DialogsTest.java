package com.galtetec.jdc.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galtetec.course.AppTestCase;
import com.galtetec.course.ChangeActivity;
import com.galtetec.course.LearnActivity;
import com.galtetec.course.MainActivity;
import com.galtetec.course.R;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;

/** The app's dialogs as its screens show them. */
public class DialogsTest extends AppTestCase {

	private static Dialog tap(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		return dialog;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** The learn screen's mobile-data prompt (its ok is LearnActivityTest's): the box reaches the listener, cancel saves nothing. */
	@Test
	public void cleanDialogReportsTheBoxAndCancel() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		main.findViewById(R.id.btn_start_test).performClick();
		LearnActivity learn = next(main, LearnActivity.class);
		learn.findViewById(R.id.tv_wordSymbol).performClick(); // Robolectric's network is mobile data
		Dialog dialog = tap(ShadowDialog.getLatestDialog(), R.id.cb_tip);
		assertEquals("不再提示消耗流量", text(dialog, R.id.cb_tip));
		assertFalse(StoragePaths.tipNetPlay);
		tap(dialog, R.id.cb_tip);
		assertTrue(StoragePaths.tipNetPlay);
		tap(tap(dialog, R.id.cb_tip), R.id.negativeButton);
		assertFalse(dialog.isShowing());
		assertTrue(PreferenceStore.getInstance(learn).getBoolean("isTipNetPaly", true));
	}

	/** The drawer's frequency dialog (its save is MainScreenTest's): counts stay at 1 or more, cancel hands nothing on. */
	@Test
	public void timesDialogKeepsCountsAtLeastOneAndCancelDropsThem() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		main.findViewById(R.id.user_zaizhica).performClick();
		Dialog dialog = tap(tap(tap(ShadowDialog.getLatestDialog(), R.id.right_ic_time_del), R.id.right_ic_time_del), R.id.wrong_ic_time_del);
		assertEquals("1次", text(dialog, R.id.tc_right_time));
		assertEquals("1次", text(dialog, R.id.tc_wrong_time));
		tap(dialog, R.id.negativeButton);
		assertFalse(dialog.isShowing());
		assertEquals(2, StoragePaths.rightTimes);
	}

	/** The picker's progress dialog (the toast is ChangeActivityTest's): ended by a file that does not decrypt, it shows again on the next try. */
	@Test
	public void progressDialogShowsAgainForTheNextTry() throws Exception {
		Files.copy(new File("stubs/courseserver/course/badcourse.txt").toPath(), new File(StoragePaths.wordDownloadPath, "sijibibeicihui.txt").toPath());
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		ShadowWindowManagerImpl windows = Shadow.extract(picker.getWindowManager());
		for (int attempt = 0; attempt < 2; attempt++) {
			picker.findViewById(R.id.rv_kemu_sijibibeicihui).performClick();
			View sheet = windows.getViews().get(windows.getViews().size() - 1);
			sheet.findViewById(R.id.dlg_sure).performClick();
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			idleFor(1000);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}
}
