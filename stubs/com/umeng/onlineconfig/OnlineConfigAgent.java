package com.umeng.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for umeng's online parameters (class a_2): values a remote service would hand out.
 * a(context, key) returns the value put for the key in this process, or null.
 */
public class a_2 {
	private static final a_2 INSTANCE = new a_2();
	private final Map<String, String> params = new HashMap<>();

	public static a_2 a() {
		return INSTANCE;
	}

	public synchronized String a(Context context, String key) {
		return params.get(key);
	}

	public synchronized void put(String key, String value) {
		params.put(key, value);
	}
}
