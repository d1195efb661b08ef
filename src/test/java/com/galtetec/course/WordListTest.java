/*
 * Checks the two word-list screens, CuociWordActivity for mistakes and ShengciWordActivity2 for
 * new words, through one shared routine that takes the title, the count view and the mastered tag
 * as parameters. Each list is opened from the main screen holding abandon and ability. Tapping a
 * row or the relearn button starts a practice screen and hands it words as sticky EventBus events.
 * Posting a word under the list's mastered tag removes its row and updates the main screen's
 * count, until the list is empty and the database gives null. A last test opens both lists one
 * after the other to show that each reads its own words.
 */
package com.galtetec.course;

import static com.galtetec.course.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mistake list and the new-word list (the finished book is in LearnActivityTest). */
public class WordListTest extends AppTestCase {

	@Test
	public void mistakeListShowsRowsOpensPracticeAndDropsMasteredWords() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		checkList(main, openList(main, CuociWordActivity.class, 2), "错词库", R.id.tv_cuoci_count_text, "Cuoci_Word_ONE",
				"Cuoci_Word_ALL", "DEL_CUOCI_INDEX_BY_ALL");
		// With both words mastered, the mistakes lookup gives null for the book.
		assertNull(DatabaseManager.getInstance().findMistakes("四级必备词汇"));
	}

	@Test
	public void newWordListShowsRowsOpensPracticeAndDropsMasteredWords() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		checkList(main, openList(main, ShengciWordActivity2.class, 2), "生词库", R.id.tv_shengci_count_text, "Shengci_Word_ONE",
				"Shengci_Word_ALL", "DEL_SHENGCI_INDEX_BY_ALL");
		assertNull(DatabaseManager.getInstance().findNewWords("四级必备词汇"));
	}

	/** Checks a list of the words abandon and ability, opened from the recite page. */
	private static void checkList(MainActivity main, Activity list, String name, int countId, String oneTag,
			String allTag, String masteredTag) {
		// The title is the book name, then "--", then the list name in brackets.
		assertEquals("四级必备词汇--【" + name + "】", text(list, R.id.tv_kemuName));
		ListView rows = list.findViewById(R.id.lv_swipelist);
		assertEquals(2, rows.getAdapter().getCount());
		// Rows show the phonetic text; this one belongs to abandon's row.
		assertNotNull(shadowOf(rows).findItemContainingText("/əˈbændən/"));
		Object second = rows.getAdapter().getItem(1);
		assertEquals("ability", ((Danci) second).getWordName());

		shadowOf(rows).performItemClick(1);
		assertEquals(LearnOneActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		// After a row tap the sticky events hold just that one Danci.
		assertEquals(Arrays.asList(second), new ArrayList<>(EventBus.getDefault().getStickyEvents()));

		list.findViewById(R.id.btn_re_learning).performClick();
		assertEquals(LearnAllActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		// After relearn the first sticky event is the list of both words; it is copied, so rows
		// removed later cannot change what is checked.
		List<?> practised = new ArrayList<>((List<?>) EventBus.getDefault().getStickyEvents().get(0));
		assertEquals(2, practised.size());

		// A word posted under the mastered tag leaves the open list at once, and the main count
		// goes from 2 to 1.
		EventBus.getDefault().post(practised.get(0), masteredTag);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("1", text(main, countId));
		EventBus.getDefault().post(practised.get(1), masteredTag);
		// With the last word gone, the empty view replaces the list view and the count reads 0.
		assertEquals(View.VISIBLE, list.findViewById(R.id.no_date).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.ly_list).getVisibility());
		assertEquals("0", text(main, countId));
	}

	@Test
	public void eachListShowsItsOwnWordsWhenOpenedOneAfterTheOther() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		List<Danci> words = StoragePaths.currentBook.getmDanci();
		DatabaseManager.getInstance().insertMistake(words.get(0));
		DatabaseManager.getInstance().addNewWord(words.get(1));
		main.findViewById(R.id.ll_cuoci_konglan).performClick();
		// The mistakes hold abandon and the new words hold ability; the mistake list is built and
		// destroyed first, and the new-word list opened next must still show ability first.
		Robolectric.buildActivity(CuociWordActivity.class, shadowOf(main).getNextStartedActivity()).setup().destroy();
		main.findViewById(R.id.ll_new_words_konglan).performClick();
		ListView rows = next(main, ShengciWordActivity2.class).findViewById(R.id.lv_swipelist);
		assertEquals("ability", ((Danci) rows.getAdapter().getItem(0)).getWordName());
	}
}
