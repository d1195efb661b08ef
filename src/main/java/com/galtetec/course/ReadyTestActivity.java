/*
 * Screen shown before a test. After view injection and swipe-back are set up, the back button
 * closes it and the start button opens ActionTestActivity through the base class's openActivity.
 */
package com.galtetec.course;

import android.view.View;

import com.galtetec.jdc.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 准备测试: the start button opens the test.
 */
@ContentView(R.layout.layout_ready_to_test)
public class ReadyTestActivity extends BaseActivity {

	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
		// Lets a swipe gesture close the screen as well as the back button.
		enableSwipeBack();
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

	@OnClick(R.id.btn_start_test)
	public void btn_start_test(View view) {
		openActivity(ActionTestActivity.class);
	}
}
