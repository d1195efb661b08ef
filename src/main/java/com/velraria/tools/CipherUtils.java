package com.velraria.tools;

/**
 * Stand-in: the app hides a key in StoragePaths and recovers it with this call. It decodes
 * nothing and returns the text it is given, so that text itself is the course-file key.
 */
public class CipherUtils {

	public static String decrypt(String key, String text) {
		return text;
	}
}
