/*
 * Online test screen with a fixed layout and swipe-back: the back button finishes the activity,
 * btn_fanzhen opens TestResoultActivity, and the doview click does nothing.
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
 * 在线测试
 */
@ContentView(R.layout.layout_test_action)
@SuppressLint("NewApi")
public class ActionTestActivity extends BaseActivity {

	@Override
	protected void initData() {
		
	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}

    @OnClick(R.id.doview)
    public void doview(View view) {
    }

    @OnClick(R.id.btn_fanzhen)
    public void btn_fanzhen(View view) {
        openActivity(TestResoultActivity.class);
    }
	
	@Override
	protected void initLayout() {
		// Binds the three @OnClick handlers above; without it none of the buttons respond.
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
