/*
 * Swipe-back listener attached by BaseActivity.enableSwipeBack; its three callbacks are empty, so
 * scroll, edge-touch and close events cause nothing here.
 */
package com.galtetec.jdc.base;

class SwipeBackCallback implements
        com.zyx.swipbackhelper.SwipeBackListener {

    final BaseActivity activity;

    SwipeBackCallback(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float percent, int px) {
    }

    @Override
    public void onEdgeTouch() {
    }

    @Override
    public void onScrollToClose() {
    }
}
