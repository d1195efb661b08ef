/*
 * Shows a fixed layout with swipe-back enabled and a back button that finishes the activity; it
 * loads no data and registers no listeners of its own.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.jdc.base.BaseActivity;

@ContentView(R.layout.fragment_word_see)
@SuppressLint("NewApi")
public class ActionActivity extends BaseActivity {

	@Override
	protected void initData() {
		
	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}
	
	@Override
	protected void initLayout() {
		// Injection binds the back button's click handler, so it must come before the layout is
		// used.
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
