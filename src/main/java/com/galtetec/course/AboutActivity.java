/*
 * Builds the about screen: once views are injected, it fills three text views, two from online
 * configuration parameters with local fallbacks and one with the app's version name. The back
 * button finishes the activity, and the other overrides add nothing beyond the base class.
 */
package com.galtetec.course;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.velraria.tools.DeviceInfo;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.galtetec.jdc.base.BaseActivity;

/**
 * 
 * 
 * 关于页面
 * 
 */
@ContentView(R.layout.fg_about)
@SuppressLint("NewApi")
public class AboutActivity extends BaseActivity {

	@ViewInject(R.id.tvKemu_dangqianbanben)
	TextView versionView;
	@ViewInject(R.id.c_kaifabiji)
	TextView kaifabijiView;
    @ViewInject(R.id.tvKemu_xiaoxueyingyu_niujinban)
    TextView zhifubaoView;
	
	@Override
	protected void initData() {

	}

	@OnClick(R.id.iv_btn_back)
	public void iv_btn_back(View view) {
		this.finish();
	}
	
	@Override
	protected void initLayout() {
		// Must run before any setText below, because it fills the @ViewInject fields and binds the
		// @OnClick back handler.
		ViewUtils.inject(this);
		enableSwipeBack();
		String developer = OnlineConfigAgent.getInstance().getConfigParams(this,
				"jdc_c_kaifabiji");
		// The config lookup can yield null or the text "null"; both fall back to the bundled
		// string resource.
		if (developer == null || developer.equals("null")) {
			kaifabijiView.setText("" + getString(R.string.tv_tip_guanyushuming));
		} else {
			kaifabijiView.setText(""+ developer + "");
		}
        String zhifubaoName = OnlineConfigAgent.getInstance().getConfigParams(this, "jdc_zhifubao");

        // Both branches show the same prefixed label; only the value differs, and a fixed contact
        // string is used when the parameter is absent.
        if(zhifubaoName == null || zhifubaoName.equals("null")){
            zhifubaoName = "support@app.example";
            zhifubaoView.setText("支付宝："+zhifubaoName);
        }else{
            zhifubaoView.setText("支付宝："+zhifubaoName);
        }
		// The version name from DeviceInfo is shown after the label with a leading "V".
		versionView.setText("当前版本："+"V"+DeviceInfo.getVersionName(this));
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
