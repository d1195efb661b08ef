/*
 * Lists a course's new-word book. The word list arrives as a sticky EventBus event tagged
 * "KemuName". The first delivery sets the title, the adapter and item clicks, then the screen
 * re-registers for the delete tags. A delete removes the word from the database and the shared
 * list, and shows the empty view when none remain.
 */
package com.galtetec.course;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galtetec.jdc.base.BaseActivity;
import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.e.ListItemAdapter;
import com.galtetec.jdc.fragment.bean.Danci;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

/**
 * 生词本页面
 */
@ContentView(R.layout.cuowic_word_actiivty)
public class ShengciWordActivity2 extends BaseActivity {

	@ViewInject(R.id.tv_kemuName)
	TextView kemuNameView;
	@ViewInject(R.id.lv_swipelist)
	private ListView swipeListView;
	//无数据页面
	@ViewInject(R.id.no_date)
	View emptyView;
	//有数据
	@ViewInject(R.id.ly_list)
	View listContainer;

	List<Danci> wordList;
	/**
	 * Read by onDeleteIndex to pick the word to delete; package-private, and left at 0 by this
	 * file.
	 */
	int currentPosition = 0;
	private ListItemAdapter adapter;
	/**
	 * Guards onKemuLoaded so that only the first list delivered is taken.
	 */
	private boolean loaded = false;

	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
		enableSwipeBack();
		EventBus.getDefault().registerSticky(this);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}

	/**
	 * Clearing every pending sticky event, not only this list, means LearnAllActivity finds just
	 * the current wordList under the Shengci_Word_ALL tag.
	 */
	@OnClick(R.id.btn_re_learning)
	public void btn_re_learning(View view) {
		//清空预加载池
		EventBus.getDefault().getStickyEvents().clear();
		//发送生词列表
		EventBus.getDefault().postSticky(wordList, "Shengci_Word_ALL");
		openActivity(LearnAllActivity.class);
	}

	@Subscriber(tag = "KemuName")
	private void onKemuLoaded(List<Danci> words) {
		if (!loaded) {
			// words.get(0) needs a non-empty list; the title is the first word's course name
			// followed by the word-book label.
			kemuNameView.setText(words.get(0).getForkemuName() + "--" + "【" + getString(R.string.tv_shengciiku) + "】");
			wordList = words;
			emptyView.setVisibility(View.GONE);
			// The adapter holds wordList itself, so removals in onDeleteDanci show after
			// notifyDataSetChanged.
			adapter = new ShengciWordAdapter(this, this, words, R.layout.item_word);
			swipeListView.setAdapter(adapter);
			swipeListView.setOnItemClickListener(new ShengciWordItemClickListener(this));
			loaded = true;
			//接收完毕，反注册
			EventBus.getDefault().unregister(this);
			// Plain register rather than registerSticky, so the KemuName list is not delivered
			// again while the delete tags keep arriving.
			EventBus.getDefault().register(this);
		}
	}

	@Subscriber(tag = "DEL_SHENGCI_INDEX_BY_ALL")
	private void onDeleteDanci(Danci danci) {
		if (wordList.size() > 0) {
			EventBus.getDefault().post("OK", "DEL_SHENGCIKU_ACTION");
			DatabaseManager.getInstance().removeNewWord(danci);
			wordList.remove(danci);
			adapter.notifyDataSetChanged();
		}
		// Checked after the removal, so deleting the last word switches to the empty view.
		if (wordList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
		}
	}

	@Subscriber(tag = "DEL_SHENGCI_INDEX")
	private void onDeleteIndex(String event) {
		// For example, with currentPosition 2 the third entry of wordList goes through
		// onDeleteDanci.
		onDeleteDanci(wordList.get(currentPosition));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
