package com.galtetec.course;

import com.galtetec.jdc.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;

/**
 * 闪屏页: a first run goes to the course picker; otherwise the saved course is read and routed.
 */
@ContentView(R.layout.loading_with_ads)
public class RSplashActivity extends BaseActivity {

	@Override
	protected void initLayout() {
		ViewUtils.inject(this);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
		new SplashFirstRunHandler(this).sendEmptyMessageDelayed(0, 1500);
	}

	void navigateNext() {
		showProgress(getString(R.string.tv_dukechengxinxi));
		new SplashRouteHandler(this).sendEmptyMessageDelayed(0, 500);
	}
}
