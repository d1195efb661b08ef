package com.zyx.swipbackhelper;

/**
 * Stand-in for the swipe-back helper's listener: told when a swipe starts at the edge, as it
 * moves, and when it closes the screen.
 */
public interface SwipeBackListener {
	void onScroll(float percent, int px);

	void onEdgeTouch();

	void onScrollToClose();
}
