/*
 * Completion listener for LearnActivity's media player. It takes no action when a sound ends and
 * never reads the activity.
 */
package com.galtetec.course;

import android.media.MediaPlayer;

class LearnCompletionListener implements MediaPlayer.OnCompletionListener {
    final LearnActivity activity;

            LearnCompletionListener(LearnActivity learnActivity) {
        activity = learnActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
