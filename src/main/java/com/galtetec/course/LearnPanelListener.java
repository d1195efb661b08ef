/*
 * Switches LearnActivity's views as its sliding-up panel opens and closes. Expanding sets
 * isPanelExpanded, turns swipe-back off and shows lv_yinchang instead of rv_xianshi. Collapsing
 * reverses all of this and empties ev_inputword.
 */
package com.galtetec.course;

import android.view.View;

import com.zyx.slidinguppanel.SlidingUpPanelLayout;

class LearnPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LearnActivity activity;

            LearnPanelListener(LearnActivity learnActivity) {
        activity = learnActivity;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
    }

    @Override
    public void onPanelExpanded(View view) {
        activity.isPanelExpanded = true;
        activity.setSwipeBackEnabled(false);
        activity.lv_yinchang.setVisibility(View.VISIBLE);
        activity.rv_xianshi.setVisibility(View.GONE);
    }

    @Override
    public void onPanelCollapsed(View view) {
        activity.isPanelExpanded = false;
        activity.setSwipeBackEnabled(true);
        // Clearing the input here means a later expansion starts with an empty field.
        activity.ev_inputword.setText("");
        activity.lv_yinchang.setVisibility(View.GONE);
        activity.rv_xianshi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelHidden(View view) {
    }
}
