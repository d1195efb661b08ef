/*
 * Drills a list of words one at a time, and judges each typed answer. A word list arrives once
 * through a sticky EventBus event, either the mistake list or the new-word list. That list sets
 * practiceMode and starts display at wordIndex 0. Submissions from the custom keyboard come back
 * as the "KEYCODE_CANCEL" event. Enough correct answers post "NEXT_WORD", which this same activity
 * receives: it asks for the word's removal from its list and shows the next one. Word and example
 * audio is played from a per-subject cache folder, or downloaded there first. currentDanci, the
 * two counters and practiceMode are shared by all these paths.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gitonway.lee.niftynotification.lib.Configuration;
import com.gitonway.lee.niftynotification.lib.Effects;
import com.gitonway.lee.niftynotification.lib.NiftyNotificationView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zyx.slidinguppanel.SlidingUpPanelLayout;
import com.velraria.tools.DeviceInfo;
import com.velraria.tools.FileUtils;
import com.velraria.tools.NetWorkUtils;
import com.velraria.tools.PercentFormat;
import com.galtetec.jdc.d.MusicPlayer;
import com.galtetec.jdc.d.SoundEffectPlayer;
import com.galtetec.jdc.base.BaseActivity;
import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.keyboard.CustomKeyboard;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.textview.autofit.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//单词练习
@SuppressLint("NewApi")
@ContentView(R.layout.activity_runword)
public class LearnAllActivity extends BaseActivity {
	private static final String TAG = "DemoActivity";

	/**
	 * The word on screen, set only by showWord. Every audio path and the answer check read it, so
	 * it must be set before any of them run.
	 */
	private Danci currentDanci;
	/**
	 * Null until one of the list events arrives. After that it is a fresh ArrayList that holds the
	 * same Danci objects as the posted list.
	 */
	private List<Danci> danciList;
	@ViewInject(R.id.iv_btn_back)ImageView ivBtnBack;
	@ViewInject(R.id.tv_kemuName)TextView tvKemuName;
	@ViewInject(R.id.tv_jinduname)TextView tvJinduName;
	@ViewInject(R.id.bar_wordprogress)ProgressBar barWordProgress;
	@ViewInject(R.id.tv_bar_wordprogress)AutofitTextView tvBarWordProgress;
	@ViewInject(R.id.tv_wordName)TextView tvWordName;
	@ViewInject(R.id.tv_wordSymbol)TextView tvWordSymbol;
	@ViewInject(R.id.tv_shiyi)TextView tvShiyi;
	@ViewInject(R.id.lv_liju01)LinearLayout lvLiju01;
	@ViewInject(R.id.tv_liju01_english)TextView tvLiju01English;
	@ViewInject(R.id.tv_liju01_chinese)TextView tvLiju01Chinese;
	@ViewInject(R.id.lv_liju02)LinearLayout lvLiju02;
	@ViewInject(R.id.tv_liju02_english)TextView tvLiju02English;
	@ViewInject(R.id.tv_liju02_chinese)TextView tvLiju02Chinese;
	@ViewInject(R.id.lv_liju03)LinearLayout lvLiju03;
	@ViewInject(R.id.tv_liju03_english)TextView tvLiju03English;
	@ViewInject(R.id.tv_liju03_chinese)TextView tvLiju03Chinese;
	@ViewInject(R.id.btn_addShengciku)Button btnAddShengciku;
	@ViewInject(R.id.btn_addremember)Button btnAddRemember;
	@ViewInject(R.id.lv_word_back_study)LinearLayout lvWordBackStudy;
	@ViewInject(R.id.btn_wordsoundaction_re)Button btnWordSoundActionRe;
	@ViewInject(R.id.ev_inputword)EditText evInputWord;
	@ViewInject(R.id.tv_inputTips)TextView tvInputTips;
	@ViewInject(R.id.tv_input_rightNum)TextView tvInputRightNum;
	@ViewInject(R.id.tv_input_errorNum)TextView tvInputErrorNum;
	@ViewInject(R.id.btn_cleanInputword)Button btnCleanInputWord;
	@ViewInject(R.id.tv_re_shiyi) TextView tvReShiyi;
	@ViewInject(R.id.keyboard_view)KeyboardView keyboardView;
	@ViewInject(R.id.lv_yinchang)View lvYinchang;
	/**
	 * Bundle key under which onSaveInstanceState records whether the sliding panel was expanded.
	 */
	public static final String SAVED_STATE_ACTION_BAR_HIDDEN = "saved_state_action_bar_hidden";
	@ViewInject(R.id.rv_xianshi)View rvXianshi;
	@ViewInject(R.id.sliding_layout)
	private SlidingUpPanelLayout slidingLayout;
	boolean isPanelExpanded=false;
	/**
	 * Position in danciList of the word on screen. It starts at 0 and only onNextWord advances it.
	 */
	private int wordIndex=0;
	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view){
			this.finish();
	}
	@Override
	protected void initLayout() {
		// Must run before any @ViewInject field is read, because every view field stays null until
		// injection.
		ViewUtils.inject(this);//初始化View注解
		// A sticky registration also delivers a word list that was posted before this activity
		// subscribed.
		EventBus.getDefault().registerSticky(this); //注册eventbus
		enableSwipeBack();
	}
	@Override
	protected void initData() {
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any playback so that audio started here does not outlive the screen.
		MusicPlayer.getInstance().stop();
		EventBus.getDefault().unregister(this); //解注册eventbus
	}
	
	@Override
	protected void initListeners() {
		// Answers typed on this keyboard are checked in onAnswerSubmitted, which listens for the
		// "KEYCODE_CANCEL" tag.
		new CustomKeyboard(this, this, evInputWord).show();// 初始化键盘

		slidingLayout.setPanelSlideListener(new LearnAllPanelListener(this));
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Records the panel state under SAVED_STATE_ACTION_BAR_HIDDEN.
		outState.putBoolean(SAVED_STATE_ACTION_BAR_HIDDEN,
				slidingLayout.isPanelExpanded());
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	/**
	 * Shared by both list subscribers, so only the first list delivered is used. Any later
	 * delivery of either list is ignored.
	 */
	private boolean isListLoaded=false;
	//订阅事件，单词数据存入danciList
	@Subscriber(tag = "Cuoci_Word_ALL")
	private void onCuociWordsLoaded(List<Danci> wordList) { // 加载错词数据
		if(!isListLoaded){
			isListLoaded=true;
		danciList = new ArrayList<Danci>();
		for (int i = 0; i < wordList.size(); i++) {
			danciList.add(wordList.get(i));
		}
		// Mode 1 makes onNextWord post the mistake-list deletion and enables the add-to-new-words
		// button.
		practiceMode = 1;
		lvYinchang.setVisibility(View.GONE);
		tvJinduName.setText("" +getString(R.string.tv_cuocijindu));
		// replaceAll swaps every capital X in the template for rightTimes. For example, with
		// rightTimes 3 each X reads 3, so the template must not use that letter for anything
		// else.
		tvInputTips.setText(""+getString(R.string.tv_shurutishishuom_1).replaceAll("X", StoragePaths.rightTimes+""));
		// showWord reads danciList.get(wordIndex), so the posted list must hold at least one word.
		showWord(wordIndex);
		// Re-registering without sticky keeps the subscriptions to NEXT_WORD and KEYCODE_CANCEL.
		// Sticky list events posted afterwards are then no longer replayed to this object.
		EventBus.getDefault().unregister(this); //解注册eventbus
		EventBus.getDefault().register(this); //注册eventbus
		}
	}
	int practiceMode = 0; //0未处于单词练习，1处于错词练习，2处于生词练习
	//订阅事件，单词数据存入danciList
	@Subscriber(tag = "Shengci_Word_ALL")
	private void onShengciWordsLoaded(List<Danci> wordList) { // 加载生词数据
		if(!isListLoaded){
			isListLoaded=true;
		danciList = new ArrayList<Danci>();
		for (int i = 0; i < wordList.size(); i++) {
			danciList.add(wordList.get(i));
		}
		// Mode 2 makes wrong answers able to add the word to the mistake list, and makes
		// onNextWord post the new-word deletion.
		practiceMode = 2;
		// The button is hidden because these words are already in the new-word list.
		btnAddShengciku.setVisibility(View.GONE);
		lvYinchang.setVisibility(View.GONE);
		tvJinduName.setText("" + getString(R.string.tv_shengcijindu));
		// First X becomes rightTimes, then E becomes wrongTimes. With 3 and 2, "X…E" reads
		// "3…2". The letters X and E must not appear elsewhere in the template.
		tvInputTips.setText(""+getString(R.string.tv_shurutishishuom_2).replaceAll("X", StoragePaths.rightTimes+"").replaceAll("E", StoragePaths.wrongTimes+""));
		showWord(wordIndex);
		EventBus.getDefault().unregister(this); //解注册eventbus
		EventBus.getDefault().register(this); //注册eventbus
		}
	}
	@Subscriber(tag = "NEXT_WORD")
	private void onNextWord(String event) {// 如果单词过了的话，就发个从错词表或生词表删除的命令
		// The removal request carries currentDanci before the index moves, so the word removed is
		// the one just passed.
		if(practiceMode==1){
			EventBus.getDefault().post(currentDanci, "DEL_CUOCI_INDEX_BY_ALL");
		}else if(practiceMode==2){
			EventBus.getDefault().post(currentDanci, "DEL_SHENGCI_INDEX_BY_ALL");
		}
		// With a list of 5, passing the fifth word makes wordIndex 5, which is not below 5, so the
		// end-of-list branch runs instead of showWord.
		wordIndex++;
		if(wordIndex<danciList.size()){
			showWord(wordIndex);
			}else{
				//显示完毕
				SoundEffectPlayer.getInstance(this).play(R.raw.shake_award,
						3, 0);
				// Hands the end of the list to LearnAllFinishHandler, as message 1 after a 50 ms
				// delay.
				new LearnAllFinishHandler(this).sendEmptyMessageDelayed(1, 50);
			}
	}
	/**
	 * Index 1 is the word's own pronunciation, and 2 to 4 are example sentences 1 to 3. The method
	 * tries the local cache first and may ask before using mobile data. Otherwise it goes on to
	 * playOrDownload.
	 */
	public void playSound(int index) {
		// A tap on the row of an example that the word does not have plays nothing.
		if (index > 1 && (currentDanci.getmLijus() == null || currentDanci.getmLijus().size() < index - 1)) {
			return;
		}
		//首先看本地缓存有没有该音频
				switch (index) {
				case 1:
					if (TextUtils.isEmpty(currentDanci
							.getWordSymbolSound_loacdPath())) {
						String urlName[] = currentDanci.getWordSymbolSound().split(
								"/");
						currentDanci.setWordSymbolSound_loacdPath((StoragePaths.soundCachePath
								+ "/" + currentDanci.getForkemuName() + "/" + urlName[urlName.length - 1]));
					}
					String pathParts[] = currentDanci.getWordSymbolSound_loacdPath().split(
							"/");
					// A path whose last segment is exactly "0" is treated as having no playable
					// audio: a toast is shown and nothing plays or downloads.
					if(pathParts!=null&&pathParts[pathParts.length-1].equals("0")){
						showShortCenterToast("\u62b1\u6b49\uff01\u5f53\u524d\u97f3\u9891\u4e0d\u652f\u6301\u64ad\u653e\uff01");
						return;
					}
					if (FileUtils.fileExists(currentDanci
							.getWordSymbolSound_loacdPath())) {
						// A cached file is played at once, and no network check happens.
						playCachedSound(index);
						return;
					}
					break;
				case 2:
					if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath1())) {
						String urlName[] = currentDanci.getmLijus().get(0).getSound()
								.split("/");
						currentDanci.setLiju_loacdPath1((StoragePaths.soundCachePath
								+ "/" + currentDanci.getForkemuName() + "/" + urlName[urlName.length - 1]));
					}
					String pathParts1[] = currentDanci.getLiju_loacdPath1().split(
							"/");
					if(pathParts1!=null&&pathParts1[pathParts1.length-1].equals("0")){
						showShortCenterToast("\u62b1\u6b49\uff01\u5f53\u524d\u97f3\u9891\u4e0d\u652f\u6301\u64ad\u653e\uff01");
						return;
					}
					if (FileUtils.fileExists(currentDanci.getLiju_loacdPath1())) {
						playCachedSound(index);
						return;
					}
					break;
				case 3:
					if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath2())) {
						String urlName[] = currentDanci.getmLijus().get(1).getSound()
								.split("/");
						currentDanci.setLiju_loacdPath2((StoragePaths.soundCachePath
								+ "/" + currentDanci.getForkemuName() + "/" + urlName[urlName.length - 1]));
					}
					String pathParts2[] = currentDanci.getLiju_loacdPath2().split(
							"/");
					if(pathParts2!=null&&pathParts2[pathParts2.length-1].equals("0")){
						showShortCenterToast("\u62b1\u6b49\uff01\u5f53\u524d\u97f3\u9891\u4e0d\u652f\u6301\u64ad\u653e\uff01");
						return;
					}
					if (FileUtils.fileExists(currentDanci.getLiju_loacdPath2())) {
						playCachedSound(index);
						return;
					}
					break;
				case 4:
					if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath3())) {
						String urlName[] = currentDanci.getmLijus().get(2).getSound()
								.split("/");
						currentDanci.setLiju_loacdPath3((StoragePaths.soundCachePath
								+ "/" + currentDanci.getForkemuName() + "/" + urlName[urlName.length - 1]));
					}
					String pathParts3[] = currentDanci.getLiju_loacdPath3().split(
							"/");
					if(pathParts3!=null&&pathParts3[pathParts3.length-1].equals("0")){
						showShortCenterToast("\u62b1\u6b49\uff01\u5f53\u524d\u97f3\u9891\u4e0d\u652f\u6301\u64ad\u653e\uff01");
						return;
					}
					if (FileUtils.fileExists(currentDanci.getLiju_loacdPath3())) {
						playCachedSound(index);
						return;
					}
					break;
				}
				
				// The preference is read again on each call. It defaults to true, so the
				// mobile-data prompt appears until the user turns it off.
				StoragePaths.tipNetPlay= PreferenceStore.getInstance(this).getBoolean("isTipNetPaly", true);
				if(!StoragePaths.tipNetPlay){
				playOrDownload(index);
				}else{
					  // The prompt appears only on mobile data. On any other network state,
					  // playback proceeds directly. LearnAllNetTipListener keeps the index so it
					  // can continue the same request.
					  if(netWorkUtils.getNetWorkState()==NetWorkUtils.NetWorkState.MOBILE){
						  
						  showCallbackDialog("\u6e29\u99a8\u63d0\u793a", "\u64ad\u653e\u97f3\u9891\u9700\u6d88\u8017\u5c11\u91cf\u7684\u6d41\u91cf\uff0c\u4e00\u6b21\u64ad\u653e\u540e\u4f1a\u7f13\u5b58\u672c\u5730\uff0c\u4e0b\u6b21\u64ad\u653e\u4e0d\u4f1a\u518d\u6d88\u8017\uff01\u662f\u5426\u7ee7\u7eed\u64ad\u653e\u5462\uff1f", "\u4e0d\u518d\u63d0\u793a\u6d88\u8017\u6d41\u91cf", new LearnAllNetTipListener(this,index)
												
									);
						  
					  }else {
						  playOrDownload(index);
					  }
				}
		}
	// 下载音频
	public void downloadSound(int index) {
		// Without a network, a dialog is shown and nothing is downloaded.
		if (!DeviceInfo.isNetworkAvailable(this)) {
			showAcknowledgeDialog("\u6e29\u99a8\u63d0\u793a", "\u4f60\u5f53\u524d\u7684\u7f51\u7edc\u8fd8\u6ca1\u5f00\u542f\u54df");
		} else {
			// For an index outside 1 to 4, both stay empty. The cache paths read here must already
			// have been filled in by playSound or playOrDownload.
			String url = "";
			String downPath = "";
			switch (index) {
			case 1:
				url = currentDanci.getWordSymbolSound();
				downPath = currentDanci.getWordSymbolSound_loacdPath();
				break;
			case 2:
				url = currentDanci.getmLijus().get(0).getSound();
				downPath = currentDanci.getLiju_loacdPath1();
				break;
			case 3:
				url = currentDanci.getmLijus().get(1).getSound();
				downPath = currentDanci.getLiju_loacdPath2();
				break;
			case 4:
				url = currentDanci.getmLijus().get(2).getSound();
				downPath = currentDanci.getLiju_loacdPath3();
				break;

			}
			// Playback is stopped and any earlier download cancelled, so the single httpHandler
			// field only ever tracks one transfer.
			MusicPlayer.getInstance().stop();
			if (httpHandler != null) {
				httpHandler.cancel();
			}
			// 启动下载
			httpHandler = httpUtils.download(url, downPath, false, false,
					new LearnAllDownloadCallback(this,index));
		}
	}

	// 显示单词
	private void showWord(int index) {
		currentDanci = danciList.get(index);
		// The maximum is the list size and the progress is the current index, so the bar counts
		// words already passed. The third word of 10 shows 2/10.
		barWordProgress.setMax(danciList.size());
		barWordProgress.setProgress(index);
		tvBarWordProgress.setText(index + "/" + barWordProgress.getMax() + "\u5df2\u5b8c\u6210\u4e86"
				+ PercentFormat.formatPercent(index, barWordProgress.getMax()));
		tvKemuName.setText("" + currentDanci.getForkemuName());
		// The stored name is lowercased so that onAnswerSubmitted, which lowercases the input,
		// compares without regard to case.
		currentDanci.setWordName(currentDanci.getWordName().toLowerCase());
		currentDanci.setWordName(currentDanci.getWordName().toLowerCase());
		tvKemuName.setText("" + currentDanci.getForkemuName());
		tvWordName.setText("" + currentDanci.getWordName());
		tvWordSymbol.setText("" + currentDanci.getWordSymbol());
		tvShiyi.setText("" + currentDanci.getShiyi());
		tvReShiyi.setText("" + currentDanci.getShiyi());
		// Each example sentence the word has (up to three) is shown; the other rows are empty.
		for(TextView row : new TextView[]{tvLiju01English, tvLiju01Chinese, tvLiju02English, tvLiju02Chinese, tvLiju03English, tvLiju03Chinese}){
			row.setText("");
		}
		// Each shown example is tagged with the subject name joined to the word name.
		if(currentDanci.getmLijus()!=null&&currentDanci.getmLijus().size()>0){
		currentDanci.getmLijus().get(0).setForWordName(currentDanci.getForkemuName()+currentDanci.getWordName());
		tvLiju01English.setText("" + currentDanci.getmLijus().get(0).getEnglish());
		tvLiju01Chinese.setText("" + currentDanci.getmLijus().get(0).getChinese());
		if(currentDanci.getmLijus().size()>1){
		currentDanci.getmLijus().get(1).setForWordName(currentDanci.getForkemuName()+currentDanci.getWordName());
		tvLiju02English.setText("" + currentDanci.getmLijus().get(1).getEnglish());
		tvLiju02Chinese.setText("" + currentDanci.getmLijus().get(1).getChinese());
		}
		if(currentDanci.getmLijus().size()>2){
		currentDanci.getmLijus().get(2).setForWordName(currentDanci.getForkemuName()+currentDanci.getWordName());
		tvLiju03English.setText("" + currentDanci.getmLijus().get(2).getEnglish());
		tvLiju03Chinese.setText("" + currentDanci.getmLijus().get(2).getChinese());
		}
		}
		// The counters are not reset here, so their values carry over from the previous word. Only
		// the remember button resets them.
		tvInputRightNum.setText(getString(R.string.tv_daduicishu)+rightCount+"\u6b21");
		tvInputErrorNum.setText(getString(R.string.tv_dacuocishu)+errorCount+"\u6b21");
	}

	@OnClick({R.id.lv_xianshi_top})
	public void dragView(View view){
		
	}

	@OnClick(R.id.btn_change_time)
	public void btn_change_time(View view) {
		// The picker starts from the current pass and fail thresholds. LearnAllProgressListener
		// receives the chosen values.
		showValuePickDialog("\u4fee\u6539\u8bb0\u5355\u8bcd\u9891\u6b21",
				StoragePaths.rightTimes,
				StoragePaths.wrongTimes, new LearnAllProgressListener(this));
	}
	@OnClick(R.id.tv_wordSymbol)
	public void tv_wordSymbol(View view) {
		// Taps are ignored while something is playing, so a second tap does not restart or overlap
		// the audio.
		if (!MusicPlayer.getInstance().isPlaying()) {
			playSound(1);
		}
	}
	@OnClick(R.id.tv_liju01_english)
	public void tv_liju01_english(View view) {
		if (!MusicPlayer.getInstance().isPlaying()) {
			playSound(2);
		}
	}
	@OnClick(R.id.tv_liju02_english)
	public void tv_liju02_english(View view) {
		if (!MusicPlayer.getInstance().isPlaying()) {
			playSound(3);
		}
	}
	@OnClick(R.id.tv_liju03_english)
	public void tv_liju03_english(View view) {
		if (!MusicPlayer.getInstance().isPlaying()) {
			playSound(4);
		}
	}
	//加入生词库
	@OnClick(R.id.btn_addShengciku)
	public void btn_addShengciku(View view) {
		// Only mistake practice acts on this button. In new-word mode the button is hidden, and in
		// mode 0 a tap does nothing.
		if(practiceMode==1){
			// 加入生词库
			boolean isSuccess = DatabaseManager.getInstance().addNewWord(
					currentDanci);
			// A false result from addNewWord shows the failure toast. On success,
			// "ADD_SHENGCIKU_ACTION" is posted for other subscribers before the success toast.
			if (!isSuccess) {
				showShortCenterToast(getString(R.string.tv_jiarushengcikutishi2));
			} else {
				EventBus.getDefault().post("OK", "ADD_SHENGCIKU_ACTION");
				showShortCenterToast(getString(R.string.tv_jiarushengcikutishi1));
			}
		}
	}
		/**
		 * Correct and wrong attempts on the current word. They are compared with
		 * StoragePaths.rightTimes and wrongTimes in onAnswerSubmitted.
		 */
		private int rightCount=0;
		private int errorCount=0;
		/**
		 * Handles only the word's own pronunciation. It cancels any running download, creates
		 * httpUtils if needed and fills in the cached path. It then calls onPlayFinished when that
		 * file exists.
		 */
		public void playSound(String url){
			// 处理音频
			FileUtils.createDirectory(StoragePaths.soundCachePath);
			if (httpHandler != null) {
				httpHandler.isPaused();
				httpHandler.cancel();
			}
			if (httpUtils == null)
				httpUtils = new HttpUtils();
			if (TextUtils.isEmpty(currentDanci
					.getWordSymbolSound_loacdPath())) {
				String urlName[] = currentDanci.getWordSymbolSound().split(
						"/");
				currentDanci.setWordSymbolSound_loacdPath((StoragePaths.soundCachePath
						+ "/"+ currentDanci.getForkemuName() +"/"+ urlName[urlName.length - 1]));
			}
			if (FileUtils.fileExists(currentDanci
					.getWordSymbolSound_loacdPath())) {
				onPlayFinished();
			}
			
		}
		public void onPlayFinished(){
			
		}
		/**
		 * Runs the same cache lookup as playSound(int), but without the "0" check or the
		 * mobile-data prompt. When the file is missing it falls through to downloadSound. An index
		 * outside 1 to 4 returns without doing anything.
		 */
		public void playOrDownload(int index){
			// 处理音频
			FileUtils.createDirectory(StoragePaths.soundCachePath);
			if (httpHandler != null) {
				httpHandler.isPaused();
				httpHandler.cancel();
			}
			if (httpUtils == null)
				httpUtils = new HttpUtils();
			switch (index) {
			case 1:
				if (TextUtils.isEmpty(currentDanci
						.getWordSymbolSound_loacdPath())) {
					String urlName[] = currentDanci.getWordSymbolSound().split(
							"/");
					currentDanci.setWordSymbolSound_loacdPath((StoragePaths.soundCachePath
							+ "/"+currentDanci.getForkemuName() +"/"+ urlName[urlName.length - 1]));
				}
				if (FileUtils.fileExists(currentDanci
						.getWordSymbolSound_loacdPath())) {
					playCachedSound(index);
					return;
				}
				break;
			case 2:
				if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath1())) {
					String urlName[] = currentDanci.getmLijus().get(0).getSound()
							.split("/");
					currentDanci.setLiju_loacdPath1((StoragePaths.soundCachePath
							+ "/"+ currentDanci.getForkemuName() +"/" +urlName[urlName.length - 1]));
				}
				if (FileUtils.fileExists(currentDanci.getLiju_loacdPath1())) {
					playCachedSound(index);
					return;
				}
				break;
			case 3:
				if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath2())) {
					String urlName[] = currentDanci.getmLijus().get(1).getSound()
							.split("/");
					currentDanci.setLiju_loacdPath2((StoragePaths.soundCachePath
							+ "/" + currentDanci.getForkemuName() +"/"+ urlName[urlName.length - 1]));
				}
				if (FileUtils.fileExists(currentDanci.getLiju_loacdPath2())) {
					playCachedSound(index);
					return;
				}
				break;
			case 4:
				if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath3())) {
					String urlName[] = currentDanci.getmLijus().get(2).getSound()
							.split("/");
					currentDanci.setLiju_loacdPath3((StoragePaths.soundCachePath
							+"/" + currentDanci.getForkemuName() +"/"+
							urlName[urlName.length - 1]));
				}
				if (FileUtils.fileExists(currentDanci.getLiju_loacdPath3())) {
					playCachedSound(index);
					return;
				}
				break;
			default:
				return;
			}

			// Reached only when the cache file for this index is missing.
			downloadSound(index);
		}
		//播放本地音频
		public void playCachedSound(int index){
			String mediaFilePath="";
			switch (index) {
			case 1:
				mediaFilePath=currentDanci.getWordSymbolSound_loacdPath();
				break;
			case 2:
				mediaFilePath=currentDanci.getLiju_loacdPath1();
				break;
			case 3:
				mediaFilePath=currentDanci.getLiju_loacdPath2();
				break;
			case 4:
				mediaFilePath=currentDanci.getLiju_loacdPath3();
				break;

			}
			if (!TextUtils.isEmpty(mediaFilePath)) {
				if (MusicPlayer.getInstance().isPlaying()) {

				} else {
					MusicPlayer.getInstance().playWithCallback(mediaFilePath,
							1,new LearnAllCompletionListener(this));
				}
			}
		}

	// 添加记住按钮
	@OnClick(R.id.btn_addremember)
	public void btn_addremember(View view) {
		// Starts a fresh round for the current word: both counters return to zero, the labels are
		// redrawn and the sliding panel opens.
		rightCount=0;
		errorCount=0;
		tvInputRightNum.setText(getString(R.string.tv_daduicishu)+rightCount+"\u6b21");
		tvInputErrorNum.setText(getString(R.string.tv_dacuocishu)+errorCount+"\u6b21");
		slidingLayout.expandPanel();
		
	}
			@Override
			public void onBackPressed() {
				// Back first closes an expanded or anchored panel. Only when the panel is
				// collapsed does back leave the screen.
				if (slidingLayout != null
						&& slidingLayout.isPanelExpanded() || slidingLayout
								.isPanelAnchored()) {
					slidingLayout.collapsePanel();
				} else {
					super	.onBackPressed();
				}
			}
	public void stopPlayer() {
		MusicPlayer.getInstance().stop();
	}

	// 单词返回学习
	@OnClick(R.id.lv_word_back_study)
	public void lv_word_back_study(View view) {
		slidingLayout.collapsePanel();
	}
	
	// 再播放一次
	@OnClick(R.id.btn_wordsoundaction_re)
	public void btn_wordsoundaction_re(View view) {

		if (!MusicPlayer.getInstance().isPlaying()) {
			playSound(1);
		}
	}

	// 清空输入单词
	@OnClick(R.id.btn_cleanInputword)
	public void btn_cleanInputword(View view) {
		// The view argument is not used, so onAnswerSubmitted can call this with null.
		evInputWord.setText("");
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_y);
		evInputWord.startAnimation(shake);
	}

	private String getInputText() {
		return evInputWord.getText().toString();
	}

	public void showNotification(String content, String bgColor) {
		// Shows a 48-pixel banner for 1.5 s, with a 0.7 s slide, in white text on the given
		// background colour. It is attached to the view R.id.mLyout_fragment.
		Configuration config = new Configuration.Builder().setAnimDuration(700L)
				.setDispalyDuration(1500L).setTextColor("#FFFFFFFF").setBackgroundColor(bgColor)
				.setIconBackgroundColor("#FFFFFFFF").setTextPadding(5).setViewHeight(48)
				.setTextLines(2).setTextGravity(Gravity.CENTER)
				.build();
		NiftyNotificationView.build(this, content, Effects.slideOnTop,
				R.id.mLyout_fragment, config).setOnClickListener(new LearnAllNoopClickListener(this)).show(false);
	}
