package com.zyx.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the swipe-back helper's manager: keeps one SwipeBackPage per activity between
 * attach and onDestroy; onPostCreate puts the page's swipe layer around the activity's content.
 */
public class SwipeBackManager {
	private static final Map<Activity, SwipeBackPage> pages = new WeakHashMap<>();

	public static void attach(Activity activity) {
		if (!pages.containsKey(activity)) {
			pages.put(activity, new SwipeBackPage(activity));
		}
	}

	public static SwipeBackPage getPage(Activity activity) {
		attach(activity);
		return pages.get(activity);
	}

	public static void onPostCreate(Activity activity) {
		getPage(activity).wrapContent();
	}

	public static void onDestroy(Activity activity) {
		pages.remove(activity);
	}
}
