/*
 * When dispatched, shows a toast and finishes LearnAllActivity if practiceMode is 1 or 2. For any
 * other mode nothing happens and the activity stays open.
 */
package com.galtetec.course;

import android.os.Handler;
import android.os.Message;

class LearnAllFinishHandler extends Handler {
    final LearnAllActivity activity;

            LearnAllFinishHandler(LearnAllActivity learnAllActivity) {
        activity = learnAllActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        if (activity.practiceMode == 1) {
            activity.showShortCenterToast("已全部掌握！");
            activity.finish();
        } else if (activity.practiceMode == 2) {
            activity.showShortCenterToast("已全部掌握！");
            activity.finish();
        }
    }
}
