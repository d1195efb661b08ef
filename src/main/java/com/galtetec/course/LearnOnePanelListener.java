package com.galtetec.course;

import android.view.View;

import com.zyx.slidinguppanel.SlidingUpPanelLayout;

/**
 * Swaps the answer views and locks or unlocks the panel as it opens or closes.
 */
class LearnOnePanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LearnOneActivity activity;

            LearnOnePanelListener(LearnOneActivity learnOneActivity) {
        activity = learnOneActivity;
    }

    @Override
    public void onPanelSlide(View view, float f) {
    }

    @Override
    public void onPanelExpanded(View view) {
        activity.isFinished = true;
        activity.setSwipeBackEnabled(false);
        // 0 is View.VISIBLE and 8 is View.GONE.
        activity.yinchangLayout.setVisibility(0);
        activity.xianshiView.setVisibility(8);
    }

    @Override
    public void onPanelCollapsed(View view) {
        activity.isFinished = false;
        activity.setSwipeBackEnabled(true);
        // The typed answer is cleared each time the panel collapses.
        activity.inputEdit.setText("");
        activity.yinchangLayout.setVisibility(8);
        activity.xianshiView.setVisibility(0);
    }

    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelHidden(View view) {
    }
}
