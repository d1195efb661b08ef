/*
 * Robolectric tests of LearnActivity over the five-word stub course. They cover which word and
 * examples are shown, and how typed answers count against the configured right and wrong numbers.
 * They also cover when a word becomes mastered or a mistake, how sounds are fetched, cached and
 * played, and how the saved Learnindex resumes, wraps and ends in LeranFinishActivity. State
 * shared between steps lives in PreferenceStore, the DatabaseManager singleton and the MusicPlayer
 * singleton.
 */
package com.galtetec.course;

import static com.galtetec.course.MainScreenTest.BOOK;
import static com.galtetec.course.MainScreenTest.clickInDialog;
import static com.galtetec.course.MainScreenTest.dialogText;
import static com.galtetec.course.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;

import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.d.MusicPlayer;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Learning the book word by word, from the recite page's start button, to the finished screen. */
public class LearnActivityTest extends AppTestCase {

	/**
	 * Enters learning through the recite page's button, so LearnActivity receives the book the way
	 * MainActivity hands it over.
	 */
	private static LearnActivity startLearning(MainActivity main) {
		main.findViewById(R.id.btn_start_learning).performClick();
		return next(main, LearnActivity.class);
	}

	@Test
	public void showsTheWordAndDictationFollowsTheFrequencyDialog() throws Exception {
		LearnActivity learn = startLearning(startWithCourse("sijibibeicihui"));
		assertEquals("abandon", text(learn, R.id.tv_wordName));
		assertEquals("/əˈbændən/", text(learn, R.id.tv_wordSymbol));
		assertEquals("v. 放弃；抛弃", text(learn, R.id.tv_shiyi));
		assertEquals("They had to abandon the car in the snow.", text(learn, R.id.tv_liju01_english));
		assertEquals("He would never abandon his friends.", text(learn, R.id.tv_liju02_english));
		assertEquals("The game was abandoned because of the rain.", text(learn, R.id.tv_liju03_english));
		// Progress reads done/total and the percentage with two decimals: 0 of 5 gives 0.00%.
		assertEquals("0/5已完成了0.00%", text(learn, R.id.tv_bar_wordprogress));

		// One right add and one wrong add from the defaults of 2 and 1 give 3 and 2, which the
		// next steps rely on.
		learn.findViewById(R.id.btn_change_time).performClick();
		clickInDialog(R.id.right_ic_time_add);
		clickInDialog(R.id.wrong_ic_time_add);
		clickInDialog(R.id.positiveButton);
		assertEquals(3, PreferenceStore.getInstance(learn).getInt("configRightNum", 0));
		assertEquals(2, PreferenceStore.getInstance(learn).getInt("configErrrNum", 0));

		// With 3 required right answers, abandon stays after two correct answers, the second typed
		// in capitals, so matching ignores case. The third correct answer masters it and moves on
		// to ability.
		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "abandon");
		answer(learn, "ABANDON");
		assertEquals("abandon", text(learn, R.id.tv_wordName));
		answer(learn, "abandon");
		assertEquals(learn.getString(R.string.tv_zhangwu), ShadowToast.getTextOfLatestToast());
		assertEquals("ability", text(learn, R.id.tv_wordName));
		assertEquals(1, DatabaseManager.getInstance().findJizhuWords(BOOK).size());
		assertEquals(1, PreferenceStore.getInstance(learn).getInt("Learnindex", 0));

