/*
 * Runs a word-learning screen for one book: it shows one word at a time with its phonetic symbol,
 * meaning and up to three example sentences, and the learner types the word back on a custom
 * keyboard. A sticky bus event carrying the book starts the session at a saved position. Each
 * check of the typed word counts correct and wrong entries. Enough correct entries store the word
 * as remembered and post NEXT_WORD, which advances the position. Enough wrong entries add the word
 * to the mistake list. Word and example audio is played from a local cache, or downloaded into it
 * first, with a prompt on mobile data unless the learner turned that prompt off.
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
import com.galtetec.jdc.keyboard.CustomKeyboard;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.fragment.bean.JizhuDanci;
import com.galtetec.jdc.fragment.bean.Liju;
import com.galtetec.jdc.fragment.bean.Shuji;
import com.galtetec.jdc.view.textview.autofit.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ContentView(R.layout.activity_runword)
@SuppressLint("NewApi")
public class LearnActivity extends BaseActivity {

    private static final String TAG = "LearnActivity";
    /**
     * Bundle key under which onSaveInstanceState stores whether the sliding input panel is
     * expanded.
     */
    public static final String savedStateActionBarHiddenKey = "saved_state_action_bar_hidden";

	boolean isPanelExpanded = false;
    /**
     * The book being studied, set by startStudy. Every later method reads its word list, so none
     * of them may run before that event arrives.
     */
    Shuji currentShuji;
    /**
     * The word now on screen, replaced by each showWord call. Its name is lowercased in place so
     * that checkAnswer can compare it with lowercased input.
     */
    private Danci currentDanci;
    /**
     * Examples of currentDanci. Only the first three are displayed or can be played.
     */
    private List<Liju> lijuList = new ArrayList<>();
    /**
     * Position in currentShuji's word list, kept in 0..size-1 while a word is shown. It is stored
     * under "Learnindex" on every advance.
     */
    private int wordIndex = 0;
    /**
     * Correct entries for the word being typed, compared with StoragePaths.rightTimes. showWord
     * and onNextWord do not reset it; only btn_addremember sets it back to 0.
     */
    private int correctCount = 0;
    private int wrongCount = 0;

    @ViewInject(R.id.iv_btn_back)
    ImageView iv_btn_back;
    @ViewInject(R.id.tv_kemuName)
    TextView tv_kemuName;
    @ViewInject(R.id.tv_jinduname)
    TextView tv_jinduname;
    @ViewInject(R.id.bar_wordprogress)
    ProgressBar bar_wordprogress;
    @ViewInject(R.id.tv_bar_wordprogress)
    AutofitTextView tv_bar_wordprogress;

    @ViewInject(R.id.tv_wordName)
    TextView tv_wordName;
    @ViewInject(R.id.tv_wordSymbol)
    TextView tv_wordSymbol;
    @ViewInject(R.id.tv_shiyi)
    TextView tv_shiyi;

    /**
     * Each of the three example blocks is a container with an English row and a Chinese row.
     * Tapping an English row plays that example's audio.
     */
    @ViewInject(R.id.lv_liju01)
    LinearLayout lv_liju01;
    @ViewInject(R.id.tv_liju01_english)
    TextView tv_liju01_english;
    @ViewInject(R.id.tv_liju01_chinese)
    TextView tv_liju01_chinese;
    @ViewInject(R.id.lv_liju02)
    LinearLayout lv_liju02;
    @ViewInject(R.id.tv_liju02_english)
    TextView tv_liju02_english;
    @ViewInject(R.id.tv_liju02_chinese)
    TextView tv_liju02_chinese;
    @ViewInject(R.id.lv_liju03)
    LinearLayout lv_liju03;
    @ViewInject(R.id.tv_liju03_english)
    TextView tv_liju03_english;
    @ViewInject(R.id.tv_liju03_chinese)
    TextView tv_liju03_chinese;
    @ViewInject(R.id.btn_addShengciku)
    Button btn_addShengciku;
    @ViewInject(R.id.btn_addremember)
    Button btn_addremember;
    @ViewInject(R.id.lv_word_back_study)
    LinearLayout lv_word_back_study;
    @ViewInject(R.id.btn_wordsoundaction_re)
    Button btn_wordsoundaction_re;

    @ViewInject(R.id.ev_inputword)
    EditText ev_inputword;
    @ViewInject(R.id.tv_inputTips)
    TextView tv_inputTips;

    @ViewInject(R.id.tv_input_rightNum)
    TextView tv_input_rightNum;
    @ViewInject(R.id.tv_input_errorNum)
    TextView tv_input_errorNum;
    @ViewInject(R.id.btn_cleanInputword)
    Button btn_cleanInputword;
    @ViewInject(R.id.tv_re_shiyi)
    TextView tv_re_shiyi;
    @ViewInject(R.id.keyboard_view)
    KeyboardView keyboardView;//键盘
    /**
     * Hidden as soon as a book arrives in startStudy.
     */
    @ViewInject(R.id.lv_yinchang)
    View lv_yinchang;
    @ViewInject(R.id.rv_xianshi)
    View rv_xianshi;

    /**
     * The panel holding the typing area. btn_addremember expands it, and a finished word, the
     * back-to-study row or the back key collapses it.
     */
    @ViewInject(R.id.sliding_layout)
    private SlidingUpPanelLayout slidingLayout;

    @Override
    protected void initLayout() {
        // Injection must run before any annotated view field or click handler is used.
        ViewUtils.inject(this);
        // The sticky registration lets this screen receive the book event even when it was posted
        // before the activity existed.
        EventBus.getDefault().registerSticky(this);
        enableSwipeBack();
    }

    @Override
    protected void initListeners() {
        // Attaches the custom keyboard to the input field, so typed letters go there instead of to
        // the system keyboard.
        new CustomKeyboard(this,this,ev_inputword).show();
        slidingLayout.setPanelSlideListener(new LearnPanelListener(this));
    }

    @Override
    protected void initData() {

    }
    /**
     * 开始学习单词
     *
     * @param currentShuji
     */
    @Subscriber(tag = "KAISHIXUEXI_XUEXI")
    private void startStudy(Shuji currentShuji) {
        // Fires for the sticky "KAISHIXUEXI_XUEXI" event. The book must hold at least one word,
        // because the saved index below is reduced modulo its word count.
        this.currentShuji = currentShuji;
        lv_yinchang.setVisibility(View.GONE);
        // 初始化学习进度
        tv_jinduname.setText(getString(R.string.tv_jidancijindu) + "");
        // The tip text contains the placeholders X and E, which are replaced with the current
        // right and wrong thresholds. With rightTimes 3 and wrongTimes 2, every X becomes 3 and
        // every E becomes 2.
        tv_inputTips.setText(getString(R.string.tv_shurutishishuom_2).
                replaceAll("X", StoragePaths.rightTimes + "").replaceAll("E", StoragePaths.wrongTimes + ""));
        // The key "Learnindex" is not tied to any book, so the saved position is applied to
        // whichever book arrives here, wrapped into its word count as onNextWord wraps it. On first
        // use it falls back to the current field value, 0.
        wordIndex = PreferenceStore.getInstance(this).getInt("Learnindex", wordIndex) % currentShuji.getmDanci().size();
        showWord(wordIndex);
        // After the book is received, the sticky registration is dropped and replaced by a plain
        // one, so the other subscriber methods keep receiving later events.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any word or example audio that is still playing, so it does not outlive the
        // screen.
        MusicPlayer.getInstance().stop();
        lijuList = null;
        currentDanci = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示单词 参数:单词的index
     *
     * @param wordIndex
     */
    private void showWord(int wordIndex) {
        // The index must lie in 0..size-1, because get() throws outside it. onNextWord checks the
        // bound, and startStudy wraps the saved index, before calling here.
        currentDanci = currentShuji.getmDanci().get(wordIndex);
        // The book name is copied onto the word. playSound uses it as the cache sub-folder, and
        // the examples use it as part of their key.
        currentDanci.setForkemuName(currentShuji.getKemuName());
        // 单词例句
        lijuList = currentDanci.getmLijus();
        // 显示进度
        bar_wordprogress.setMax(currentShuji.getmDanci().size());
        // With 10 words and index 3, the bar is 3 of 10 and the label reads "3/10已完成了" followed by
        // the formatted share of 3 out of 10. The index counts words already passed, not the word
        // now shown.
        bar_wordprogress.setProgress(wordIndex);
        // 显示进度
        tv_bar_wordprogress.setText(wordIndex + "/" + bar_wordprogress.getMax() + "已完成了" + PercentFormat.formatPercent(wordIndex, bar_wordprogress.getMax()));
        // Lowercasing the stored name here is what makes the later answer check case-insensitive
        // on both sides.
        currentDanci.setWordName(currentDanci.getWordName().toLowerCase());
        // 科目名称
        tv_kemuName.setText(currentShuji.getKemuName() + "");
        // 显示单词的名称
        tv_wordName.setText(currentDanci.getWordName() + "");
        // 显示单词的音标
        tv_wordSymbol.setText(currentDanci.getWordSymbol() + "");
        // 显示单词的释义
        tv_shiyi.setText(currentDanci.getShiyi() + "");
        tv_re_shiyi.setText(currentDanci.getShiyi() + "");
        // 显示例句
        for (TextView row : new TextView[] {tv_liju01_english, tv_liju01_chinese, tv_liju02_english,
                tv_liju02_chinese, tv_liju03_english, tv_liju03_chinese}) {
            // All six example rows are cleared first, so a word with fewer examples does not keep
            // the previous word's sentences.
            row.setText("");
        }
        if (lijuList != null && lijuList.size() > 0) {
            // Each shown example is tagged with book name plus word name. At most three examples
            // are filled in, in list order.
            lijuList.get(0).setForWordName(currentDanci.getForkemuName() + currentDanci.getWordName());
            tv_liju01_english.setText(lijuList.get(0).getEnglish() + "");
            tv_liju01_chinese.setText(lijuList.get(0).getChinese() + "");

            if (lijuList.size() > 1) {
            lijuList.get(1).setForWordName(currentDanci.getForkemuName() + currentDanci.getWordName());
            tv_liju02_english.setText(lijuList.get(1).getEnglish() + "");
            tv_liju02_chinese.setText(lijuList.get(1).getChinese() + "");
            }

            if (lijuList.size() > 2) {
            lijuList.get(2).setForWordName(currentDanci.getForkemuName() + currentDanci.getWordName());
            tv_liju03_english.setText(lijuList.get(2).getEnglish() + "");
            tv_liju03_chinese.setText(lijuList.get(2).getChinese() + "");
            }
        }
        // Counters carry over from the previous word, because showWord shows them but does not
        // zero them.
        tv_input_rightNum.setText(getString(R.string.tv_daduicishu) + correctCount + "次");
        tv_input_errorNum.setText(getString(R.string.tv_dacuocishu) + wrongCount + "次");
    }

    public void shakeInput() {
        // The shake animation is attached to the input field here, not started.
        ev_inputword.setAnimation(createShakeAnimation(5));
    }

    /**
     * Builds a 500 ms horizontal shake. CycleInterpolator turns the 0-to-10 px move into a
     * back-and-forth swing repeated counts times. With counts 5, each swing takes about 100 ms.
     */
    public static Animation createShakeAnimation(int counts) {
        //位移动画：沿x方向来回移动10
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));//循环次数
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the panel state, expanded or not, under the key declared above.
        outState.putBoolean(savedStateActionBarHiddenKey, slidingLayout.isPanelExpanded());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    private String getInputText() {
        return ev_inputword.getText().toString();
    }

    /**
     * 播放单词或者例句语音
     *
     * @param type 1为单词，2是例句1，3是例句2，4是例句3
     */
    public void playSound(int type) {
        // A tap on the row of an example that the word does not have plays nothing.
        if (type > 1 && (currentDanci.getmLijus() == null || currentDanci.getmLijus().size() < type - 1)) {
            // For example, type 4 needs at least three examples. The null check also covers a word
            // with no example list.
            return;
        }
        switch (type) {
            case 1:
                // Each of the four cases follows the same steps. It builds a cache path if none is
                // stored, refuses a file name of "0", and plays at once if the file is already
                // cached. An uncached sound falls through to the network step after the switch.
                if (TextUtils.isEmpty(currentDanci.getWordSymbolSound_loacdPath())) {
                    String wordSymbolSoundUrl = currentDanci.getWordSymbolSound();
                    String wordSymbolSound_temp[] = wordSymbolSoundUrl.split("/");
                    // The cache path is soundCachePath/bookName/lastUrlSegment. A sound URL ending
                    // in "a/b/run.mp3" for book "CET4" maps to soundCachePath + "/CET4/run.mp3".
                    // Paths are built lazily and stored on the word, so later taps reuse them.
                    currentDanci.setWordSymbolSound_loacdPath(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + wordSymbolSound_temp[wordSymbolSound_temp.length - 1]);
                }
                String pathParts[] = currentDanci.getWordSymbolSound_loacdPath().split("/");
                // A path whose last segment is "0" is not played or downloaded; a toast is shown
                // instead.
                if (pathParts != null && pathParts[pathParts.length - 1].equals("0")) {
                    showShortCenterToast("抱歉！当前音频不支持播放！");
                    return;
                }
                if (FileUtils.fileExists(currentDanci.getWordSymbolSound_loacdPath())) {
                    playLocalFile(type);
                    return;
                }
                break;
            case 2:
                if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath1())) {
                    String ljsoundUrl = currentDanci.getmLijus().get(0).getSound();
                    String ljsound_temp[] = ljsoundUrl.split("/");
                    currentDanci.setLiju_loacdPath1(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + ljsound_temp[ljsound_temp.length - 1]);
                }
                String pathParts1[] = currentDanci.getLiju_loacdPath1().split("/");
                if (pathParts1 != null && pathParts1[pathParts1.length - 1].equals("0")) {
                    showShortCenterToast("抱歉！当前音频不支持播放！");
                    return;
                }
                if (FileUtils.fileExists(currentDanci.getLiju_loacdPath1())) {
                    playLocalFile(type);
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath2())) {
                    String ljsoundUrl = currentDanci.getmLijus().get(1).getSound();
                    String ljsound_temp[] = ljsoundUrl.split("/");
                    currentDanci.setLiju_loacdPath2(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + ljsound_temp[ljsound_temp.length - 1]);
                }
                String pathParts2[] = currentDanci.getLiju_loacdPath2().split("/");
                if (pathParts2 != null && pathParts2[pathParts2.length - 1].equals("0")) {
                    showShortCenterToast("抱歉！当前音频不支持播放！");
                    return;
                }
                if (FileUtils.fileExists(currentDanci.getLiju_loacdPath2())) {
                    playLocalFile(type);
                    return;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath3())) {
                    String ljsoundUrl = currentDanci.getmLijus().get(2).getSound();
                    String ljsound_temp[] = ljsoundUrl.split("/");
                    currentDanci.setLiju_loacdPath3(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + ljsound_temp[ljsound_temp.length - 1]);
                }
                String pathParts3[] = currentDanci.getLiju_loacdPath3().split("/");
                if (pathParts3 != null && pathParts3[pathParts3.length - 1].equals("0")) {
                    showShortCenterToast("抱歉！当前音频不支持播放！");
                    return;
                }
                if (FileUtils.fileExists(currentDanci.getLiju_loacdPath3())) {
                    playLocalFile(type);
                    return;
                }
                break;
            default:
                break;
        }
        // Reaching here means the sound is not cached. The "isTipNetPaly" preference decides
        // whether to warn before using data, and defaults to warning.
        StoragePaths.tipNetPlay = PreferenceStore.getInstance(this).getBoolean("isTipNetPaly", true);
        if (!StoragePaths.tipNetPlay) {
            playOrDownload(type);
        } else {
            // Only a mobile connection triggers the confirmation dialog, and its callback receives
            // the same type. Any other network state goes straight to playOrDownload.
            if (netWorkUtils.getNetWorkState() == NetWorkUtils.NetWorkState.MOBILE) {
                showCallbackDialog("温馨提示", "播放音频需消耗少量的流量，一次播放后会缓存本地，下次播放不会再消耗！是否继续播放呢？",
                        "不再提示消耗流量", new LearnNetTipListener(this, type));
            } else {//非移动网络
                playOrDownload(type);
            }
        }
    }

    /**
     * 处理播放，单词或则例句是本地还是网络
     *
     * @param type
     */
    public void playOrDownload(int type) {
        // The cache root is created before any path under it is used. The per-book sub-folder is
        // not created here.
        FileUtils.createDirectory(StoragePaths.soundCachePath);
        // Any earlier download is cancelled, so only one sound download runs at a time.
        if (httpHandler != null) {
            httpHandler.isPaused();
            httpHandler.cancel();// 中断
        }
        // The HTTP client is created once, on first need. downloadSound relies on it being set
        // here.
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        switch (type) {
            case 1:
                if (TextUtils.isEmpty(currentDanci.getWordSymbolSound_loacdPath())) {
                    String wordSymbolSoundUrl = currentDanci.getWordSymbolSound();
                    String wordSymbolSound_temp[] = wordSymbolSoundUrl.split("/");
                    currentDanci.setWordSymbolSound_loacdPath(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + wordSymbolSound_temp[wordSymbolSound_temp.length - 1]);
                }
                // Same path derivation as playSound. A cached file plays, and only a missing file
                // leads to downloadSound, which reads the path just stored on the word.
                if (FileUtils.fileExists(currentDanci.getWordSymbolSound_loacdPath())) {
                    playLocalFile(type);
                    return;
                }
                downloadSound(type);
                break;
            case 2:
                if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath1())) {
                    String ljsoundUrl = currentDanci.getmLijus().get(0).getSound();
                    String ljsound_temp[] = ljsoundUrl.split("/");
                    currentDanci.setLiju_loacdPath1(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + ljsound_temp[ljsound_temp.length - 1]);
                }
                if (FileUtils.fileExists(currentDanci.getLiju_loacdPath1())) {
                    playLocalFile(type);
                    return;
                }
                downloadSound(type);
                break;
            case 3:
                if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath2())) {
                    String ljsoundUrl = currentDanci.getmLijus().get(1).getSound();
                    String ljsound_temp[] = ljsoundUrl.split("/");
                    currentDanci.setLiju_loacdPath2(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + ljsound_temp[ljsound_temp.length - 1]);
                }
                if (FileUtils.fileExists(currentDanci.getLiju_loacdPath2())) {
                    playLocalFile(type);
                    return;
                }
                downloadSound(type);
                break;
            case 4:
                if (TextUtils.isEmpty(currentDanci.getLiju_loacdPath3())) {
                    String ljsoundUrl = currentDanci.getmLijus().get(2).getSound();
                    String ljsound_temp[] = ljsoundUrl.split("/");
                    currentDanci.setLiju_loacdPath3(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + ljsound_temp[ljsound_temp.length - 1]);
                }
                if (FileUtils.fileExists(currentDanci.getLiju_loacdPath3())) {
                    playLocalFile(type);
                    return;
                }
                downloadSound(type);
                break;
            default:
                break;
        }
    }

    public void playLocalFile(int type) {
        // An unknown type leaves the path empty, and the empty check below then skips playback.
        String localFile = "";
        switch (type) {
            case 1:
                localFile = currentDanci.getWordSymbolSound_loacdPath();
                break;
            case 2:
                localFile = currentDanci.getLiju_loacdPath1();
                break;
            case 3:
                localFile = currentDanci.getLiju_loacdPath2();
                break;
            case 4:
                localFile = currentDanci.getLiju_loacdPath3();
                break;
            default:
                break;
        }
        // Playback is skipped while another sound is playing, so one tap never overlaps a running
        // sound.
        if (!TextUtils.isEmpty(localFile) && !MusicPlayer.getInstance().isPlaying()) {
            //播放onCompletion回调
            MusicPlayer.getInstance().playWithCallback(localFile, 1
                    , new LearnCompletionListener(this));
        }
    }

    /**
     * Prepares the word's cache path the same way as playSound type 1. It calls onSoundPlayed only
     * when that file already exists; it never downloads.
     */
    public void playWordSound(String wordName) {
        FileUtils.createDirectory(StoragePaths.soundCachePath);
        if (httpHandler != null) {
            httpHandler.isPaused();
            httpHandler.cancel();// 中断
        }
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        if (TextUtils.isEmpty(currentDanci.getWordSymbolSound_loacdPath())) {
            String wordSymbolSoundUrl = currentDanci.getWordSymbolSound();
            String wordSymbolSound_temp[] = wordSymbolSoundUrl.split("/");
            currentDanci.setWordSymbolSound_loacdPath(StoragePaths.soundCachePath + "/" + currentDanci.getForkemuName() + "/" + wordSymbolSound_temp[wordSymbolSound_temp.length - 1]);
        }
        if (FileUtils.fileExists(currentDanci.getWordSymbolSound_loacdPath())) {
            onSoundPlayed();
        }
    }

    /**
     * No action is taken when playWordSound finds the word sound cached.
     */
    public void onSoundPlayed() {
    }

    /**
     * 首先根据type判断要下载什么内容 然后下载
     *
     * @param type
     */
    public void downloadSound(int type) {
        // With no network, the learner sees a dialog and no download is started.
        if (!DeviceInfo.isNetworkAvailable(this)) {
            showAcknowledgeDialog("温馨提示", "你当前的网络还没开启哟");
            return;
        }
        // Type selects URL and target path: 1 is the word sound, and 2 to 4 are examples 1 to 3.
        // Both values come from currentDanci, so the paths must already be set, as playOrDownload
        // does.
        String url = "";
        String localFilePath = "";
        switch (type) {
            case 1:
                url = currentDanci.getWordSymbolSound();
                localFilePath = currentDanci.getWordSymbolSound_loacdPath();
                break;
            case 2:
                url = currentDanci.getmLijus().get(0).getSound();
                localFilePath = currentDanci.getLiju_loacdPath1();
                break;
            case 3:
                url = currentDanci.getmLijus().get(1).getSound();
                localFilePath = currentDanci.getLiju_loacdPath2();
                break;
            case 4:
                url = currentDanci.getmLijus().get(2).getSound();
                localFilePath = currentDanci.getLiju_loacdPath3();
                break;
            default:
                break;
        }
        // Current playback is stopped and any earlier download is cancelled before the new
        // download, so two sounds are never handled at once.
        MusicPlayer.getInstance().stop();
        if (httpHandler != null) {//中断以前的下载
            httpHandler.cancel();
        }
        //参数是下载地址，存储的本地路径，是否断点续传，是否自动重命名，结果回调
        httpHandler = httpUtils.download(url, localFilePath, false, false
                , new LearnDownloadCallback(this, type));
    }

    /**
     * Bound to the panel itself with no action, so a tap on the panel does nothing here.
     */
    @OnClick(R.id.sliding_layout)
    public void dragView(View v) {
    }

    @OnClick(R.id.iv_btn_back)
    public void iv_btn_back(View v) {
        finish();
    }

    @OnClick(R.id.btn_change_time)
    public void btn_change_time(View v) {
        // The picker edits both thresholds used in checkAnswer: rightTimes is the number of
        // correct entries needed, and wrongTimes is the number of wrong entries that sends the
        // word to the mistake list.
        showValuePickDialog("修改记单词频次", StoragePaths.rightTimes, StoragePaths.wrongTimes, new LearnProgressListener(this));
    }

    @OnClick(R.id.tv_wordSymbol)
    public void tv_wordSymbol(View v) {//单词语音
        // Each sound button is ignored while audio is playing, matching the check in
        // playLocalFile.
        if (!MusicPlayer.getInstance().isPlaying()) {
            playSound(1);
        }
    }

    @OnClick(R.id.tv_liju01_english)
    public void tv_liju01_english(View v) {
        if (!MusicPlayer.getInstance().isPlaying()) {
            playSound(2);
        }
    }

    @OnClick(R.id.tv_liju02_english)
    public void tv_liju02_english(View v) {
        if (!MusicPlayer.getInstance().isPlaying()) {
            playSound(3);
        }
    }

    @OnClick(R.id.tv_liju03_english)
    public void tv_liju03_english(View v) {
        if (!MusicPlayer.getInstance().isPlaying()) {
            playSound(4);
        }
    }

    @OnClick(R.id.btn_addShengciku)
    public void btn_addShengciku(View v) {
        // addNewWord reports whether the word was stored. The success event "ADD_SHENGCIKU_ACTION"
        // is posted only when it was, for other subscribers to react to.
        boolean iscunchu = DatabaseManager.getInstance().addNewWord(currentDanci);
        if (!iscunchu) {
            showShortCenterToast(getString(R.string.tv_jiarushengcikutishi2));
        } else {
            EventBus.getDefault().post("OK", "ADD_SHENGCIKU_ACTION");
            showShortCenterToast(getString(R.string.tv_jiarushengcikutishi1));
        }
    }

    @OnClick(R.id.btn_addremember)
    public void btn_addremember(View v) {
        // 重置用户输入的正确次数和错误次数
        correctCount = 0;
        wrongCount = 0;
        tv_input_rightNum.setText(getString(R.string.tv_daduicishu) + correctCount + "次");
        tv_input_errorNum.setText(getString(R.string.tv_dacuocishu) + wrongCount + "次");
        // Opening the typing panel starts a fresh round for the current word, with both counters
        // at zero.
        slidingLayout.expandPanel();
    }

    public void stopSound(){
        MusicPlayer.getInstance().stop();
    }

    @OnClick(R.id.lv_word_back_study)
    public void lv_word_back_study(View v) {
        // Closes the typing panel and returns to the word page.
        slidingLayout.collapsePanel();
    }

    @OnClick(R.id.btn_wordsoundaction_re)
    public void btn_wordsoundaction_re(View v) {
        if (!MusicPlayer.getInstance().isPlaying()) {
            playSound(1);
        }
    }

    @OnClick(R.id.btn_cleanInputword)
    public void btn_cleanInputword(View v) {
        // 执行一个抖动操作
        ev_inputword.setText("");
        // Clearing the input also shakes it vertically. checkAnswer calls this with a null view
        // after a wrong entry.
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_y);
        ev_inputword.startAnimation(shakeAnim);
    }

    public void showNotification(String title, String bgColor) {
        // The banner slides in over 700 ms and stays 1500 ms. It has white text on the given
        // background, is 48 tall and holds up to two centred lines.
        Configuration config = new Configuration.Builder().setAnimDuration(700L).setDispalyDuration(1500L)
                .setTextColor("#FFFFFFFF")
                .setBackgroundColor(bgColor).setIconBackgroundColor("#FFFFFFFF")
                .setTextPadding(5)
                .setViewHeight(48)
                .setTextLines(2).setTextGravity(Gravity.CENTER)
                .build();
        // The banner is shown inside the container R.id.mLyout_fragment, and its click listener is
        // a LearnNoopClickListener.
        NiftyNotificationView.build(this, title
                , Effects.slideOnTop, R.id.mLyout_fragment, config)
                .setOnClickListener(new LearnNoopClickListener(this)).show(false);
    }

    @Subscriber(tag = "NEXT_WORD")
    private void onNextWord(String event) {
        // The index is saved before the range check; after the last word it wraps to 0, so the
        // next start begins the book again.
        wordIndex++;
// Example with 10 words: at index 9 the increment gives 10, which is saved as 10 % 10 = 0. Because
// 10 is not less than 10, the book is finished.
PreferenceStore.getInstance(this).putInt("Learnindex",wordIndex % currentShuji.getmDanci().size());
        if (wordIndex < currentShuji.getmDanci().size()) {
            showWord(wordIndex);
        } else {
            // Past the last word, a finish sound plays, and a LearnFinishHandler message (what 1)
            // is sent after a 50 ms delay.
            SoundEffectPlayer.getInstance(this).play(R.raw.newjilu, 3, 0);
            new LearnFinishHandler(LearnActivity.this)
                    .sendEmptyMessageDelayed(1, 50);
        }
    }

    @Subscriber(tag = "KEYCODE_CANCEL")
    private void checkAnswer(String event) {
        // Fired by the "KEYCODE_CANCEL" event. An empty input only shows a reminder banner and
        // counts as neither correct nor wrong.
        if (TextUtils.isEmpty(getInputText())) {
            showNotification("亲,默写一下单词才算记住哟！",
                    "#ff6bbd3d");
        } else {
            // The input is lowercased and compared with the name showWord lowercased, so "Apple"
            // matches "apple".
            if (getInputText().toLowerCase().equals(currentDanci.getWordName())) {
                // 如果用户输入的单词和当前单词一致
                SoundEffectPlayer.getInstance(this).play(R.raw.shake_award, 1, 0);
                showNotification("非常正确！",
                        "#ff6bbd3d");
                // 正确次数加1
                correctCount++;
                // With rightTimes = 3, the third correct entry completes the word.
                if (correctCount >= StoragePaths.rightTimes) {
                    // 提示用户完成学习了
                    slidingLayout.collapsePanel();
                    // Reached when correctCount meets rightTimes. The word is stored as remembered
                    // for this book, other screens are told by "ADD_ZHANGWU_ACTION", and posting
                    // NEXT_WORD runs onNextWord through the bus.
                    showShortCenterToast(getString(R.string.tv_zhangwu));
                    // 1.将当前单词存入数据库记住
                    JizhuDanci jizhuDanci = new JizhuDanci();
                    // The remembered record keeps only the book name and the lowercased word name.
                    jizhuDanci.setJd_forkemuName(currentShuji.getKemuName());
                    jizhuDanci.setJd_wordName(currentDanci.getWordName().toLowerCase());
                    DatabaseManager.getInstance().saveJizhuWord(jizhuDanci);
                    EventBus.getDefault().post("OK", "ADD_ZHANGWU_ACTION");
                    EventBus.getDefault().post("ACTION", "NEXT_WORD");
                } else {
                    // Below the threshold, the input is cleared for the next attempt and only the
                    // correct counter is refreshed.
                    ev_inputword.setText("");
                    tv_input_rightNum.setText(getString(R.string.tv_daduicishu) + correctCount + "次");
                }
            } else {
                // 错误的数量加1
                SoundEffectPlayer.getInstance(this).play(R.raw.cuowu, 2, 0);
                showNotification("亲,你是不是记错了！",
                        "#FFFF69B4");
                wrongCount++;
                // Passing null is fine here because btn_cleanInputword does not read the view. It
                // clears the field and plays the shake.
                btn_cleanInputword(null);
                // With wrongTimes 2, the first wrong entry only counts, and the second reaches the
                // threshold. Every further wrong entry reaches this check again because the
                // counter is not reset.
                if (wrongCount >= StoragePaths.wrongTimes) {
                    // The flag is the string "true". It must not be null, because equals is called
                    // on it.
                    if (currentDanci.getIscuoci().equals("true")) {
                        showShortCenterToast(getString(R.string.tv_jiarucuocikutishi2));
                    } else {
                        // The flag is set before the insert, so whether or not the insert
                        // succeeds, later wrong entries for this word take the branch above and do
                        // not insert again.
                        currentDanci.setIscuoci("true");
                        boolean isAdded = DatabaseManager.getInstance().insertMistake(currentDanci);
                        if (!isAdded) {
                            showShortCenterToast(getString(R.string.tv_jiarucuocikutishi2));
                        } else {
                            EventBus.getDefault().post("OK", "ADD_CUOCIKU_ACTION");
                            showShortCenterToast(getString(R.string.tv_jiarucuocikutishi1));
                        }
                    }
                }
                tv_input_errorNum.setText(getString(R.string.tv_dacuocishu) + wrongCount + "次");
                ev_inputword.setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An expanded or anchored panel is collapsed instead of leaving the screen. The back key
        // finishes the activity only when the panel is down.
        if (slidingLayout != null && slidingLayout.isPanelExpanded()||slidingLayout.isPanelAnchored()) {
            slidingLayout.collapsePanel();
        } else {
            super.onBackPressed();
        }
    }

}
