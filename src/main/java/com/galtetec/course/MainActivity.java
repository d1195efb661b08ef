package com.galtetec.course;

import com.galtetec.jdc.base.BaseSileActivity;
import com.galtetec.jdc.fragment.menu.LeftDrawerFragment;
import com.galtetec.jdc.fragment.store.FragmentRegistry;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页面: the left drawer lies behind the review page.
 */
public class MainActivity extends BaseSileActivity {

	/**
	 * The screen that switches between the drawer and the content; closed before the process ends.
	 */
	static MainActivity contentSwitcher;

	@Override
	protected void initWidgets() {
		setContentView(R.layout.frame_content);
		setBehindContentView(R.layout.right_menu_frame);
		contentSwitcher = this;
	}

	@Override
	protected void initListeners() {
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initLayout() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.right_menu_frame, new LeftDrawerFragment())
				.replace(R.id.content_frame, FragmentRegistry.getInstance(this).getNearbyWifiTab(this, this).fragment)
				.commit();
	}

	@Override
	protected void initData() {
	}

	@Subscriber(tag = "ACTION_SwitchOnleyContent")
	private void onSwitchContent(String event) {
		showContent();
	}

	/**
	 * Shows the content again, hiding the drawer.
	 */
	void close() {
		showContent();
	}

	@Override
	public void onBackPressed() {
		showCallbackDialog("温馨提示", "确定要退出记单词吗？", new MainExitCallback(this));
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
