/*
 * Completion listener for LearnAllActivity's media player. Its onCompletion is empty, so the end
 * of a sound triggers nothing.
 */
package com.galtetec.course;

import android.media.MediaPlayer;

class LearnAllCompletionListener implements MediaPlayer.OnCompletionListener {
    final LearnAllActivity activity;

            LearnAllCompletionListener(LearnAllActivity learnAllActivity) {
        activity = learnAllActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
