/*
 * Runs a screen for memorising one word, received as a sticky event-bus event tagged either
 * Cuoci_Word_ONE (studyMode 1) or Shengci_Word_ONE (studyMode 2). The word's name, symbol, meaning
 * and up to three example sentences are shown, and tapping the symbol or an example plays its
 * audio, taken from a local cache file or downloaded to that file first. A sliding panel holds an
 * input field driven by a custom keyboard; answers arrive as KEYCODE_CANCEL events and are counted
 * against StoragePaths.rightTimes and wrongTimes. Reaching those limits posts events that remove
 * the word from its list or add it to the mistake store. initLayout must inject the views before
 * any word event is handled, since the handlers write to them at once.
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
import com.galtetec.jdc.base.BaseActivity;
import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.fragment.bean.Liju;
import com.galtetec.jdc.keyboard.CustomKeyboard;
import com.galtetec.jdc.d.MusicPlayer;
import com.galtetec.jdc.d.SoundEffectPlayer;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.textview.autofit.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@SuppressLint("NewApi")
@ContentView(R.layout.activity_runword)
public class LearnOneActivity extends BaseActivity {

	private static final String TAG = "DemoActivity";
	/**
	 * Bundle key under which onSaveInstanceState stores whether the sliding panel is expanded.
	 */
	public static final String ACTION_BAR_HIDDEN_STATE_KEY = "saved_state_action_bar_hidden";
	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		finish();
	}
	@ViewInject(R.id.tv_liju02_english) TextView liju02EnglishText;
	@ViewInject(R.id.tv_liju02_chinese) TextView liju02ChineseText;
	@ViewInject(R.id.lv_liju03) LinearLayout liju03Layout;
	@ViewInject(R.id.tv_liju03_english) TextView liju03EnglishText;
	@ViewInject(R.id.tv_liju03_chinese) TextView liju03ChineseText;
	@ViewInject(R.id.btn_addShengciku) Button addShengcikuButton;
	@ViewInject(R.id.btn_addremember) Button addRememberButton;
	@ViewInject(R.id.lv_word_back_study) LinearLayout wordBackStudyLayout;
	@ViewInject(R.id.btn_wordsoundaction_re) Button wordSoundButton;
	@ViewInject(R.id.ev_inputword) EditText inputEdit;
	@ViewInject(R.id.tv_inputTips) TextView inputTipsText;
	@ViewInject(R.id.tv_input_rightNum) TextView rightCountText;
	@ViewInject(R.id.tv_input_errorNum) TextView errorCountText;
	@ViewInject(R.id.btn_cleanInputword) Button cleanInputButton;
	@ViewInject(R.id.tv_re_shiyi) TextView reShiyiText;

	@ViewInject(R.id.keyboard_view) KeyboardView keyboardView;

	@ViewInject(R.id.lv_yinchang) View yinchangLayout;
	@ViewInject(R.id.rv_xianshi)
	View xianshiView;
	@ViewInject(R.id.sliding_layout)
	private SlidingUpPanelLayout slidingLayout;
	/**
	 * Set once by whichever word event arrives first; every display, sound and answer method reads
	 * it, so they may only run after that event.
	 */
	private Danci currentWord;
	
	@ViewInject(R.id.iv_btn_back) ImageView backImage;

	@ViewInject(R.id.tv_kemuName) TextView subjectNameText;
	@ViewInject(R.id.ly_jindu)
	View progressLayout;
	@ViewInject(R.id.tv_jinduname)
	TextView progressNameText;
	@ViewInject(R.id.bar_wordprogress)
	ProgressBar wordProgressBar;
	@ViewInject(R.id.tv_bar_wordprogress)
	AutofitTextView progressPercentText;
	@ViewInject(R.id.tv_wordName)
	TextView wordNameText;
	@ViewInject(R.id.tv_wordSymbol)
	TextView wordSymbolText;
	@ViewInject(R.id.tv_shiyi)
	TextView shiyiText;
	@ViewInject(R.id.lv_liju01) LinearLayout liju01Layout;
	@ViewInject(R.id.tv_liju01_english) TextView liju01EnglishText;
	@ViewInject(R.id.tv_liju01_chinese) TextView liju01ChineseText;
	@ViewInject(R.id.lv_liju02) LinearLayout liju02Layout;
	
	@Override
	protected void initLayout() {
		// Injection fills every @ViewInject field and binds the @OnClick methods; the sticky
		// registration after it lets a word posted before this activity registered still reach the
		// word handlers.
		ViewUtils.inject(this);
		EventBus.getDefault().registerSticky(this);
		enableSwipeBack();
	}
	
	boolean isInitialized = false;
    /**
     * Guard shared by both word handlers: only the first word accepted is used, and since the flag
     * is never reset, later word events change nothing.
     */
    private boolean isWordLoaded = false;

	@Subscriber(tag="Cuoci_Word_ONE")
	private void onCuociWordEvent(Danci word){
		if(!isWordLoaded){
			isWordLoaded = true;
			currentWord = word;
			studyMode = 1;
			yinchangLayout.setVisibility(View.GONE);
			progressNameText.setText(""+getString(R.string.tv_cuocijindu));
			// replaceAll swaps every X in the template for rightTimes; with rightTimes 3, a
			// template "X" becomes "3".
			inputTipsText.setText(""+getString(R.string.tv_shurutishishuom_1).replaceAll("X", ""+StoragePaths.rightTimes));
		
	    	updateWordViews();
	    	// consume the sticky word and switch to normal registration
    		EventBus.getDefault().getStickyEvents().remove(word);
    		EventBus.getDefault().unregister(this);
			EventBus.getDefault().register(this);
		}
	}
	
	@Subscriber(tag="Shengci_Word_ONE")
	private void onShengciWordEvent(Danci word){
		if(!isWordLoaded){
			isWordLoaded = true;
			currentWord = word;
			studyMode = 2;
			addShengcikuButton.setVisibility(View.GONE);
			yinchangLayout.setVisibility(View.GONE);
			progressNameText.setText(""+getString(R.string.tv_shengcijindu));
			// Each X becomes rightTimes and then each E becomes wrongTimes; with 3 and 2, a
			// template "X…E" reads "3…2".
			inputTipsText.setText(""+getString(R.string.tv_shurutishishuom_2).replaceAll("X", ""+StoragePaths.rightTimes).replaceAll("E", ""+StoragePaths.wrongTimes));
	    	updateWordViews();
    		EventBus.getDefault().getStickyEvents().remove(word);
    		EventBus.getDefault().unregister(this);
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
   		// Balances the registration made in initLayout or in a word handler.
   		EventBus.getDefault().unregister(this);
	}
	
	private List<Liju> lijuList = new ArrayList<Liju>();
	/**
	 * Per-attempt tallies, zeroed by btn_addremember when the panel opens.
	 */
	private int correctCount = 0;
	private int errorCount = 0;
	/**
	 * 0 until a word arrives, then 1 or 2 depending on which event delivered it; picks the tip
	 * text, which list-removal tag is posted and whether misses add to the mistake store.
	 */
	int studyMode = 0;
	boolean isFinished = false;
	
	/**
	 * Fills every word view from currentWord and hides the progress block; each count label is its
	 * string resource followed by the count and "次".
	 */
	private void updateWordViews() {
		progressLayout.setVisibility(View.GONE);
		subjectNameText.setText(""+currentWord.getForkemuName());
		// The stored name is lowercased because typed answers are lowercased before they are
		// compared with it.
		currentWord.setWordName(currentWord.getWordName().toLowerCase());
		subjectNameText.setText(""+currentWord.getForkemuName());
		wordNameText.setText(""+currentWord.getWordName());
		wordSymbolText.setText(""+currentWord.getWordSymbol());
		
		shiyiText.setText(""+currentWord.getShiyi());
		reShiyiText.setText(""+currentWord.getShiyi());
		
		// The word's own list replaces the field and may be null, which the check below allows
		// for.
		lijuList = currentWord.getmLijus();
		
		// Each example sentence the word has (up to three) is shown.
		if(lijuList != null && lijuList.size()>0){
			liju01EnglishText.setText(""+lijuList.get(0).getEnglish());
			// Rows past the list's size keep whatever text the layout gives them; they are neither
			// cleared nor hidden.
			liju01ChineseText.setText(""+lijuList.get(0).getChinese());		
			
			if(lijuList.size()>1){
			liju02EnglishText.setText(""+lijuList.get(1).getEnglish());
			liju02ChineseText.setText(""+lijuList.get(1).getChinese());	
			}
			
			if(lijuList.size()>2){
			liju03EnglishText.setText(""+lijuList.get(2).getEnglish());
			liju03ChineseText.setText(""+lijuList.get(2).getChinese());		
			}
		}
		
		rightCountText.setText(getString(R.string.tv_daduicishu)+correctCount+"次");
		errorCountText.setText(getString(R.string.tv_dacuocishu)+errorCount+"次");
	}
	
	/**
	 * Registering a click handler makes this view clickable, so taps on it are consumed even
	 * though the body does nothing.
	 */
	@OnClick(R.id.rv_xianshi)
	public void dragView(View view){
		
	}
	
	@OnClick(R.id.btn_change_time)
	public void btn_change_time(View view){
		// Opens a picker seeded with the current right and wrong limits; LearnOneProgressListener
		// receives the chosen values.
		showValuePickDialog("修改记单词频次", StoragePaths.rightTimes, StoragePaths.wrongTimes, new LearnOneProgressListener(this));
	}

	@OnClick(R.id.tv_wordSymbol)
	public void tv_wordSymbol(View view){
		if(!MusicPlayer.getInstance().isPlaying()){
			playSound(1);
		}
	}
	
	/**
	 * soundType 1 is the word itself and 2 to 4 are examples one to three. Each case builds the
	 * cache path as soundCachePath/subject name/last URL segment, so a URL ending in b.mp3 with
	 * subject K gives soundCachePath + "/K/b.mp3". The path is stored on the word for reuse, a
	 * cached file plays at once, and a missing file drops to the network step below.
	 */
	public void playSound(int soundType){
		// A tap on the row of an example that the word does not have plays nothing.
		if (soundType > 1 && (currentWord.getmLijus() == null || currentWord.getmLijus().size() < soundType - 1)) {
			return;
		}
		switch (soundType) {
		case 1:
			// The path is built only once and then stored on the word, so prepareSound and later
			// taps reuse it.
			if(TextUtils.isEmpty(currentWord.getWordSymbolSound_loacdPath())){
				String[] urlParts=currentWord.getWordSymbolSound().split("/");
				currentWord.setWordSymbolSound_loacdPath(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			String[] pathParts=currentWord.getWordSymbolSound_loacdPath().split("/");
					// A file name of exactly "0" is treated as having no playable audio, and the
					// method stops after the toast.
					if(pathParts!=null&&pathParts[pathParts.length-1].equals("0")){
						showShortCenterToast("抱歉！当前音频不支持播放！");
            		return;
			}
			if(FileUtils.fileExists(currentWord.getWordSymbolSound_loacdPath())){
				playLocalSound(soundType);
    		return;
    	}
			// The break is reached only when the file is not cached yet, leading to the network
			// prompt below.
			break;

		case 2:
			if(TextUtils.isEmpty(currentWord.getLiju_loacdPath1())){
				String[] urlParts=currentWord.getmLijus().get(0).getSound().split("/");
				currentWord.setLiju_loacdPath1(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			String[] pathParts1=currentWord.getLiju_loacdPath1().split("/");
					if(pathParts1!=null&&pathParts1[pathParts1.length-1].equals("0")){
						showShortCenterToast("抱歉！当前音频不支持播放！");
            return;
			}
			if(FileUtils.fileExists(currentWord.getLiju_loacdPath1())){
				playLocalSound(soundType);
            return;
        	}
			break;

		case 3:
			if(TextUtils.isEmpty(currentWord.getLiju_loacdPath2())){
				String[] urlParts=currentWord.getmLijus().get(1).getSound().split("/");
				currentWord.setLiju_loacdPath2(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			String[] pathParts2=currentWord.getLiju_loacdPath2().split("/");
					if(pathParts2!=null&&pathParts2[pathParts2.length-1].equals("0")){
						showShortCenterToast("抱歉！当前音频不支持播放！");
            return;
        	}
			if(FileUtils.fileExists(currentWord.getLiju_loacdPath2())){
				playLocalSound(soundType);
            return;
        	}
			break;
		case 4:
			if(TextUtils.isEmpty(currentWord.getLiju_loacdPath3())){
				String[] urlParts=currentWord.getmLijus().get(2).getSound().split("/");
				currentWord.setLiju_loacdPath3(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			String[] pathParts3=currentWord.getLiju_loacdPath3().split("/");
					if(pathParts3!=null&&pathParts3[pathParts3.length-1].equals("0")){
						showShortCenterToast("抱歉！当前音频不支持播放！");
            return;
        	}
			if(FileUtils.fileExists(currentWord.getLiju_loacdPath3())){
				playLocalSound(soundType);
            return;
        	}
        	break;
		}
		
		// The preference is read again on every call, defaulting to true, so a change to it takes
		// effect on the next tap.
		StoragePaths.tipNetPlay=PreferenceStore.getInstance(this).getBoolean("isTipNetPaly", true);
        if(StoragePaths.tipNetPlay){
	        // Only a mobile connection brings up the confirmation dialog; LearnOneNetTipListener
	        // carries soundType so the same sound can continue from there. Any other state goes
	        // straight to prepareSound.
	        if(netWorkUtils.getNetWorkState() == NetWorkUtils.NetWorkState.MOBILE){
	        	showCallbackDialog("温馨提示", "播放音频需消耗少量的流量，一次播放后会缓存本地，下次播放不会再消耗！是否继续播放呢？", "不再提示消耗流量", new LearnOneNetTipListener(this,soundType));
	            return;
	        }else{
	        	prepareSound(soundType);
	        }
        }else{
			prepareSound(soundType);
        }
	}
	
	@OnClick(R.id.tv_liju01_english)
	public void tv_liju01_english(View view){
		if(!MusicPlayer.getInstance().isPlaying()){
			playSound(2);
		}
	}
	
	@OnClick(R.id.tv_liju02_english)
	public void tv_liju02_english(View view){
		if(!MusicPlayer.getInstance().isPlaying()){
			playSound(3);
		}
	}
	
	@OnClick(R.id.tv_liju03_english)
	public void tv_liju03_english(View view){
		if(!MusicPlayer.getInstance().isPlaying()){
			playSound(4);
		}
	}
	
	@OnClick(R.id.btn_addShengciku)
	public void btn_addShengciku(View view){
		// Only words from the Cuoci event can be added here; on success, other screens are told
		// through the ADD_SHENGCIKU_ACTION tag.
		if(studyMode==1){
			if(DatabaseManager.getInstance().addNewWord(currentWord)){
				EventBus.getDefault().post("OK","ADD_SHENGCIKU_ACTION");
				showShortCenterToast(getString(R.string.tv_jiarushengcikutishi1));
			}else{
				showShortCenterToast(getString(R.string.tv_jiarushengcikutishi2));
			}
		}	
	}
	
	@OnClick(R.id.btn_addremember)
	public void btn_addremember(View view){
		
		// Starts a fresh attempt: both tallies and the finished flag are reset before the panel
		// opens. The input field keeps any earlier text.
		correctCount=0;
		errorCount=0;
		isFinished = false;
		rightCountText.setText(getString(R.string.tv_daduicishu)+correctCount+"次");
		errorCountText.setText(getString(R.string.tv_dacuocishu)+errorCount+"次");
		slidingLayout.expandPanel();
	}
	
	@OnClick(R.id.lv_word_back_study)
	public void lv_word_back_study(View view){
		// Returns from the input panel to the word details.
		slidingLayout.collapsePanel();
	}
	
	@OnClick(R.id.btn_wordsoundaction_re)
	public void btn_wordsoundaction_re(View view){
		if(!MusicPlayer.getInstance().isPlaying()){
			playSound(1);
		}	
	}
	
	@OnClick(R.id.btn_cleanInputword)
	public void btn_cleanInputword(View view){
		inputEdit.setText("");
		// Also runs after every wrong answer, so the emptied field shakes as feedback.
		Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_y);
		inputEdit.startAnimation(shakeAnimation);
	}
	
	private String getInputText() {
        return inputEdit.getText().toString();
    }
	
	public void showNotification(String title, String bgColor){
		// Shows a two-line banner that slides in at the top of R.id.mLyout_fragment, animates for
		// 700 ms and stays for 1500 ms; bgColor is an ARGB hex string such as "#ff6bbd3d".
		NiftyNotificationView.build(this, title, 
				Effects.slideOnTop, R.id.mLyout_fragment,new Configuration.Builder().setAnimDuration(700L).setDispalyDuration(1500L).setTextColor("#FFFFFFFF").setBackgroundColor(bgColor).setIconBackgroundColor("#FFFFFFFF").setTextPadding(5).setViewHeight(48).setTextLines(2).setTextGravity(Gravity.CENTER).build()).setOnClickListener(new LearnOneNoopClickListener(this)).show(false);
	}

	/**
	 * Empty input counts as neither right nor wrong. Otherwise the lowercased input is compared
	 * with the name, which updateWordViews lowercased, so "Apple" matches "apple"; spaces are not
	 * trimmed, so "apple " counts as a miss.
	 */
	@Subscriber(tag="KEYCODE_CANCEL")
	private void onAnswerSubmitted(String msg) {
		if(TextUtils.isEmpty(getInputText())){
			showNotification("亲,默写一下单词才算记住哟！", "#ff6bbd3d");
		}else if(getInputText().toLowerCase().equals(currentWord.getWordName())){
			SoundEffectPlayer.getInstance(this).play(R.raw.shake_award,1,0);
			showNotification("非常正确！", "#ff6bbd3d");
			correctCount++;
			// Finishes once the correct count reaches rightTimes. On that last answer the count
			// label is not refreshed.
			if((correctCount>=StoragePaths.rightTimes)){
				slidingLayout.collapsePanel();
				isFinished = true;
				// The list the word came from removes it.
				EventBus.getDefault().post("OK", studyMode==1 ? "DEL_CUOCI_INDEX" : "DEL_SHENGCI_INDEX");
			}else{
				// The field is cleared only when more correct answers are still needed.
				inputEdit.setText("");
				rightCountText.setText(getString(R.string.tv_daduicishu)+correctCount+"次");
			}
		}else{
			showNotification("亲,你是不是记错了！", "#FFFF69B4");
			// Misses are counted in both modes, but only mode 2 acts on the limit. With wrongTimes
			// 2, the second miss records the word, and each miss after that still meets the limit
			// and only shows the already-recorded toast.
			errorCount++;
			// The view argument is not read, so null is accepted; this clears the field and plays
			// the shake animation.
			btn_cleanInputword(null);
			errorCountText.setText(getString(R.string.tv_dacuocishu)+errorCount+"次");
			inputEdit.setText("");
			if((studyMode==2)&&(errorCount>=StoragePaths.wrongTimes)){
				// The flag is a string, and only an exact "true" counts as already recorded.
				if(currentWord.getIscuoci().equals("true")){
					showShortCenterToast(getString(R.string.tv_jiarucuocikutishi2));
				}else{
					// The flag is set before the insert, so it stays "true" even if insertMistake
					// reports failure.
					currentWord.setIscuoci("true");
					boolean isAddCuoci = DatabaseManager.getInstance().insertMistake(currentWord);
					if(isAddCuoci){
						EventBus.getDefault().post("OK","ADD_CUOCIKU_ACTION");
						showShortCenterToast(getString(R.string.tv_jiarucuocikutishi1));
					}else{
						showShortCenterToast(getString(R.string.tv_jiarucuocikutishi2));
					}
				}
			}
		}
	}
	
    
    @SuppressWarnings("deprecation")
	@Override
	protected void initListeners() {
		// The custom keyboard is tied to inputEdit, so its keys type into the answer field.
		new CustomKeyboard(this,this,inputEdit).show();
		
		// LearnOnePanelListener receives the slide events of the input panel.
		slidingLayout.setPanelSlideListener(new LearnOnePanelListener(this));
	}

	@Override
	protected void initData() {
	}
 
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ACTION_BAR_HIDDEN_STATE_KEY, slidingLayout.isPanelExpanded());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	return super.onPrepareOptionsMenu(menu);
    }
    
    /**
     * setAnimation attaches the shake to the field without calling startAnimation as
     * btn_cleanInputword does.
     */
    public void shakeInput(){
    	inputEdit.setAnimation(createShakeAnimation(5));
    }
 
    /**
     * CycleInterpolator applies sin(2π·size·t), so the 10-pixel target swings between -10 and +10
     * pixels; with size 5 that is five full swings in 500 ms, one every 100 ms.
     */
    public static Animation createShakeAnimation(final int size) {
        TranslateAnimation animation = new TranslateAnimation(0f, 10f, 0f, 0f);
        animation.setInterpolator(new CycleInterpolator(size));
        animation.setDuration(500L);
        return animation;
    }
    
	@Override
	public void onBackPressed() {
		// An expanded or anchored panel is collapsed first, and only a collapsed panel lets Back
		// leave the activity.
		if ((slidingLayout != null
				&& slidingLayout.isPanelExpanded())||slidingLayout.isPanelAnchored()) {
			slidingLayout.collapsePanel();
		} else {
			super.onBackPressed();
		}
	}
	
	
	/**
	 * Resolves and caches the path in the same way as playSound, then plays the cached file or
	 * downloads it. Before that it makes sure the cache root exists, cancels any download still
	 * running and creates the HttpUtils client on first use.
	 */
	public void prepareSound(int soundType) {
		FileUtils.createDirectory(StoragePaths.soundCachePath);
    	// Cancelling first keeps a single download in flight, so an earlier sound cannot finish
    	// later and overwrite the request.
    	if(httpHandler!=null){
    		httpHandler.isPaused();
            httpHandler.cancel();
    	}
    	if(httpUtils == null){
    		httpUtils = new HttpUtils();
    	}
    	
    	switch (soundType) {
		case 1:
			if(TextUtils.isEmpty(currentWord.getWordSymbolSound_loacdPath())){
				String[] urlParts = currentWord.getWordSymbolSound().split("/");
				currentWord.setWordSymbolSound_loacdPath(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			if(FileUtils.fileExists(currentWord.getWordSymbolSound_loacdPath())){
			   	playLocalSound(soundType);
	        	return;
        	}else{
        		downloadSound(soundType);
        	}
			break;
			
		case 2:
			if(TextUtils.isEmpty(currentWord.getLiju_loacdPath1())){
				String[] urlParts = currentWord.getmLijus().get(0).getSound().split("/");
				currentWord.setLiju_loacdPath1(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			if(FileUtils.fileExists(currentWord.getLiju_loacdPath1())){
			   	playLocalSound(soundType);
	        	return;
        	}else{
        		downloadSound(soundType);
        	}
			break;
			
		case 3:
			if(TextUtils.isEmpty(currentWord.getLiju_loacdPath2())){
				String[] urlParts = currentWord.getmLijus().get(1).getSound().split("/");
				currentWord.setLiju_loacdPath2(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			if(FileUtils.fileExists(currentWord.getLiju_loacdPath2())){
			   	playLocalSound(soundType);
	        	return;
        	}else{
        		downloadSound(soundType);
        	}
			break;
		case 4:
			if(TextUtils.isEmpty(currentWord.getLiju_loacdPath3())){
				String[] urlParts = currentWord.getmLijus().get(2).getSound().split("/");
				currentWord.setLiju_loacdPath3(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
			}
			
			if(FileUtils.fileExists(currentWord.getLiju_loacdPath3())){
			   	playLocalSound(soundType);
	        	return;
        	}else{
        		downloadSound(soundType);
        	}
			break;
		}
    }
	
	/**
	 * Maps soundType to the stored path; playback starts only when that path is set and nothing is
	 * already playing, and LearnOneCompletionListener receives the completion callback.
	 */
	public void playLocalSound(int soundType){
		String localPath = "";
		switch (soundType) {
		case 1:
			localPath = currentWord.getWordSymbolSound_loacdPath();
			break;
			
		case 2:
			localPath = currentWord.getLiju_loacdPath1();
			break;

		case 3:
			localPath = currentWord.getLiju_loacdPath2();
			break;
		case 4:
			localPath = currentWord.getLiju_loacdPath3();
			break;
		}
		if(!TextUtils.isEmpty(localPath)&&!MusicPlayer.getInstance().isPlaying()){
			MusicPlayer.getInstance().playWithCallback(localPath, 1, new LearnOneCompletionListener(this));
		}
	}
	
	/**
	 * Resolves the word's cached path as prepareSound does and calls onSoundReady when the file is
	 * already present; it never downloads, and wordName is not read.
	 */
	public void playWordSound(String wordName) {
		FileUtils.createDirectory(StoragePaths.soundCachePath);
    	if(httpHandler!=null){
    		httpHandler.isPaused();
            httpHandler.cancel();
    	}
    	if(httpUtils == null){
    		httpUtils = new HttpUtils();
    	}
		if(TextUtils.isEmpty(currentWord.getWordSymbolSound_loacdPath())){
			String[] urlParts = currentWord.getWordSymbolSound().split("/");
			currentWord.setWordSymbolSound_loacdPath(StoragePaths.soundCachePath+"/"+currentWord.getForkemuName()+"/"+urlParts[urlParts.length-1]);
		}
		
		if(FileUtils.fileExists(currentWord.getWordSymbolSound_loacdPath())){
			onSoundReady();
		}
	}
	
	public void onSoundReady() {
	}
	
	public void downloadSound(int soundType){
    	// Without a network only a dialog appears, and no download is attempted.
    	if(!DeviceInfo.isNetworkAvailable(this)){
    		showAcknowledgeDialog("温馨提示", "你当前的网络还没开启哟");
    	}else{
	    	// The source URL and the target path are chosen by soundType; the target relies on the
	    	// path that playSound or prepareSound already stored on the word.
	    	String url="";
	    	String localPath = "";
			switch (soundType) {
			case 1:
				url = currentWord.getWordSymbolSound();
				localPath = currentWord.getWordSymbolSound_loacdPath();
				break;
				
			case 2:
				url = currentWord.getmLijus().get(0).getSound();
				localPath = currentWord.getLiju_loacdPath1();
				break;
	
			case 3:
				url = currentWord.getmLijus().get(1).getSound();
				localPath = currentWord.getLiju_loacdPath2();
				break;
				
			case 4:
				url = currentWord.getmLijus().get(2).getSound();
				localPath = currentWord.getLiju_loacdPath3();
				break;
			}
	    	
	    		// Current playback stops and any earlier download is cancelled, so only the latest
	    		// request writes to disk.
	    		MusicPlayer.getInstance().stop();
	    		if(httpHandler!=null)httpHandler.cancel();
	        	// With xUtils' download(url, target, autoResume, autoRename, callback), both flags
	        	// are false, so the file is fetched fresh under the exact cache name;
	        	// LearnOneDownloadCallback receives soundType to act on the result.
	        	httpHandler = httpUtils.download(url,localPath, false, false, new LearnOneDownloadCallback(this,soundType));
    	}
    }
	
}
