package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for umeng's feedback agent (class a_2): f() opens the user's choice of app to send
 * feedback in, starting with the welcome text set by b(text).
 */
public class a_2 {
	private final Context context;
	private String welcome = "";

	public a_2(Context context) {
		this.context = context;
	}

	public void b(String welcome) {
		this.welcome = welcome;
	}

	public void f() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, welcome);
		context.startActivity(Intent.createChooser(send, welcome));
	}
}
