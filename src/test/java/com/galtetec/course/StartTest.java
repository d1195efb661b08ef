/*
 * Checks where the launcher LogoActivity and the splash RSplashActivity send the user, depending
 * on the saved course. With no course saved they open the ChangeActivity picker; with a readable
 * saved course they open MainActivity and load that book into StoragePaths.currentBook. A course
 * file that is gone sends the user to the picker and clears the saved path. A file that cannot be
 * read as a book shows an error toast and keeps the user on the start screen. Each check lets the
 * start screen's delay pass with idleFor before it looks at the next activity.
 */
package com.galtetec.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The launcher and the splash route to the picker or the main screen. */
public class StartTest extends AppTestCase {

	@Test
	public void firstRunOpensCoursePicker() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		// The routing shows only after the clock moves, and two seconds cover the launcher's
		// delay.
		idleFor(2000);
		ChangeActivity picker = next(logo, ChangeActivity.class);
		assertTrue(logo.isFinishing());
		assertEquals("四级必备词汇", ((TextView) picker.findViewById(R.id.tvKemu_sijibibeicihui)).getText().toString());
	}

	@Test
	public void savedCourseOpensMainScreenWithThatBook() throws Exception {
		startWithCourse("sijibibeicihui");
		assertEquals("四级必备词汇", StoragePaths.currentBook.getKemuName());
		// The bundled sijibibeicihui course holds five words.
		assertEquals(5, StoragePaths.currentBook.getmDanci().size());
	}

	@Test
	public void missingCourseFileClearsPathAndOpensPicker() throws Exception {
		new File(saveCourse("sijibibeicihui")).delete();
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		idleFor(2000);
		next(logo, ChangeActivity.class);
		// The default "x" tells an absent key apart from one saved as empty: the key must still be
		// there, holding an empty string.
		assertEquals("", PreferenceStore.getInstance(logo).getString("isRunSetPathWord", "x"));
	}

	@Test
	public void courseThatDoesNotDecryptShowsToastAndStays() throws Exception {
		String path = saveCourse("sijibibeicihui");
		// Replacing the saved file keeps its path, so only the content differs from a good course.
		Files.copy(new File("stubs/courseserver/course/badcourse.txt").toPath(), new File(path).toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		assertToastAndStays();
	}

	@Test
	public void emptyCourseFileShowsToastAndStays() throws Exception {
		// A zero-byte file takes the same error path as one that does not decrypt.
		Files.write(new File(saveCourse("sijibibeicihui")).toPath(), new byte[0]);
		assertToastAndStays();
	}

	@Test
	public void courseThatIsNoBookShowsToastAndStaysOnLogoAndSplash() throws Exception {
		saveCourse("notacourse");
		assertToastAndStays();
		RSplashActivity splash = Robolectric.buildActivity(RSplashActivity.class).setup().get();
		// The splash gets 2500 ms here, as in the saved-course case below; after the error it
		// stays open and leaves no dialog showing.
		idleFor(2500);
		assertEquals("该课程资源有误，麻烦你反馈一下给我们，谢谢！", ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Shared by the three broken-file cases: the launcher must show the error toast, stay open and
	 * start no other activity.
	 */
	private void assertToastAndStays() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		idleFor(2000);
		assertEquals("该课程资源有误，麻烦你反馈一下给我们，谢谢！", ShadowToast.getTextOfLatestToast());
		assertFalse(logo.isFinishing());
		assertNull(shadowOf(logo).getNextStartedActivity());
	}

	@Test
	public void splashOpensPickerOnFirstRunElseRoutesTheSavedCourse() throws Exception {
		RSplashActivity splash = Robolectric.buildActivity(RSplashActivity.class).setup().get();
		idleFor(2000);
		next(splash, ChangeActivity.class);

		// Saving a second course after the first-run check shows that the splash routes by
		// whichever course is saved when it starts.
		saveCourse("liujibibeicihui");
		splash = Robolectric.buildActivity(RSplashActivity.class).setup().get();
		idleFor(2500);
		next(splash, MainActivity.class);
		assertEquals("六级必备词汇", StoragePaths.currentBook.getKemuName());
	}
}
