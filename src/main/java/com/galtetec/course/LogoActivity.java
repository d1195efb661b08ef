/*
 * Launch screen that shows a logo layout and, 1.5 seconds later, leaves routing to
 * LogoRouteHandler, which uses the two package-private helpers below to open a screen or show a
 * toast.
 */
package com.galtetec.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 启动页: shows the logo, then LogoRouteHandler opens the course picker or the main screen.
 */
public class LogoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_with_logo);
		new LogoRouteHandler(this).sendEmptyMessageDelayed(0, 1500);
	}

	void startNextActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		// Extras are copied only when a bundle is given; with null the screen starts with a plain
		// intent.
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
