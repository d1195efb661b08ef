/*
 * Shows progress for the book in StoragePaths.currentBook. The screen has the book name, total
 * word count, mastered, wrong and new word counts, the number of learning starts, and a daily line
 * from online config. onCreateView registers with EventBus, injects views, then calls loadCounts
 * before refreshViews, because refreshViews reads currentBook and the counters that loadCounts
 * sets. After that, ADD_ and DEL_ events change the wrong and new counters in place, while the
 * mastered count is queried again from DatabaseManager. Buttons open the wrong-word, new-word and
 * learn screens through sticky events. The reset button goes through ResultCallback, whose "ok"
 * result runs resetLearnState.
 */
package com.galtetec.jdc.fragment.menu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.course.CuociWordActivity;
import com.galtetec.course.LearnActivity;
import com.galtetec.course.R;
import com.galtetec.course.ShengciWordActivity2;
import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.fragment.bean.Shuji;
import com.galtetec.jdc.fragment.enity.TimerEnity;
import com.galtetec.jdc.fragment.share.LazyLoadFragment;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.progress.CircleProgressBar;
import com.galtetec.jdc.view.textview.autofit.AutofitTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.EventBus;

@SuppressLint("ValidFragment")
@TargetApi(9)
public class ReciteFragment extends LazyLoadFragment {
	private boolean initialized;
	/**
	 * Null until loadCounts copies StoragePaths.currentBook; every click handler and refresh
	 * dereferences it.
	 */
	private Shuji currentBook;
	/**
	 * Page name given to MobclickAgent in onResume and onPause.
	 */
	private final String tag="BeiMainFragment";

	@ViewInject(R.id.circleProgressBar)
	CircleProgressBar progressBar;

	@ViewInject(R.id.tv_kemuName)
	TextView kemuNameView;

	@ViewInject(R.id.tv_jintitoutiao)
	TextView dailyTipView;

	@ViewInject(R.id.tv_yizhuangwo)
	TextView masteredCountView;

	@ViewInject(R.id.tv_allwordNum)
	TextView totalCountView;
	@ViewInject(R.id.tv_xuexi_count_text)
	AutofitTextView learnCountView;
	@ViewInject(R.id.tv_cuoci_count_text)
	AutofitTextView wrongCountView;
	@ViewInject(R.id.tv_shengci_count_text)
	AutofitTextView newCountView;
	
	/**
	 * Handed to the progress bar in loadCounts; nothing in this class changes it from 0.
	 */
	private int progress = 0;

	/**
	 * Makes onLearnClick count at most one start per instance, until resetLearnState sets it back
	 * to false.
	 */
	private boolean learnStarted = false;
	private List<Danci> wordList = new ArrayList<Danci>();
	/**
	 * Shown in the wrong-word tile; resetLearnState sets it to -1 and then posts
	 * ADD_CUOCIKU_ACTION, whose handler adds 1, so the tile reads 0 once that event arrives.
	 */
	private int wrongWordCount = 0;
	/**
	 * Same scheme as wrongWordCount for the new-word tile: -1 on reset, then +1 from
	 * ADD_SHENGCIKU_ACTION gives 0.
	 */
	private int newWordCount = 0;

	public ReciteFragment(Activity activity, Context context) {
		super(activity, context);
	}

	@OnClick(R.id.btn_share)
	public void onShareClick(View v) {
		// Uses the mastered tile's current text, so the message carries whatever refreshViews or
		// onAddChapterWord last wrote.
		shareScreenshot(true, getString(R.string.tv_tip_xuanyaoyixia) + "我在《"+currentBook.getKemuName()+"》已掌握了" + masteredCountView.getText().toString() + "个单词了哟！", getActivity());
	}

