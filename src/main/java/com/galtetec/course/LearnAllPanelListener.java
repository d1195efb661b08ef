package com.galtetec.course;

import android.util.Log;
import android.view.View;

import com.zyx.slidinguppanel.SlidingUpPanelLayout;

/**
 * Swaps the answer views, locks or unlocks the panel, and logs each panel state.
 */
class LearnAllPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LearnAllActivity activity;

            LearnAllPanelListener(LearnAllActivity learnAllActivity) {
        activity = learnAllActivity;
    }

    @Override
    public void onPanelSlide(View view, float f) {
        Log.i("DemoActivity", "onPanelSlide, offset " + f);
    }

    @Override
    public void onPanelExpanded(View view) {
        Log.i("DemoActivity", "onPanelExpanded");
        // isFinished tracks only whether the panel is expanded.
        activity.isFinished = true;
        activity.setSwipeBackEnabled(false);
        // 0 is View.VISIBLE and 8 is View.GONE.
        activity.lvYinchang.setVisibility(0);
        activity.rvXianshi.setVisibility(8);
    }

    @Override
    public void onPanelCollapsed(View view) {
        Log.i("DemoActivity", "onPanelCollapsed");
        activity.isFinished = false;
        activity.setSwipeBackEnabled(true);
        // The typed answer is cleared each time the panel collapses.
        activity.evInputWord.setText("");
        activity.lvYinchang.setVisibility(8);
        activity.rvXianshi.setVisibility(0);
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
