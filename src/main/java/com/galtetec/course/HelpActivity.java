/*
 * Help screen: shows a fixed layout with swipe-back and a back button that finishes the activity,
 * with no data loading or listeners of its own.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.jdc.base.BaseActivity;

/**
 * 
 * 
 * 帮助页面的Activity
 * 
 *
 */
@ContentView(R.layout.fg_help)
@SuppressLint("NewApi")
public class HelpActivity extends BaseActivity{

	@Override
	protected void initData() {
		
	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}
	
	@Override
	protected void initLayout() {
		// Binds the back button's @OnClick handler to the injected layout.
		ViewUtils.inject(this);
		enableSwipeBack();
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