	@OnClick(R.id.ll_cuoci_konglan)
	public void onWrongWordsClick(View v) {
		// The list goes to the EventBus with the tag "KemuName" before the activity opens. A null or empty
		// list shows a notice instead.
		List<Danci> wordList = DatabaseManager.getInstance().findMistakes(currentBook.getKemuName());
		if (wordList != null && wordList.size() > 0) {
			// Clears every sticky event, not only an earlier "KemuName" list; this also drops a
			// pending "KAISHIXUEXI_XUEXI" book.
			EventBus.getDefault().getStickyEvents().clear();
			EventBus.getDefault().postSticky(wordList, "KemuName");
			openActivity(CuociWordActivity.class);
		} else {
			showNotice("温馨提示", getString(R.string.tv_tip_no_cuoci));
		}
	}
	@OnClick(R.id.btn_chongzhi)
	public void onCleanClick(View v) {
		
		// ResultCallback calls resetLearnState only when the dialog reports "ok".
		showResultDialog("温馨提示", getString(R.string.tv_tip_klechengCleanchongxin), new ResultCallback(this));
		
	}
	@Subscriber(tag = "ACTION_ReChangeKemuAction")
	public void onReChangeKemuAction(String value) {
		resetLearnState();

		loadCounts();
		refreshViews();
	}
	/**
	 * Package-private so ResultCallback can reach it. It zeroes the in-memory and stored counters
	 * and redraws the learn count. It then empties the whole database and finally posts three
	 * events so every tile subscriber refreshes.
	 */
	final void resetLearnState() {
		StoragePaths.learnCount = 0;
		newWordCount = -1;
		wrongWordCount = -1;
		learnStarted = false;
		
		// Drops the stored start time; the flag set on the next line makes the next learn click
		// store a new one.
		cn.finalteam.toolsfinal.AppCacheUtils.get(getActivity()).remove("KAISHISHIJIAN");
		PreferenceStore.getInstance(context).putBoolean("isLearnStartFirst", true);
		PreferenceStore.getInstance(context).putInt("Learnindex", 0);
		// Persists the zeroed count, which refreshViews reads back as "configLearnTime".
		PreferenceStore.getInstance(context).putInt("configLearnTime", StoragePaths.learnCount);
		PreferenceStore.getInstance(context).putBoolean("isTipNetPaly", true);
		learnCountView.setTextSize(40);
		learnCountView.setText(StoragePaths.learnCount+"");
		
		
		//删所有
		DatabaseManager.getInstance().clearAll();
		
		// Each post reaches this fragment's own handlers as well: the two counters rise from -1 to
		// 0, and the mastered count is re-queried from the now-empty tables.
		EventBus.getDefault().post("OK","ADD_CUOCIKU_ACTION");
		EventBus.getDefault().post("OK","ADD_SHENGCIKU_ACTION");
		EventBus.getDefault().post("OK","ADD_ZHANGWU_ACTION");
	}
	 
	@OnClick(R.id.ll_new_words_konglan)
	public void onNewWordsClick(View v) {
		List<Danci> wordList = DatabaseManager.getInstance().findNewWords(currentBook.getKemuName());
		if (wordList != null && wordList.size() > 0) {
			EventBus.getDefault().getStickyEvents().clear();
			EventBus.getDefault().postSticky(wordList, "KemuName");
			openActivity(ShengciWordActivity2.class);
		} else {
			showNotice("温馨提示", getString(R.string.tv_tip_no_shengci));
		}
	}

