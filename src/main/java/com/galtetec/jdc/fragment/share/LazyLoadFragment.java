/*
 * Defers a subclass's first data load until two events have both called ensureLoaded:
 * onActivityCreated and the first time the fragment is marked visible to the user. After that,
 * later visibility changes go to the abstract hooks. These changes come from setUserVisibleHint,
 * from every onResume after the first one, and from onPause while the hint is true. The
 * initialized flag is shared by both load triggers, so their order does not matter.
 */
package com.galtetec.jdc.fragment.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velraria.tools.NetWorkUtils;

public abstract class LazyLoadFragment extends ShareFragment {

	private static final String TAG = LazyLoadFragment.class.getSimpleName();
	/**
	 * 跳过第一次 onResume 回调
	 */
	private boolean skipFirstResume = true;
	/**
	 * Only the first true hint goes to ensureLoaded; every later true hint calls onVisible
	 * instead.
	 */
	private boolean firstVisible = true;
	private boolean firstHidden = true;
	private boolean initialized;

	public LazyLoadFragment() {
	}

	public LazyLoadFragment(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
		initScreen(activity, context);
	}
	/**
	 * Reads the size and density of the activity's default display, so the activity must be
	 * non-null and already have a window.
	 */
	private void initScreen(Activity activity, Context context) {
		netWorkUtils = new NetWorkUtils(context);
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
		screenHeight = metric.heightPixels;  // 屏幕高度（像素）
		density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5)
	}
	@Override
	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ensureLoaded();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume only clears the flag. Each later resume calls onVisible, but only while
		// the user-visible hint is true.
		if (skipFirstResume) {
			skipFirstResume = false;
		} else if (getUserVisibleHint()) {
			onVisible();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			onInvisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (firstVisible) {
				firstVisible = false;
				ensureLoaded();
			} else {
				onVisible();
			}
		} else {
			if (firstHidden) {
				firstHidden = false;
				onFirstInvisible();
			} else {
				onInvisible();
			}
		}
	}

	/*
	 * 第一次调用只做标记，之后的调用（onActivityCreated 与第一次可见都已发生）才加载
	 */
	public synchronized void ensureLoaded() {
		if (initialized) {
			onLazyLoad();
		} else {
			initialized = true;
		}
	}

	/**
	 * 延迟加载操作
	 */
	protected abstract void onLazyLoad();

	/**
	 * fragment 重新可见时回调
	 */
	protected abstract void onVisible();

	/**
	 * 第一次不可见时回调（之后的每次隐藏都不会回调）
	 */
	protected abstract void onFirstInvisible();

	/**
	 * fragment 不可见时回调
	 */
	protected abstract void onInvisible();

}
