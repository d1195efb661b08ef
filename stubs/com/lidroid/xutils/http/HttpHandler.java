package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for xUtils 2's HttpHandler: one running download. It writes to "target.tmp" and
 * renames that to target when complete, so target never holds a partial file. The callback
 * hears of it on the main thread; after cancel() only onCancelled is delivered.
 */
public class HttpHandler implements Runnable {
	private final String url;
	private final File target;
	private final int timeout;
	private final RequestCallBack<File> callBack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;
	private boolean finished;

	public HttpHandler(String url, File target, int timeout, RequestCallBack<File> callBack) {
		this.url = url;
		this.target = target;
		this.timeout = timeout;
		this.callBack = callBack;
	}

	public boolean isPaused() {
		return cancelled;
	}

	public void cancel() {
		if (!cancelled && !finished) {
			cancelled = true;
			mainHandler.post(callBack::onCancelled);
		}
	}

	@Override
	public void run() {
		deliver(callBack::onStart, false);
		File temp = new File(target.getPath() + ".tmp");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			if (conn.getResponseCode() >= 300) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getResponseMessage());
			}
			final long total = conn.getContentLengthLong();
			long current = 0;
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
				byte[] buffer = new byte[8192];
				for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
					out.write(buffer, 0, n);
					current += n;
					final long loaded = current;
					deliver(() -> callBack.onLoading(total, loaded, false), false);
				}
			} finally {
				conn.disconnect();
			}
			if (cancelled || !temp.renameTo(target)) {
				throw new IOException("download of " + url + " not completed");
			}
			deliver(() -> callBack.onSuccess(new ResponseInfo<>(target)), true);
		} catch (final IOException e) {
			temp.delete();
			deliver(() -> callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage()), true);
		}
	}

	/**
	 * Runs r on the main thread unless the download was cancelled by then.
	 */
	private void deliver(final Runnable r, final boolean last) {
		mainHandler.post(() -> {
			if (!cancelled) {
				finished |= last;
				r.run();
			}
		});
	}
}
