package com.galtetec.course;

import static com.galtetec.course.MainScreenTest.BOOK;
import static com.galtetec.course.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 11: practising the mistake list or the new-word list, whole or one word. */
public class PractiseListTest extends AppTestCase {

	private static final DatabaseManager DB = DatabaseManager.getInstance();

	/** Starts with the course, puts its first words in the mistake or new-word list and opens that list. */
	private static <T extends Activity> T openList(Class<T> list, int words) throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		for (Danci word : StoragePaths.currentBook.getmDanci().subList(0, words)) {
			word.setForkemuName(BOOK);
			assertTrue(list == CuociWordActivity.class ? DB.insertMistake(word) : DB.addNewWord(word));
		}
		main.findViewById(list == CuociWordActivity.class ? R.id.ll_cuoci_konglan : R.id.ll_new_words_konglan).performClick();
		return next(main, list);
	}

	@Test
	public void learningTheMistakeListAgainRemovesMasteredWordsToTheEnd() throws Exception {
		CuociWordActivity list = openList(CuociWordActivity.class, 2);
		list.findViewById(R.id.btn_re_learning).performClick();
		LearnAllActivity learn = next(list, LearnAllActivity.class);
		assertEquals("abandon", text(learn, R.id.tv_wordName));
		learn.findViewById(R.id.btn_addShengciku).performClick();
		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "abandon");
		answer(learn, "abandon");
		assertEquals("ability", text(learn, R.id.tv_wordName));
		assertEquals("ability", DB.findMistakes(BOOK).get(0).getWordName());
		assertEquals(1, ((ListView) list.findViewById(R.id.lv_swipelist)).getAdapter().getCount());

		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "ability");
		answer(learn, "ability");
		assertEquals("已全部掌握！", ShadowToast.getTextOfLatestToast());
		assertTrue(learn.isFinishing());
		assertNull(DB.findMistakes(BOOK));
		assertEquals(1, DB.findNewWords(BOOK).size());
		assertEquals(View.VISIBLE, list.findViewById(R.id.no_date).getVisibility());
	}

	@Test
	public void newWordPractisedWrongJoinsMistakesAndMasteredLeavesNewWords() throws Exception {
		ShengciWordActivity2 list = openList(ShengciWordActivity2.class, 1);
		list.findViewById(R.id.btn_re_learning).performClick();
		LearnAllActivity learn = next(list, LearnAllActivity.class);
		learn.findViewById(R.id.btn_addremember).performClick();
		answer(learn, "abandn");
		assertEquals(learn.getString(R.string.tv_jiarucuocikutishi1), ShadowToast.getTextOfLatestToast());
		answer(learn, "abandon");
		answer(learn, "abandon");
		assertEquals("已全部掌握！", ShadowToast.getTextOfLatestToast());
		assertNull(DB.findNewWords(BOOK));
		assertEquals("abandon", DB.findMistakes(BOOK).get(0).getWordName());
	}

	@Test
	public void tappedMistakeIsPractisedAloneAndCanJoinNewWords() throws Exception {
		CuociWordActivity list = openList(CuociWordActivity.class, 2);
		shadowOf((ListView) list.findViewById(R.id.lv_swipelist)).performItemClick(1);
		LearnOneActivity one = next(list, LearnOneActivity.class);
		assertEquals("ability", text(one, R.id.tv_wordName));
		one.findViewById(R.id.btn_addShengciku).performClick();
		assertEquals("ability", DB.findNewWords(BOOK).get(0).getWordName());
		assertEquals(2, DB.findMistakes(BOOK).size());
	}

	@Test
	public void tappedNewWordPractisedWrongJoinsTheMistakesOnce() throws Exception {
		ShengciWordActivity2 list = openList(ShengciWordActivity2.class, 1);
		shadowOf((ListView) list.findViewById(R.id.lv_swipelist)).performItemClick(0);
		LearnOneActivity one = next(list, LearnOneActivity.class);
		assertEquals("abandon", text(one, R.id.tv_wordName));
		one.findViewById(R.id.btn_addremember).performClick();
		answer(one, "abandn");
		assertEquals(one.getString(R.string.tv_jiarucuocikutishi1), ShadowToast.getTextOfLatestToast());
		assertEquals("abandon", DB.findMistakes(BOOK).get(0).getWordName());
		assertEquals(1, DB.findNewWords(BOOK).size());
	}
}
