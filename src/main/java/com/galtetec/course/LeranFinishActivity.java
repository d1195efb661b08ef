/*
 * Finish screen that fills a single title view from a sticky EventBus event tagged
 * "LeranFinishActivity" and otherwise offers only a back button. Because it registers as sticky, a
 * name posted before the screen opened still reaches it.
 */
package com.galtetec.course;

import android.view.View;
import android.widget.TextView;

import com.galtetec.jdc.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 学完页面: shows the book whose last word was learnt.
 */
@ContentView(R.layout.finish_details)
public class LeranFinishActivity extends BaseActivity {

	@ViewInject(R.id.tv_kemuName)
	TextView kemuNameView;

	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
		enableSwipeBack();
		// Must come after ViewUtils.inject, because a sticky event can be delivered while
		// registering and onBookFinished needs kemuNameView already bound.
		EventBus.getDefault().registerSticky(this);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
	}

	@Subscriber(tag = "LeranFinishActivity")
	private void onBookFinished(String kemuName) {
		kemuNameView.setText(kemuName);
	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops further events from reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
	}
}