		// With 2 allowed wrong answers, the first misspelling records nothing and the second adds
		// ability to the mistakes.
		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "abilty");
		// findMistakes returns null, not an empty list, while there are none.
		assertNull(DatabaseManager.getInstance().findMistakes(BOOK));
		answer(learn, "abilty");
		assertEquals(learn.getString(R.string.tv_jiarucuocikutishi1), ShadowToast.getTextOfLatestToast());
		assertEquals("ability", DatabaseManager.getInstance().findMistakes(BOOK).get(0).getWordName());
	}

	@Test
	public void soundsAreFetchedFromTheServerCachedAndPlayed() throws Exception {
		startCourseServer();
		LearnActivity learn = startLearning(startWithCourse("sijibibeicihui"));
		// Sounds are cached per book: the word as name.wav and its first example as name_1.wav.
		File word = new File(StoragePaths.soundCachePath + "/" + BOOK + "/abandon.wav");
		File example = new File(StoragePaths.soundCachePath + "/" + BOOK + "/abandon_1.wav");
		for (File sound : new File[] {word, example}) {
			// Robolectric's MediaPlayer needs media info registered for each data source, here 500
			// ms long with no preparation delay, before it will play it.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
		}
		try {
			learn.findViewById(R.id.tv_wordSymbol).performClick();
			assertFalse(word.exists());
			clickInDialog(R.id.positiveButton); // Robolectric's network is mobile data: asked first
			waitUntil(() -> MusicPlayer.getInstance().isPlaying());
			assertTrue(word.exists());
			MusicPlayer.getInstance().stop();

			network(ConnectivityManager.TYPE_WIFI);
			// The latest dialog is kept so the check below proves that no new prompt appeared on
			// WiFi.
			android.app.Dialog asked = ShadowDialog.getLatestDialog();
			learn.findViewById(R.id.tv_liju01_english).performClick();
			waitUntil(() -> MusicPlayer.getInstance().isPlaying());
			assertTrue(example.exists());
			assertEquals(asked, ShadowDialog.getLatestDialog());
			MusicPlayer.getInstance().stop();

			// With -1 as the network, the cached word sound still plays at once. The second
			// example is not cached, so its click shows a dialog instead.
			network(-1);
			learn.findViewById(R.id.tv_wordSymbol).performClick();
			assertTrue(MusicPlayer.getInstance().isPlaying());
			MusicPlayer.getInstance().stop();
			learn.findViewById(R.id.tv_liju02_english).performClick();
			assertEquals("你当前的网络还没开启哟", dialogText());
		} finally {
			// MusicPlayer is a shared singleton, so it is released even when an assertion fails.
			MusicPlayer.getInstance().release();
		}
	}

	@Test
	public void resumesAtTheSavedWordWithoutSoundAndAddsItToNewWords() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		PreferenceStore.getInstance(main).putInt("Learnindex", 1);
		LearnActivity learn = startLearning(main);
		assertEquals("ability", text(learn, R.id.tv_wordName));
		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "ability");
		answer(learn, "ability");
		assertEquals("absorb", text(learn, R.id.tv_wordName));
		assertEquals("", text(learn, R.id.tv_liju01_english)); // absorb has no examples
		// Index 2 of 5 words gives 2/5 and 40.00%.
		assertEquals("2/5已完成了40.00%", text(learn, R.id.tv_bar_wordprogress));
		learn.findViewById(R.id.tv_wordSymbol).performClick();
		assertEquals("抱歉！当前音频不支持播放！", ShadowToast.getTextOfLatestToast());

		// The first add to the new-words list gives one tip and the second add gives another. The
		// stored list must start with absorb.
		learn.findViewById(R.id.btn_addShengciku).performClick();
		assertEquals(learn.getString(R.string.tv_jiarushengcikutishi1), ShadowToast.getTextOfLatestToast());
		learn.findViewById(R.id.btn_addShengciku).performClick();
		assertEquals(learn.getString(R.string.tv_jiarushengcikutishi2), ShadowToast.getTextOfLatestToast());
		assertEquals("absorb", DatabaseManager.getInstance().findNewWords(BOOK).get(0).getWordName());
	}

	@Test
	public void savedIndexPastTheBookWrapsAndAWordWithOneExampleShowsOnlyIt() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		PreferenceStore.getInstance(main).putInt("Learnindex", 5);
		// This edits the loaded book in place: clearing subList(1, 3) removes the examples at
		// indexes 1 and 2, so three examples become one.
		StoragePaths.currentBook.getmDanci().get(0).getmLijus().subList(1, 3).clear();
		LearnActivity learn = startLearning(main);
		assertEquals("abandon", text(learn, R.id.tv_wordName));
		assertEquals("They had to abandon the car in the snow.", text(learn, R.id.tv_liju01_english));
		assertEquals("", text(learn, R.id.tv_liju02_english));
		// The empty third example's view must do nothing when clicked: no playback and no dialog.
		learn.findViewById(R.id.tv_liju03_english).performClick();
		assertFalse(MusicPlayer.getInstance().isPlaying());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void lastWordOpensTheFinishedScreenAndStartingAgainBeginsTheBook() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		PreferenceStore.getInstance(main).putInt("Learnindex", 4);
		LearnActivity learn = startLearning(main);
		assertEquals("benefit", text(learn, R.id.tv_wordName));
		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "benefit");
		answer(learn, "benefit");
		assertTrue(learn.isFinishing());
		LeranFinishActivity finished = next(learn, LeranFinishActivity.class);
		assertEquals(BOOK, text(finished, R.id.tv_kemuName));
		finished.findViewById(R.id.iv_btn_back).performClick();
		assertTrue(finished.isFinishing());
		assertEquals("abandon", text(startLearning(main), R.id.tv_wordName));
	}
}
