/*
 * On dispatch, finishes LearnActivity, posts the current book's kemu name as a sticky event tagged
 * LeranFinishActivity, and opens that screen.
 */
package com.galtetec.course;

import android.os.Handler;
import android.os.Message;

import org.simple.eventbus.EventBus;

class LearnFinishHandler extends Handler {
    final LearnActivity activity;

            LearnFinishHandler(LearnActivity learnActivity) {
        activity = learnActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        activity.finish();
        // The event is sticky, so the new screen can still receive it after it is created.
        EventBus.getDefault().postSticky(activity.currentShuji.getKemuName(), "LeranFinishActivity");
        activity.openActivity(LeranFinishActivity.class);
    }
}
