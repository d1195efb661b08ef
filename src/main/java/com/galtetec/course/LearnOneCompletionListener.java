/*
 * Gives LearnOneActivity a MediaPlayer completion callback with an empty body, so the end of a
 * clip triggers no state change and no screen update.
 */
package com.galtetec.course;

import android.media.MediaPlayer;

/**
 * Playback completion is ignored on purpose.
 */
class LearnOneCompletionListener implements MediaPlayer.OnCompletionListener {
    final LearnOneActivity activity;

            LearnOneCompletionListener(LearnOneActivity learnOneActivity) {
        activity = learnOneActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
