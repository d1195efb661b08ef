/*
 * Robolectric tests of MainActivity: its sliding drawer, the recite page's book name and counters,
 * and the EventBus tags that move those counters. They also cover the reset and exit dialogs, the
 * learning start time cached on disk, and the preferences written by the drawer's switches and
 * frequency dialog. The static helpers at the top are shared with the other screen tests. They
 * read TextViews, click inside or read the latest dialog, and build or save word records under
 * BOOK. Records go through the DatabaseManager singleton, and settings go through PreferenceStore
 * and the static fields of StoragePaths.
 */
package com.galtetec.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.fragment.bean.JizhuDanci;
import com.galtetec.jdc.fragment.enity.TimerEnity;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Permission;
import java.util.Date;

/** The main screen, its recite page and its drawer. */
public class MainScreenTest extends AppTestCase {

	/**
	 * The name the sijibibeicihui stub course carries once loaded, used as the book key of word
	 * records.
	 */
	static final String BOOK = "四级必备词汇";

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
	 * screen lacks it.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Clicks a button of the dialog shown last and returns the dialog. */
	static Dialog clickInDialog(int id) {
		// With no dialog shown this is null and the lookup throws. Callers rely on their previous
		// click having produced the latest dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		return dialog;
	}

	static String dialogText() {
		// Fits only dialogs whose layout has a tv_info view.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_info)).getText().toString();
	}

	/**
	 * Builds a word with only its name and BOOK set.
	 */
	static Danci word(String name) {
		Danci word = new Danci();
		word.setWordName(name);
		word.setForkemuName(BOOK);
		return word;
	}

	static void saveMastered(String name) {
		JizhuDanci known = new JizhuDanci();
		known.setJd_wordName(name);
		known.setJd_forkemuName(BOOK);
		DatabaseManager.getInstance().saveJizhuWord(known);
	}

