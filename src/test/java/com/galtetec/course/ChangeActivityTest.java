/*
 * Robolectric tests of the course picker. Choosing a row opens a dialog. Confirming fetches that
 * course's file after startCourseServer, and confirming again loads it as the current book. Each
 * test builds ChangeActivity fresh and drives it through clicks on its views and on the latest
 * dialog. It then checks toasts, the progress bar, the static StoragePaths state and saved
 * preferences. Background work is waited out with waitUntil or idleFor from AppTestCase, so the
 * order of click, wait and assert matters.
 */
package com.galtetec.course;

import static com.galtetec.course.MainScreenTest.clickInDialog;
import static com.galtetec.course.MainScreenTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** The course picker downloads a course from the course server and reads it. */
public class ChangeActivityTest extends AppTestCase {

	/**
	 * Walks every R.id field whose name starts with rv_kemu_ and compares the labels with
	 * R.array.kumuname. A row with no array entry, or an entry with no row, fails the set
	 * comparison, and 40 pins the number of course rows.
	 */
	@Test
	public void firstRunDownloadsAfterMobileDataConfirmAndOpensMainScreen() throws Exception {
		startCourseServer();
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		Set<String> labels = new TreeSet<>();
		// R.id fields are public static ints, so getInt(null) reads the id without an instance.
		for (Field row : R.id.class.getFields()) {
			if (row.getName().startsWith("rv_kemu_")) {
				ViewGroup view = picker.findViewById(row.getInt(null));
				// The label is taken from the row's first child, which must be a TextView, or the
				// cast throws ClassCastException.
				String label = ((TextView) view.getChildAt(0)).getText().toString();
				view.performClick();
				assertEquals(label, picker.dialogHolder.kemuNameText.getText().toString());
				labels.add(label);
			}
		}
		// TreeSets ignore order and duplicates, so two rows with the same label would shrink the
		// set; the size check below catches that case.
		assertEquals(new TreeSet<>(Arrays.asList(picker.getResources().getStringArray(R.array.kumuname))), labels);
		assertEquals(40, labels.size());

		picker.findViewById(R.id.rv_kemu_sijibibeicihui).performClick();
		picker.dialogHolder.sureButton.performClick();
		// The first confirm does not download yet. On Robolectric's default mobile connection the
		// picker first shows the mobile-data warning, and only its positive button starts the
		// transfer.
		assertEquals(picker.getString(R.string.tv_tip_shoujiwangluo), dialogText());
		clickInDialog(R.id.positiveButton);
		waitUntil(() -> "该课程下载完成!".equals(ShadowToast.getTextOfLatestToast()));
		ProgressBar bar = picker.dialogHolder.progressBar;
		// Progress is counted in bytes: max must equal the length of the stub file the server
		// serves, and progress must reach it.
		assertEquals(new File("stubs/courseserver/course/sijibibeicihui.txt").length(), bar.getMax());
		assertEquals(bar.getMax(), bar.getProgress());
		assertEquals(picker.getString(R.string.tv_tip_klexuexi_sure), picker.dialogHolder.tipText.getText().toString());

		// The second confirm loads the downloaded file. The time given by idleFor must pass before
		// next() can take the started MainActivity.
		picker.dialogHolder.sureButton.performClick();
		idleFor(1000);
		next(picker, MainActivity.class);
		assertEquals("四级必备词汇", StoragePaths.currentBook.getKemuName());
		// The read defaults to true, so false proves the picker wrote the flag.
		assertFalse(PreferenceStore.getInstance(picker).getBoolean("isFirstRunSet", true));
	}

