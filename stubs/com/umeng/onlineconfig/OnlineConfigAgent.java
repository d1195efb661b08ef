package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for umeng's OnlineConfigAgent (online parameters): values a remote service would hand
 * out. getConfigParams(context, key) returns the value put for the key in this process, or null.
 */
public class OnlineConfigAgent {
	private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
	private final Map<String, String> params = new HashMap<>();

	public static OnlineConfigAgent getInstance() {
		return INSTANCE;
	}

	public synchronized String getConfigParams(Context context, String key) {
		return params.get(key);
	}

	public synchronized void put(String key, String value) {
		params.put(key, value);
	}
}