/**
 * Moves the view up to 10 px right and back. CycleInterpolator repeats that counts times within
 * 500 ms, so 5 gives five swings of 100 ms each.
 */
public static Animation createShakeAnimation(int counts) {
	Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
	translateAnimation.setInterpolator(new CycleInterpolator(counts));
	translateAnimation.setDuration(500);
	return translateAnimation;
}
public void showShakeAnimation(){
	 evInputWord.setAnimation(createShakeAnimation(5));
}

	// 键盘点击事件回调
	//检测输入的单词是不是正确
	@Subscriber(tag = "KEYCODE_CANCEL")
	private void onAnswerSubmitted(String event) {
		// An empty submission only shows a reminder, and neither counter changes.
		if (TextUtils.isEmpty(getInputText())) {
			showNotification("\u4eb2,\u9ed8\u5199\u4e00\u4e0b\u5355\u8bcd\u624d\u7b97\u8bb0\u4f4f\u54df\uff01", "#ff6bbd3d");
		} else {
			// This is an exact match after lowercasing, so extra spaces make the answer wrong.
			if (getInputText().toLowerCase().equals(currentDanci.getWordName())) {
				SoundEffectPlayer.getInstance(this).play(R.raw.shake_award, 1,
						0);
				showNotification("\u975e\u5e38\u6b63\u786e\uff01", "#ff6bbd3d");
				rightCount++;
				// The word is passed once the correct answers reach rightTimes. With 3, the third
				// correct answer posts "NEXT_WORD".
				if(rightCount>=StoragePaths.rightTimes){
					// The word is passed. The panel closes and "NEXT_WORD" is posted, which this
					// activity's own onNextWord handles.
					slidingLayout.collapsePanel();
					showShortCenterToast(getString(R.string.tv_zhangwu));
					//加载下一个单词
					EventBus.getDefault().post("ACTION", "NEXT_WORD");
				}else{
					// Below the threshold, the field is cleared for the next correct attempt and
					// the count is redrawn.
					evInputWord.setText("");
					tvInputRightNum.setText(getString(R.string.tv_daduicishu)+rightCount+"\u6b21");
				}
			} else {
				showNotification("\u4eb2,\u4f60\u662f\u4e0d\u662f\u8bb0\u9519\u4e86\uff01", "#FFFF69B4");
				// Every wrong answer counts. Once the threshold is reached, each further wrong
				// answer checks the mistake list again.
				errorCount++;
				btn_cleanInputword(null);
				tvInputErrorNum.setText(getString(R.string.tv_dacuocishu)+errorCount+"\u6b21");
				evInputWord.setText("");
				// Only new-word practice moves a word into the mistake list, once errors reach
				// wrongTimes. With 2, the second wrong answer triggers it.
				if(practiceMode==2&&errorCount>=StoragePaths.wrongTimes){ //生词练习中错误次数达到设定值时加入错词库
					// Words already flagged are not inserted again. They show the same message as
					// a failed insert.
					if(currentDanci.getIscuoci().equals("true")){
						showShortCenterToast(getString(R.string.tv_jiarucuocikutishi2));
					}else{
						// The flag is set in memory before insertMistake runs. Later wrong answers
						// on this word therefore take the already-flagged branch, whatever the
						// insert returned.
						currentDanci.setIscuoci("true");
						boolean isSuccess=DatabaseManager.getInstance().insertMistake(currentDanci);
						if(!isSuccess){
							showShortCenterToast(getString(R.string.tv_jiarucuocikutishi2));
						}else{
							// On success, "ADD_CUOCIKU_ACTION" is posted for other subscribers,
							// then the success toast is shown.
							EventBus.getDefault().post("OK", "ADD_CUOCIKU_ACTION");
							showShortCenterToast(getString(R.string.tv_jiarucuocikutishi1));
						}
						
					}
				}
			}
		}
	}

}
