/*
 * Drives the practice screens reached from the mistake list and the new-word list, both for a
 * whole list and for one tapped word, and checks what the database and the open screens show
 * afterwards. Each test starts the course sijibibeicihui, opens a list screen, and follows the
 * next started activity into LearnAllActivity or LearnOneActivity. The list screen and the main
 * screen stay open while practising, so asserts on their views show that filing or mastering a
 * word reaches them without reopening. In every test here, two right answers in a row master a
 * word.
 */
package com.galtetec.course;

import static com.galtetec.course.MainScreenTest.BOOK;
import static com.galtetec.course.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.galtetec.jdc.c.DatabaseManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Practising the mistake list or the new-word list, whole or one word. */
public class PractiseListTest extends AppTestCase {

	/**
	 * Taken once from the shared instance, so every test reads the same store that the screens
	 * write.
	 */
	private static final DatabaseManager DB = DatabaseManager.getInstance();

	@Test
	public void learningTheMistakeListAgainRemovesMasteredWordsToTheEnd() throws Exception {
		// The mistake list opened here holds abandon, ability and absorb in that order: mastering
		// the first leaves two rows, and the loop below works through the other two.
		CuociWordActivity list = openList(startWithCourse("sijibibeicihui"), CuociWordActivity.class, 3);
		list.findViewById(R.id.btn_re_learning).performClick();
		LearnAllActivity learn = next(list, LearnAllActivity.class);
		assertEquals("abandon", text(learn, R.id.tv_wordName));
		// Filing abandon among the new words before mastering it is why one new word is left at
		// the end, after all three mistakes are gone.
		learn.findViewById(R.id.btn_addShengciku).performClick();
		learn.findViewById(R.id.btn_addremember).performClick();
		// Two right answers master abandon: the screen moves on to ability, the mistake list's
		// first entry becomes ability, and the open list drops to two rows without being reopened.
		answer(learn, "abandon");
		answer(learn, "abandon");
		assertEquals("ability", text(learn, R.id.tv_wordName));
		assertEquals("ability", DB.findMistakes(BOOK).get(0).getWordName());
		assertEquals(2, ((ListView) list.findViewById(R.id.lv_swipelist)).getAdapter().getCount());

		for (String word : new String[] {"ability", "absorb"}) {
			learn.findViewById(R.id.btn_addremember).performClick();
			answer(learn, word);
			answer(learn, word);
		}
		assertEquals("", text(learn, R.id.tv_liju01_english)); // absorb has no examples
		// With no words left, the practice screen shows this toast and finishes itself.
		assertEquals("已全部掌握！", ShadowToast.getTextOfLatestToast());
		assertTrue(learn.isFinishing());
		// With no mistakes left the lookup gives null, not an empty list, so a caller has to check
		// for null.
		assertNull(DB.findMistakes(BOOK));
		assertEquals(1, DB.findNewWords(BOOK).size());
		// The list screen still open underneath switches to its empty view.
		assertEquals(View.VISIBLE, list.findViewById(R.id.no_date).getVisibility());
	}

	@Test
	public void newWordPractisedWrongJoinsMistakesAndMasteredLeavesNewWords() throws Exception {
		ShengciWordActivity2 list = openList(startWithCourse("sijibibeicihui"), ShengciWordActivity2.class, 1);
		list.findViewById(R.id.btn_re_learning).performClick();
		LearnAllActivity learn = next(list, LearnAllActivity.class);
		learn.findViewById(R.id.btn_addremember).performClick();
		// A wrong spelling shows the toast for joining the mistakes; the word is not skipped, and
		// the next two right answers still master it.
		answer(learn, "abandn");
		assertEquals(learn.getString(R.string.tv_jiarucuocikutishi1), ShadowToast.getTextOfLatestToast());
		answer(learn, "abandon");
		answer(learn, "abandon");
		assertEquals("已全部掌握！", ShadowToast.getTextOfLatestToast());
		// Mastering takes the word out of the new words, yet the earlier wrong answer keeps it
		// among the mistakes.
		assertNull(DB.findNewWords(BOOK));
		assertEquals("abandon", DB.findMistakes(BOOK).get(0).getWordName());
	}

	@Test
	public void tappedMistakeJoinsNewWordsCountedAndLeavesTheListWhenMastered() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		CuociWordActivity list = openList(main, CuociWordActivity.class, 2);
		ListView rows = list.findViewById(R.id.lv_swipelist);
		// Row 1 is ability, the second of the two mistakes; tapping it opens practice for that
		// word alone.
		shadowOf(rows).performItemClick(1);
		LearnOneActivity one = next(list, LearnOneActivity.class);
		assertEquals("ability", text(one, R.id.tv_wordName));
		one.findViewById(R.id.btn_addShengciku).performClick();
		assertEquals(one.getString(R.string.tv_jiarushengcikutishi1), ShadowToast.getTextOfLatestToast());
		assertEquals("ability", DB.findNewWords(BOOK).get(0).getWordName());
		// Filing the word updates the new-word count on the main screen, which stays open behind
		// the practice screen.
		assertEquals("1", text(main, R.id.tv_shengci_count_text));

		one.findViewById(R.id.btn_addremember).performClick();
		// The capitalised answer still counts as right, since ability then leaves the mistake
		// list; as far as these asserts show, the match ignores case.
		answer(one, "Ability");
		answer(one, "Ability");
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("abandon", DB.findMistakes(BOOK).get(0).getWordName());
		assertEquals(1, DB.findMistakes(BOOK).size());
		// One of the two mistakes is mastered, so the main screen's mistake count goes from 2 to
		// 1.
		assertEquals("1", text(main, R.id.tv_cuoci_count_text));
	}

	@Test
	public void tappedNewWordPractisedWrongJoinsTheMistakesAndLeavesTheListWhenMastered() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		ShengciWordActivity2 list = openList(main, ShengciWordActivity2.class, 1);
		shadowOf((ListView) list.findViewById(R.id.lv_swipelist)).performItemClick(0);
		LearnOneActivity one = next(list, LearnOneActivity.class);
		assertEquals("abandon", text(one, R.id.tv_wordName));
		one.findViewById(R.id.btn_addremember).performClick();
		answer(one, "abandn");
		assertEquals(one.getString(R.string.tv_jiarucuocikutishi1), ShadowToast.getTextOfLatestToast());
		// The wrong answer files abandon among the mistakes while it stays one of the new words.
		assertEquals("abandon", DB.findMistakes(BOOK).get(0).getWordName());
		assertEquals(1, DB.findNewWords(BOOK).size());
		answer(one, "abandon");
		answer(one, "abandon");
		assertNull(DB.findNewWords(BOOK));
		// Mastering the only new word empties the list screen and sets the main screen's count to
		// 0.
		assertEquals(View.VISIBLE, list.findViewById(R.id.no_date).getVisibility());
		assertEquals("0", text(main, R.id.tv_shengci_count_text));
	}
}
