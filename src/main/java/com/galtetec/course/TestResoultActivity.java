/*
 * Result screen with no data loading of its own: it injects its views and enables swipe-back, and
 * its back button closes it.
 */
package com.galtetec.course;

import android.view.View;

import com.galtetec.jdc.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 测试结果页面.
 */
@ContentView(R.layout.dialog_content_exam_record)
public class TestResoultActivity extends BaseActivity {

	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
		// A swipe gesture closes the screen too.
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
}