	/**
	 * -1 is passed where a ConnectivityManager type is expected. With it, confirming must show the
	 * no-network notice instead of starting a download.
	 */
	@Test
	public void noNetworkNoticeAndFailedDownloadToastThenRetry() throws Exception {
		startCourseServer();
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		picker.findViewById(R.id.rv_kemu_gaozhong_niujinban).performClick();
		network(-1);
		picker.dialogHolder.sureButton.performClick();
		assertEquals(picker.getString(R.string.tv_tip_noNetDown), dialogText());

		network(ConnectivityManager.TYPE_WIFI);
		// Two rounds check two things: the confirm button is disabled while a download runs, and a
		// failed download enables it again so it can be retried.
		for (int attempt = 0; attempt < 2; attempt++) {
			// Reset so waitUntil cannot match the failure toast left by the previous round.
			ShadowToast.reset();
			picker.dialogHolder.sureButton.performClick();
			assertFalse(picker.dialogHolder.sureButton.isEnabled());
			waitUntil(() -> "下载失败，请重新尝试！".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("下载失败，请重新尝试！", ShadowToast.getTextOfLatestToast());
			assertTrue(picker.dialogHolder.sureButton.isEnabled());
		}
		// A failed download must leave no partial file in the download folder.
		assertFalse(new File(StoragePaths.wordDownloadPath, "gaozhong_niujinban.txt").exists());
	}

	/**
	 * With a course loaded, its own row is disabled. Picking another row downloads it, then asks
	 * before replacing the book, and the book is switched in place. The picker finishes without
	 * starting a screen, and the already open MainActivity shows the new name.
	 */
	@Test
	public void withCourseLoadedItsRowIsDisabledAndAnotherReplacesTheBook() throws Exception {
		startCourseServer();
		MainActivity main = startWithCourse("sijibibeicihui");
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		assertFalse(picker.findViewById(R.id.rv_kemu_sijibibeicihui).isEnabled());
		assertTrue(picker.findViewById(R.id.rv_kemu_liujibibeicihui).isEnabled());

		// WiFi avoids the mobile-data prompt, so the first sure click goes straight to
		// downloading.
		network(ConnectivityManager.TYPE_WIFI);
		picker.findViewById(R.id.rv_kemu_liujibibeicihui).performClick();
		picker.dialogHolder.sureButton.performClick();
		// needsDownload turning false is what the test waits on. After it, the same sure button
		// leads to the tv_tip_klechengClean confirm dialog instead of downloading again.
		waitUntil(() -> !picker.dialogHolder.needsDownload);
		picker.dialogHolder.sureButton.performClick();
		assertEquals(picker.getString(R.string.tv_tip_klechengClean), dialogText());
		clickInDialog(R.id.positiveButton);
		idleFor(1000);
		assertEquals("六级必备词汇", StoragePaths.currentBook.getKemuName());
		assertEquals("六级必备词汇", ((TextView) main.findViewById(R.id.tv_kemuName)).getText().toString());
		assertEquals(picker.getString(R.string.tv_tip_klexiugaichengg), ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());
		assertNull(shadowOf(picker).getNextStartedActivity());
	}

	/**
	 * A file already in wordDownloadPath counts as downloaded, so the row goes straight to the
	 * load tip without any server. The file fails to load, so the picker shows the
	 * tv_tip_klejiemicuowu toast, stays open, leaves no current book and saves no path.
	 */
	@Test
	public void fileThatDoesNotDecryptShowsToastAndStays() throws Exception {
		// Without REPLACE_EXISTING, Files.copy throws if the target exists, so the download folder
		// must start without this file.
		Files.copy(new File("stubs/courseserver/course/badcourse.txt").toPath(),
				new File(StoragePaths.wordDownloadPath, "sijibibeicihui.txt").toPath());
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		picker.findViewById(R.id.rv_kemu_sijibibeicihui).performClick();
		assertEquals(picker.getString(R.string.tv_tip_klexuexi_sure), picker.dialogHolder.tipText.getText().toString());
		picker.dialogHolder.sureButton.performClick();
		idleFor(1000);
		assertEquals(picker.getString(R.string.tv_tip_klejiemicuowu), ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
		assertNull(StoragePaths.currentBook);
		// The empty default means isRunSetPathWord was never written, or was written empty.
		assertEquals("", PreferenceStore.getInstance(picker).getString("isRunSetPathWord", ""));
	}

	/**
	 * saveCourse places the first course's file and returns its path, then startWithCourse loads a
	 * second course. Overwriting the first file with a non-course file makes the switch back fail.
	 * The loaded book and its saved path must stay the second course's.
	 */
	@Test
	public void fileThatIsNoCourseKeepsTheCurrentBookAndItsPath() throws Exception {
		String path = saveCourse("sijibibeicihui");
		startWithCourse("liujibibeicihui");
		// The target already exists from saveCourse, so REPLACE_EXISTING is required here.
		Files.copy(new File("stubs/courseserver/course/notacourse.txt").toPath(), new File(path).toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		picker.findViewById(R.id.rv_kemu_sijibibeicihui).performClick();
		picker.dialogHolder.sureButton.performClick();
		// A book is loaded, so the load is first confirmed in the replace dialog.
		clickInDialog(R.id.positiveButton);
		idleFor(1000);
		assertEquals(picker.getString(R.string.tv_tip_klejiemicuowu), ShadowToast.getTextOfLatestToast());
		assertEquals("六级必备词汇", StoragePaths.currentBook.getKemuName());
		assertTrue(PreferenceStore.getInstance(picker).getString("isRunSetPathWord", "").endsWith("liujibibeicihui.txt"));
	}

	@Test
	public void closeButtonHidesTheSheetAndBackLeaves() throws Exception {
		startWithCourse("sijibibeicihui");
		ChangeActivity picker = Robolectric.buildActivity(ChangeActivity.class).setup().get();
		picker.findViewById(R.id.rv_kemu_liujibibeicihui).performClick();
		// While shown, the action sheet is attached to a parent view. It must be detached once its
		// slide-out animation ends.
		ViewGroup sheet = picker.actionSheet;
		assertNotNull(sheet.getParent());
		sheet.findViewById(R.id.iv_set_local_ring_close).performClick();
		// Robolectric draws no frames: run the sheet's slide-out animation to its end by hand.
		Animation slideOut = sheet.getChildAt(1).getAnimation();
		// The first getTransformation call sets the start time when none is set. The second call,
		// at 1000 ms, must lie past the animation's duration so the animation ends and the sheet
		// can be removed.
		slideOut.getTransformation(0, new Transformation());
		slideOut.getTransformation(1000, new Transformation());
		assertNull(sheet.getParent());
		// Once the sheet is gone, the back button is reachable and finishes the picker.
		assertEquals(View.VISIBLE, picker.findViewById(R.id.iv_btn_back).getVisibility());
		picker.findViewById(R.id.iv_btn_back).performClick();
		assertTrue(picker.isFinishing());
	}
}
