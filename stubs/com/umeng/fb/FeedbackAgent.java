package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for umeng's FeedbackAgent: startFeedbackActivity() opens the user's choice of app to
 * send feedback in, starting with the welcome text set by setWelcomeInfo(text).
 */
public class FeedbackAgent {
	private final Context context;
	private String welcome = "";

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void setWelcomeInfo(String welcome) {
		this.welcome = welcome;
	}

	public void startFeedbackActivity() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, welcome);
		context.startActivity(Intent.createChooser(send, welcome));
	}
}
