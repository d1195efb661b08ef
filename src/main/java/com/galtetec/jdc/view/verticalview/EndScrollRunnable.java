/*
 * Resets the pager's scroll state to 0 and then calls populate on it.
 */
package com.galtetec.jdc.view.verticalview;

/**
 * 滚动结束后重置滚动状态并刷新页面
 */
class EndScrollRunnable implements Runnable {
    final VerticalViewPager pager;

    EndScrollRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
