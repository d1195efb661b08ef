package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Stand-in for xUtils 2's HttpUtils: downloads a URL to a file on a background thread over
 * HttpURLConnection (see HttpHandler).
 */
public class HttpUtils {
	private int soTimeout = 15000;

	public HttpUtils configSoTimeout(int timeout) {
		soTimeout = timeout;
		return this;
	}

	/**
	 * Every caller passes false for autoResume and autoRename, and those are not supported: the
	 * file at target is always replaced by a fresh, whole download.
	 */
	public HttpHandler download(String url, String target, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		HttpHandler handler = new HttpHandler(url, new File(target), soTimeout, callBack);
		new Thread(handler).start();
		return handler;
	}
}
