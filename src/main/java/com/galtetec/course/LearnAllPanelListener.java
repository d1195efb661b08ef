/*
 * Keeps LearnAllActivity's layout in step with its sliding-up panel. Expanding sets
 * isPanelExpanded, turns swipe-back off and shows lvYinchang in place of rvXianshi. Collapsing
 * undoes each of these and also empties evInputWord. Slide, anchor and hide events are only
 * logged.
 */
package com.galtetec.course;

import android.util.Log;
import android.view.View;

import com.zyx.slidinguppanel.SlidingUpPanelLayout;

class LearnAllPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LearnAllActivity activity;

            LearnAllPanelListener(LearnAllActivity learnAllActivity) {
        activity = learnAllActivity;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        // Called for every movement of the panel, so a single drag logs many lines.
        Log.i("DemoActivity", "onPanelSlide, offset " + slideOffset);
    }

    @Override
    public void onPanelExpanded(View view) {
        Log.i("DemoActivity", "onPanelExpanded");
        activity.isPanelExpanded = true;
        activity.setSwipeBackEnabled(false);
        activity.lvYinchang.setVisibility(View.VISIBLE);
        activity.rvXianshi.setVisibility(View.GONE);
    }

    @Override
    public void onPanelCollapsed(View view) {
        Log.i("DemoActivity", "onPanelCollapsed");
        activity.isPanelExpanded = false;
        activity.setSwipeBackEnabled(true);
        // Emptied on collapse, so text typed while the panel was open is gone when it next
        // expands.
        activity.evInputWord.setText("");
        activity.lvYinchang.setVisibility(View.GONE);
        activity.rvXianshi.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelAnchored(View view) {
        Log.i("DemoActivity", "onPanelAnchored");
    }

    @Override
    public void onPanelHidden(View view) {
        Log.i("DemoActivity", "onPanelHidden");
    }
}
