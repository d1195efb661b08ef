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
        activity.setPanelEnabled(false);
        // 0 is View.VISIBLE and 8 is View.GONE.
        activity.yinchangView.setVisibility(0);
        activity.xianshiView.setVisibility(8);
    }

    @Override
    public void onPanelCollapsed(View view) {
        activity.flag = false;
        activity.setPanelEnabled(true);
        // The typed answer is cleared each time the panel collapses.
        activity.inputWordEdit.setText("");
        activity.yinchangView.setVisibility(8);
        activity.xianshiView.setVisibility(0);
    }

    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelHidden(View view) {
    }
}
