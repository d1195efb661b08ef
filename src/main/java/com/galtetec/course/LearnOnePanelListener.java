/*
 * Ties the activity's screen to the sliding-up panel. Expanding marks the activity finished, turns
 * off swipe-back and shows yinchangLayout in place of xianshiView; collapsing undoes each step and
 * also clears inputEdit. Sliding, anchoring and hiding change nothing.
 */
package com.galtetec.course;

import android.view.View;

import com.zyx.slidinguppanel.SlidingUpPanelLayout;

class LearnOnePanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LearnOneActivity activity;

            LearnOnePanelListener(LearnOneActivity learnOneActivity) {
        activity = learnOneActivity;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
    }

    @Override
    public void onPanelExpanded(View view) {
        activity.isFinished = true;
        activity.setSwipeBackEnabled(false);
        activity.yinchangLayout.setVisibility(View.VISIBLE);
        activity.xianshiView.setVisibility(View.GONE);
    }

    @Override
    public void onPanelCollapsed(View view) {
        activity.isFinished = false;
        activity.setSwipeBackEnabled(true);
        // Clearing on collapse means the next opening of the panel starts with an empty input.
        activity.inputEdit.setText("");
        activity.yinchangLayout.setVisibility(View.GONE);
        activity.xianshiView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelHidden(View view) {
    }
}
