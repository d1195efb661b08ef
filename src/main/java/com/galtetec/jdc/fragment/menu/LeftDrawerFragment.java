/*
 * Side-drawer menu fragment. xUtils injection binds the @ViewInject fields and @OnClick handlers
 * to the inflated layout. refreshSettings then loads online config values and saved preferences
 * into the shared static fields of StoragePaths and mirrors them on two check boxes. Changes to
 * those boxes go through TipNetPlayListener and SoundSwitchListener, which write back to both
 * StoragePaths and PreferenceStore. Dialog results come back through TimesChangeListener and
 * UpdateResultListener, and the fragment stays on the default EventBus from onCreate to onDestroy
 * so its @Subscriber method can be reached.
 */
package com.galtetec.jdc.fragment.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.course.AboutActivity;
import com.galtetec.course.ChangeActivity;
import com.galtetec.course.HaoxinrenActivity;
import com.galtetec.course.HelpActivity;
import com.galtetec.course.R;
import com.galtetec.jdc.fragment.share.LazyLoadFragment;
import com.galtetec.jdc.fragment.store.FragmentRegistry;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 左侧菜单项
 */
public class LeftDrawerFragment extends LazyLoadFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Visible only when the online config value jdc_jz_open is exactly "true"; refreshSettings
	 * decides this.
	 */
	@ViewInject(value = R.id.user_juanzzengqiang)
	View donateLayout;

	/**
	 * Package-visible so TipNetPlayListener can relabel it; its checked state mirrors
	 * StoragePaths.tipNetPlay.
	 */
	@ViewInject(value = R.id.cb_tip)
	CheckBox tipCheckBox;

	@ViewInject(value = R.id.cb_tip_yinxiao)
	CheckBox soundCheckBox;

    private FragmentRegistry fragmentRegistry;

	/**
	 * Created on the first feedback click and reused on later ones.
	 */
	private com.umeng.fb.FeedbackAgent feedbackAgent;
	private View rootView2;
	/**
	 * The same name goes to onPageStart in onResume and onPageEnd in onPause, so each analytics
	 * page session opens and closes in pairs.
	 */
	private final String pageName = "NavigationFragment";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		// refreshSettings, onCheckUpdateClick and TimesChangeListener read context, so it must be
		// set here; onCreate runs before onCreateView.
		context = getActivity();
		fragmentRegistry = FragmentRegistry.getInstance(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@OnClick(value = {R.id.user_modui})
	public void onSwitchContentClick(View view) {
		// Subscribers registered for the ACTION_SwitchOnleyContent tag receive "OK"; this fragment
		// does not act on the switch itself.
		EventBus.getDefault().post("OK", "ACTION_SwitchOnleyContent");
	}

	@OnClick(value = {R.id.user_change})
	public void onChangeClick(View view) {
		openActivity(ChangeActivity.class);
	}

	@OnClick(value = {R.id.user_zaizhica})
	public void onWordFrequencyClick(View view) {
        // The chosen counts come back through TimesChangeListener, which stores them in
        // StoragePaths and PreferenceStore.
        showSaveDialog("修改记单词频次", StoragePaths.rightTimes, StoragePaths.wrongTimes, new TimesChangeListener(this));
	}

	@OnClick(value = {R.id.user_empty})
	public void onEmptyClick(View view) {	}

	@OnClick(value = {R.id.user_fankui})
	public void onFeedbackClick(View view) {
		if(feedbackAgent == null){
			feedbackAgent = new com.umeng.fb.FeedbackAgent(getActivity());
		}
		feedbackAgent.setWelcomeInfo("" + getString(R.string.tv_fankuishuofa));
		feedbackAgent.startFeedbackActivity();
	}
	
	@OnClick(value = {R.id.user_help})
	public void onHelpClick(View view) {
		openActivity(HelpActivity.class);
	}
	@OnClick(value = {R.id.user_about})
	public void onAboutClick(View view) {
		openActivity(AboutActivity.class);
	}
	
	@OnClick(value = {R.id.user_version})
	public void onCheckUpdateClick(View view) {
		String checkUpdateVal = com.umeng.onlineconfig.OnlineConfigAgent.getInstance().getConfigParams(context, "jdc_checkupdate");
		// A missing value or exactly "false" means no update; any other value is treated as
		// '#'-separated fields.
		if (checkUpdateVal == null || checkUpdateVal.equals("false")) {
			showNotice("温馨提示", "暂无新版哟！");
		} else {
			// Needs at least three fields because parts[1] and parts[2] are read; e.g. "x#2.1#new
			// lists" gives version "2.1" and changes "new lists".
			String[] parts = checkUpdateVal.split("#");
			String msg = "发现了最新版本信息："+parts[1] + "\n更新内容有：" + parts[2]+"\n你确定要跟新吗？";
			showResultDialog("版本更新提示",msg,new UpdateResultListener(this));
		}
	}
	@OnClick(value = {R.id.user_qqziliao})
	public void onHaoxinrenClick(View view) {
		openActivity(HaoxinrenActivity.class);
	}
	@OnClick(value = {R.id.user_yaoqing})
	public void onShareClick(View view) {
		shareScreenshot(false, StoragePaths.shareMessage, null);
	}

	private void initViews() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; ViewUtils.inject must run before refreshSettings because that
		// method uses the injected check boxes.
		rootView2 = inflater.inflate(R.layout.menu_left_drawer_fragment, null);
		ViewUtils.inject(this, rootView2);
		refreshSettings();
		return rootView2;
	}

	/**
	 * The posted string is ignored and the box follows StoragePaths.tipNetPlay, so that field
	 * must be set before posting. If the state changes, setChecked fires TipNetPlayListener, which
	 * saves it.
	 */
	@Subscriber(tag = "ACTION_isTipNetPaly")
	private void onTipNetPlayChanged(String refreshNetPaly) {
		tipCheckBox.setChecked(StoragePaths.tipNetPlay);
		if (StoragePaths.tipNetPlay){
			tipCheckBox.setText(getString(R.string.tv_tip_kaiqi));
		}else {
			tipCheckBox.setText(getString(R.string.tv_tip_guanbi));
		}
	}

	/**
	 * Online config decides the donate row and fills haoxinrenJson; saved preferences fill both
	 * switch states; each box is checked and labeled before it gets its saving listener.
	 */
	public void refreshSettings() {
		String juanzengVal = com.umeng.onlineconfig.OnlineConfigAgent.getInstance().getConfigParams(context, "jdc_jz_open");
		if (juanzengVal != null && juanzengVal.equals("true")) {
			donateLayout.setVisibility(View.VISIBLE);
		} else {
			donateLayout.setVisibility(View.GONE);
		}
		StoragePaths.haoxinrenJson = com.umeng.onlineconfig.OnlineConfigAgent.getInstance().getConfigParams(context, "jdc_juanzengjson");
		// Defaults to true when nothing has been saved under isTipNetPaly.
		StoragePaths.tipNetPlay = PreferenceStore.getInstance(getActivity()).getBoolean("isTipNetPaly", true);
		tipCheckBox.setChecked(StoragePaths.tipNetPlay);
		if (StoragePaths.tipNetPlay){
			tipCheckBox.setText(getString(R.string.tv_tip_kaiqi));
		}else {
			tipCheckBox.setText(getString(R.string.tv_tip_guanbi));
		}

		// Attached after setChecked so loading the saved state into a freshly inflated box does
		// not write it straight back.
		tipCheckBox.setOnCheckedChangeListener(new TipNetPlayListener(this));

		StoragePaths.soundOn = PreferenceStore.getInstance(getActivity()).getBoolean("isOpenSound", true);
		soundCheckBox.setChecked(StoragePaths.soundOn);
		if (StoragePaths.soundOn){
			soundCheckBox.setText(getString(R.string.tv_tip_kaiqi_yinxiao));
		}else {
			soundCheckBox.setText(getString(R.string.tv_tip_guanbi_yinxiao));
		}
		soundCheckBox.setOnCheckedChangeListener(new SoundSwitchListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}

	private void loadData() {
	}

	@Override
    public void onClick(View v) {}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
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