	@OnClick(R.id.btn_start_learning)
	public void onLearnClick(View v) {
		
		if(learnStarted==false){
			// 记次数
			learnStarted=true;

			// The count is kept in StoragePaths and also persisted, so refreshViews shows it again
			// after the fragment is recreated.
			StoragePaths.learnCount++;
			PreferenceStore.getInstance(context).putInt("configLearnTime", StoragePaths.learnCount);
			learnCountView.setTextSize(40);
			learnCountView.setText(StoragePaths.learnCount+"");
		}
		
		// 计时
		if(PreferenceStore.getInstance(context).getBoolean("isLearnStartFirst",true)){
			PreferenceStore.getInstance(context).putBoolean("isLearnStartFirst",false);
			// A start time is stored under "KAISHISHIJIAN" on the first click only, while
			// "isLearnStartFirst" is unset or reset to true by resetLearnState.
			TimerEnity info = new TimerEnity();
			info.setsDate(new Date());
			cn.finalteam.toolsfinal.AppCacheUtils.get(getActivity()).put("KAISHISHIJIAN", info);
		}
		
		// Posted sticky before the activity opens, so LearnActivity can pick up the book once it
		// subscribes.
		EventBus.getDefault().postSticky(currentBook, "KAISHIXUEXI_XUEXI");
		openActivity(LearnActivity.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.review_fragment_cr, container, false);
		
		// This call is paired with EventBus.getDefault().unregister(this) in onDestroy.
		EventBus.getDefault().register(this);

		ViewUtils.inject(this, view);
		// The order matters: loadCounts sets currentBook and the counters that refreshViews then
		// displays.
		loadCounts();
		refreshViews();
		return view;
	}

	

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume so the analytics timing for this page is closed.
		com.umeng.analytics.MobclickAgent.onPageEnd(tag);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(tag);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Sets the progress range, copies currentBook, then counts mistakes and new words for its
	 * name. A null result leaves the old counter untouched, for example the -1 written by
	 * resetLearnState.
	 */
	private void loadCounts() {
		initialized=true;
		progressBar.setMax(7000);
		progressBar.setProgress(progress, 0);
		currentBook = StoragePaths.currentBook;
		
		List<Danci> mistakes = DatabaseManager.getInstance().findMistakes(currentBook.getKemuName());
		if (mistakes != null) {
			wrongWordCount = mistakes.size();
		}
		
		List<Danci> newWords = DatabaseManager.getInstance().findNewWords(currentBook.getKemuName());
		if (newWords != null) {
			newWordCount = newWords.size();
		}
	}
	
	
	private void refreshViews(){

		// 取得当前科目
		kemuNameView.setText(currentBook.getKemuName());
		// Reads the stored count with the in-memory value as the default argument, then writes the
		// result back to StoragePaths so the next onLearnClick increments from it.
		StoragePaths.learnCount = PreferenceStore.getInstance(context).getInt("configLearnTime", StoragePaths.learnCount);
		learnCountView.setTextSize(40);
		learnCountView.setText(StoragePaths.learnCount+"");
		totalCountView.setText(getString(R.string.tv_dancishu) + currentBook.getmDanci().size());

		// Online config value for "jdc_meiriyiju"; a null or empty value falls back to the bundled
		// string resource.
		final String jinritoutiao=com.umeng.onlineconfig.OnlineConfigAgent.getInstance().getConfigParams(context, "jdc_meiriyiju");
		// 读取设置
		if (!TextUtils.isEmpty(jinritoutiao)) {
			dailyTipView.setText(jinritoutiao);
		} else {
			dailyTipView.setText(getString(R.string.tv_jinritoutiao2));
		}

		// A null result shows "0", the same as an empty list.
		List masteredWords = DatabaseManager.getInstance().findJizhuWords(currentBook.getKemuName());
		if (masteredWords != null) {
			masteredCountView.setTextSize(50);
			masteredCountView.setText(masteredWords.size() + "");
		}else{
			masteredCountView.setTextSize(50);
			masteredCountView.setText("0");
		}

		wrongCountView.setTextSize(40);
		newCountView.setTextSize(40);
		wrongCountView.setText(wrongWordCount + "");
		newCountView.setText(newWordCount + "");
	}

    @Subscriber(tag = "ADD_ZHANGWU_ACTION")
    private void onAddChapterWord(String value) {
    	List masteredWords = DatabaseManager.getInstance().findJizhuWords(currentBook.getKemuName());
		if (masteredWords != null) {
			masteredCountView.setTextSize(50);
			masteredCountView.setText(masteredWords.size() + "");
		}else{
			masteredCountView.setTextSize(50);
			masteredCountView.setText("0");
		}
    }
	
	@Subscriber(tag = "ADD_SHENGCIKU_ACTION")
	private void onAddNewWord(String value) {
		// No upper bound; each ADD_SHENGCIKU_ACTION adds exactly 1.
		newWordCount +=1;
		newCountView.setTextSize(40);
		newCountView.setText(newWordCount+"");
	}
	
	@Subscriber(tag = "DEL_SHENGCIKU_ACTION")
	private void onDelNewWord(String value) {
		newWordCount-=1;
		// Clamps at 0, e.g. -1 after a reset followed by a delete gives -2, which is shown as 0.
		if(newWordCount<=0){
			newWordCount=0;
		}
		newCountView.setTextSize(40);
		newCountView.setText(newWordCount+"");
	}
	
	@Subscriber(tag = "ADD_CUOCIKU_ACTION")
	private void onAddWrongWord(String value) {
		wrongWordCount +=1;
		wrongCountView.setTextSize(40);
		wrongCountView.setText(wrongWordCount+"");
	}
	
	@Subscriber(tag = "DEL_CUOCIKU_ACTION")
	private void onDelWrongWord(String value) {
		// Same clamp as onDelNewWord, applied to the wrong-word counter.
		wrongWordCount-=1;
		if(wrongWordCount<=0){
			wrongWordCount=0;
		}
		wrongCountView.setTextSize(40);
		wrongCountView.setText(wrongWordCount+"");
	}
	
	

	@Override
	protected void onLazyLoad() {
	}

	@Override
	protected void onVisible() {
	}

	@Override
	protected void onFirstInvisible() {
	}

	@Override
	protected void onInvisible() {
	}
}
