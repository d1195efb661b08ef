/*
 * Process-wide singleton that caches TabEntry objects by string key. getMemoryBoxTab and
 * getNearbyWifiTab build their entry through TabFactory on the first request and return the cached
 * entry afterwards. From then on, the activity and context they receive are ignored. getEntry and
 * putEntry give direct access to the same map.
 */
package com.galtetec.jdc.fragment.store;

import android.app.Activity;
import android.content.Context;

import com.galtetec.jdc.fragment.menu.MixedReviewFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentRegistry {
	private Map<String, TabEntry> entries = new HashMap<String, TabEntry>();
	private Context context;

	private FragmentRegistry(Context context) {
		this.context = context;
	}

	public Map<String, TabEntry> getEntries() {
		return entries;
	}

	public void setEntries(Map<String, TabEntry> entries) {
		this.entries = entries;
	}

	private static FragmentRegistry instance;
	/**
	 * Synchronized so only one instance is built; the Context from the first call is kept, and
	 * later calls' contexts are ignored.
	 */
	public static synchronized FragmentRegistry getInstance(Context context) {
		if (instance == null) {
			instance = new FragmentRegistry(context);
		}
		return instance;
	}
	
	public TabEntry getMemoryBoxTab(Activity activity, Context context) {
		String key = TabFactory.MEMORY_BOX_TAB_KEY;
		TabEntry entry = entries.get(key);
		// Lazily created on first request, e.g. a second call with a different activity still
		// returns the first entry.
		if (entry == null) {
			entry = TabFactory.createMemoryBoxTab(activity, context);
			entries.put(key, entry);
		}
		return entry;
	}

	public TabEntry getNearbyWifiTab(Activity activity, Context context) {
		String key = TabFactory.NEARBY_WIFI_TAB_KEY;
		TabEntry entry = entries.get(key);
		if (entry == null) {
			entry = TabFactory.createNearbyWifiTab(activity, context);
			entries.put(key, entry);
		}
		return entry;
	}

	public TabEntry getEntry(String key) {
		return entries.get(key);
	}

	/**
	 * Overwrites any entry already stored under the same key.
	 */
	public void putEntry(String key, TabEntry entry) {
		entries.put(key, entry);
	}

	public static  class TabFactory {
		public static final String XUNLEI_TAB_KEY = "F_XUNLEIZAIXIAN";
		public static final String MEMORY_BOX_TAB_KEY = "F_JIYIHE";
		public static final String NEARBY_WIFI_TAB_KEY = "F_FUJINWIFI";

		/**
		 * Wraps a new MixedReviewFragment; FragmentRegistry caches it, so normally only one is
		 * made per process.
		 */
		public static TabEntry createNearbyWifiTab(Activity activity, Context context) {
			MixedReviewFragment fragment = new MixedReviewFragment(activity, context);
			return new TabEntry("附近的WIFI", fragment);
		}
		
		/**
		 * Its fragment field is null, so users of this tab's entry must handle a missing fragment.
		 */
		public static TabEntry createMemoryBoxTab(Activity activity, Context context) {
			return new TabEntry("WIFI记忆盒", null);
		}
	}
}
