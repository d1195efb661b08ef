package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for umeng's MobclickAgent (usage statistics sent to a remote service): there is no
 * such service here, so every report is dropped.
 */
public class MobclickAgent {
	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onKillProcess(Context context) {
	}
}
