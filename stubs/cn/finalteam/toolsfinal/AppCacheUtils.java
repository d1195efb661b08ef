package cn.finalteam.toolsfinal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stand-in for toolsfinal's AppCacheUtils: get(Context) gives the cache kept as files under the
 * app's cache dir ("filecache/<key>"); put(key, value) stores a Serializable, remove(key) removes it.
 */
public class AppCacheUtils {
	private final File dir;

	private AppCacheUtils(File dir) {
		this.dir = dir;
	}

	public static AppCacheUtils get(Context context) {
		File dir = new File(context.getCacheDir(), "filecache");
		dir.mkdirs();
		return new AppCacheUtils(dir);
	}

	public void put(String key, Serializable value) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new IllegalStateException("cannot cache " + key, e);
		}
	}

	public boolean remove(String key) {
		return new File(dir, key).delete();
	}
}