	/** The start time of learning that the recite page keeps in the app's file cache. */
	private static Date startTime(Activity screen) throws Exception {
		// The start time is read back with Java deserialization from filecache/KAISHISHIJIAN under
		// the cache dir, so the stored object must deserialize as a TimerEnity.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(screen.getCacheDir(), "filecache/KAISHISHIJIAN")))) {
			return ((TimerEnity) in.readObject()).getsDate();
		}
	}

	@Test
	public void drawerLiesBehindReviewPageAndItsFirstItemShowsTheContent() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		assertTrue(main.findViewById(R.id.tv_kemuName).isShown());
		assertFalse(main.findViewById(R.id.user_modui).isShown());
		openDrawer(main);
		assertTrue(main.findViewById(R.id.user_modui).isShown());
		assertFalse(main.findViewById(R.id.tv_kemuName).isShown());
		main.findViewById(R.id.user_modui).performClick();
		assertTrue(main.findViewById(R.id.tv_kemuName).isShown());
		assertFalse(main.isMenuShowing());
	}

	@Test
	public void backAsksAndOkEndsTheApp() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		// The manager turns System.exit into a SecurityException carrying the status, so the exit
		// can be seen without ending the test JVM. The empty checkPermission lets the test install
		// and later remove it.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onBackPressed();
			// The negative button must keep the app running.
			clickInDialog(R.id.negativeButton);
			idleFor(100);
			assertFalse(main.isFinishing());
			main.onBackPressed();
			clickInDialog(R.id.positiveButton);
			// The exception surfaces during idleFor, not during the click, so the exit runs as
			// posted work with status 0.
			assertEquals("exit 0", assertThrows(SecurityException.class, () -> idleFor(100)).getMessage());
		} finally {
			// Removed in finally so later tests run without the hooked exit.
			System.setSecurityManager(null);
		}
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(main.isFinishing());
	}

	@Test
	public void recitePageShowsTheBookItsCountsAndTheDailyTip() throws Exception {
		com.umeng.onlineconfig.OnlineConfigAgent.getInstance().put("jdc_meiriyiju", "一天一句");
		DatabaseManager.getInstance().insertMistake(word("abandon"));
		DatabaseManager.getInstance().addNewWord(word("ability"));
		DatabaseManager.getInstance().addNewWord(word("absorb"));
		saveMastered("benefit");
		MainActivity main = startWithCourse("sijibibeicihui");
		assertEquals(BOOK, text(main, R.id.tv_kemuName));
		assertEquals(main.getString(R.string.tv_dancishu) + 5, text(main, R.id.tv_allwordNum));
		assertEquals("1", text(main, R.id.tv_yizhuangwo));
		assertEquals("0", text(main, R.id.tv_xuexi_count_text));
		assertEquals("1", text(main, R.id.tv_cuoci_count_text));
		assertEquals("2", text(main, R.id.tv_shengci_count_text));
		assertEquals("一天一句", text(main, R.id.tv_jintitoutiao));
	}

	@Test
	public void countsFollowTheAddAndDeleteEvents() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		EventBus bus = EventBus.getDefault();
		// The counters move by tag alone. Two adds and one delete leave mistakes at 1, while one
		// add and two deletes leave new words at 0, not -1.
		for (String tag : new String[] {"ADD_CUOCIKU_ACTION", "ADD_CUOCIKU_ACTION", "DEL_CUOCIKU_ACTION",
				"ADD_SHENGCIKU_ACTION", "DEL_SHENGCIKU_ACTION", "DEL_SHENGCIKU_ACTION"}) {
			bus.post("OK", tag);
		}
		// The mastered record is saved before ADD_ZHANGWU_ACTION is posted, and the count must
		// then read 1.
		saveMastered("abandon");
		bus.post("OK", "ADD_ZHANGWU_ACTION");
		assertEquals("1", text(main, R.id.tv_cuoci_count_text));
		assertEquals("0", text(main, R.id.tv_shengci_count_text));
		assertEquals("1", text(main, R.id.tv_yizhuangwo));
	}

	@Test
	public void resetAsksThenClearsTheRecordsAndCounts() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		DatabaseManager.getInstance().insertMistake(StoragePaths.currentBook.getmDanci().get(0));
		EventBus.getDefault().post("OK", "ADD_CUOCIKU_ACTION");
		// Starting learning first makes the learning counter nonzero, so reading 0 after the reset
		// proves it was cleared.
		main.findViewById(R.id.btn_start_learning).performClick();
		main.findViewById(R.id.btn_chongzhi).performClick();
		clickInDialog(R.id.negativeButton);
		assertEquals("1", text(main, R.id.tv_cuoci_count_text));
		main.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals(main.getString(R.string.tv_tip_klechengCleanchongxin), dialogText());
		clickInDialog(R.id.positiveButton);
		assertNull(DatabaseManager.getInstance().findMistakes(BOOK));
		assertEquals("0", text(main, R.id.tv_cuoci_count_text));
		assertEquals("0", text(main, R.id.tv_xuexi_count_text));
		assertEquals(main.getString(R.string.tv_jinritoutiao2), text(main, R.id.tv_jintitoutiao));
	}

	@Test
	public void startLearningCountsOnceAndOpensTheLearnScreenWithTheBook() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		main.findViewById(R.id.btn_start_learning).performClick();
		Date started = startTime(main);
		Thread.sleep(5);
		main.findViewById(R.id.btn_start_learning).performClick();
		assertEquals("1", text(main, R.id.tv_xuexi_count_text));
		assertEquals(started, startTime(main));
		assertEquals(LearnActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The book is handed to LearnActivity as a sticky EventBus event.
		assertTrue(EventBus.getDefault().getStickyEvents().contains(StoragePaths.currentBook));
	}

	@Test
	public void emptyMistakeAndNewWordListsShowANotice() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		main.findViewById(R.id.ll_cuoci_konglan).performClick();
		assertEquals(main.getString(R.string.tv_tip_no_cuoci), dialogText());
		main.findViewById(R.id.ll_new_words_konglan).performClick();
		assertEquals(main.getString(R.string.tv_tip_no_shengci), dialogText());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void drawerSwitchesAreSaved() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		CheckBox tip = main.findViewById(R.id.cb_tip);
		CheckBox sound = main.findViewById(R.id.cb_tip_yinxiao);
		assertTrue(tip.isChecked() && sound.isChecked());
		tip.performClick();
		sound.performClick();
		PreferenceStore store = PreferenceStore.getInstance(main);
		// The reads default to true, so false proves each switch wrote its key; soundOn must
		// follow the sound switch.
		assertFalse(store.getBoolean("isTipNetPaly", true));
		assertFalse(store.getBoolean("isOpenSound", true));
		assertFalse(StoragePaths.soundOn);
		assertEquals(main.getString(R.string.tv_tip_guanbi), tip.getText().toString());
		assertEquals(main.getString(R.string.tv_tip_guanbi_yinxiao), sound.getText().toString());
	}

	@Test
	public void frequencyDialogSavesTheCountsLearningUsesAlsoAfterARestart() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		main.findViewById(R.id.user_zaizhica).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("2次", ((TextView) dialog.findViewById(R.id.tc_right_time)).getText().toString());
		dialog.findViewById(R.id.right_ic_time_add).performClick();
		dialog.findViewById(R.id.wrong_ic_time_add).performClick();
		dialog.findViewById(R.id.wrong_ic_time_add).performClick();
		clickInDialog(R.id.positiveButton);
		assertEquals(3, StoragePaths.rightTimes);
		assertEquals(3, StoragePaths.wrongTimes);
		// The static fields are set back to those defaults, so the checks after onCreate pass only
		// if the application reloads the saved counts.
		StoragePaths.rightTimes = 2;
		StoragePaths.wrongTimes = 1;
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(3, StoragePaths.rightTimes);
		assertEquals(3, StoragePaths.wrongTimes);
	}

	@Test
	public void drawerItemsOpenTheirScreens() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		// The two arrays are paired by index. Each click must start its screen, taken with
		// getNextStartedActivity.
		int[] items = {R.id.user_change, R.id.user_help, R.id.user_about, R.id.user_qqziliao};
		Class<?>[] screens = {ChangeActivity.class, HelpActivity.class, AboutActivity.class, HaoxinrenActivity.class};
		for (int i = 0; i < items.length; i++) {
			main.findViewById(items[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		main.findViewById(R.id.user_fankui).performClick();
		// The started intent carries the feedback intent in EXTRA_INTENT, as a chooser does, and
		// that inner intent holds the text.
		Intent feedback = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.tv_fankuishuofa), feedback.getStringExtra(Intent.EXTRA_TEXT));
		// Inviting starts no activity. It adds a view containing tv_wechat to the window manager,
		// which is searched here.
		main.findViewById(R.id.user_yaoqing).performClick();
		ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
		assertTrue(windows.getViews().stream().anyMatch(view -> view.findViewById(R.id.tv_wechat) != null));
	}

	@Test
	public void checkUpdateTellsNoNewVersionOrAsksForTheNewOne() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		main.findViewById(R.id.user_version).performClick();
		assertEquals("暂无新版哟！", dialogText());
		// The value's fields are split on '#': the second, 2.0, and the third, notes, must appear
		// in the dialog text.
		com.umeng.onlineconfig.OnlineConfigAgent.getInstance().put("jdc_checkupdate", "x#2.0#notes");
		main.findViewById(R.id.user_version).performClick();
		assertEquals("发现了最新版本信息：2.0\n更新内容有：notes\n你确定要跟新吗？", dialogText());
	}
}
