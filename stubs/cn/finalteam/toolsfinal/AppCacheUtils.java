package cn.finalteam.toolsfinal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stand-in for toolsfinal's file cache (class c): a(Context) gives the cache kept as files under
 * the app's cache dir ("filecache/<key>"); a(key, value) stores a Serializable, i(key) removes it.
 */
public class c {
	private final File dir;

	private c(File dir) {
		this.dir = dir;
	}

	public static c a(Context context) {
		File dir = new File(context.getCacheDir(), "filecache");
		dir.mkdirs();
		return new c(dir);
	}

	public void a(String key, Serializable value) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
			out.writeObject(value);
		} catch (IOException e) {
			throw new IllegalStateException("cannot cache " + key, e);
		}
	}

	public boolean i(String key) {
		return new File(dir, key).delete();
	}
}
