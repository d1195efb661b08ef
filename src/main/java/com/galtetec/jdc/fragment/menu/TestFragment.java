/*
 * Inflates the test screen, injects its views, draws the circular progress bar with fixed values,
 * and opens ReadyTestActivity from the start button. The lazy-load and visibility hooks are empty.
 */
package com.galtetec.jdc.fragment.menu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.galtetec.course.R;
import com.galtetec.course.ReadyTestActivity;
import com.galtetec.jdc.fragment.share.LazyLoadFragment;
import com.galtetec.jdc.view.progress.CircleProgressBar;

@SuppressLint("ValidFragment")
@TargetApi(9)
public class TestFragment extends LazyLoadFragment {
	private boolean initialized;
	@ViewInject(R.id.circleProgressBar)
	CircleProgressBar progressBar;
	
	/**
	 * 10*60 = 600, passed as the progress value against the 7000 maximum set in onCreateView.
	 */
	private int totalSeconds = 10*60;

	public TestFragment(Activity activity, Context context) {
		super(activity, context);
	}
	
	@OnClick(R.id.btn_start_test)
	public void onStartTestClick(View v) {
		openActivity(ReadyTestActivity.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.review_fragment_kaoshi, container, false);
		// Must come before progressBar is used, because injection fills that field.
		ViewUtils.inject(this, view);
		initialized = true;

		progressBar.setMax(7000);
		progressBar.setProgress(totalSeconds, 30);
		return view;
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
