package com.galtetec.course;

import android.view.View;

import com.zyx.slidinguppanel.SlidingUpPanelLayout;

/**
 * Swaps the answer views and locks or unlocks the panel as it opens or closes.
 */
class LearnPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LearnActivity activity;

            LearnPanelListener(LearnActivity learnActivity) {
        activity = learnActivity;
    }

    @Override
    public void onPanelSlide(View view, float f) {
    }

    @Override
    public void onPanelExpanded(View view) {
        activity.flag = true;
        activity.setSwipeBackEnabled(false);
        // 0 is View.VISIBLE and 8 is View.GONE.
        activity.lv_yinchang.setVisibility(0);
        activity.rv_xianshi.setVisibility(8);
    }

    @Override
    public void onPanelCollapsed(View view) {
        activity.flag = false;
        activity.setSwipeBackEnabled(true);
        // The typed answer is cleared each time the panel collapses.
        activity.ev_inputword.setText("");
        activity.lv_yinchang.setVisibility(8);
        activity.rv_xianshi.setVisibility(0);
    }

    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelHidden(View view) {
    }
}
