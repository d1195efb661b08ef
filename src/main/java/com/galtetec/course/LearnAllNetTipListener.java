/*
 * Takes the answer to the mobile-network playback prompt for one sound. On "ok" it plays or
 * downloads that sound, saves the shared tipNetPlay flag to preferences and posts
 * ACTION_isTipNetPaly. The results "false" and "true" only set the flag in memory.
 */
package com.galtetec.course;

import com.galtetec.jdc.fragment.share.ShareFragment;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.simple.eventbus.EventBus;

/**
 * Handles the mobile-network playback prompt for the sound of soundType.
 */
class LearnAllNetTipListener implements ShareFragment.OnResultListener {
    final LearnAllActivity activity;
    private final int soundType;

            LearnAllNetTipListener(LearnAllActivity learnAllActivity, int soundType) {
        activity = learnAllActivity;
        this.soundType = soundType;
    }

    @Override
    public void onResult(String result) {
        if (result.equals("ok")) {
            activity.playOrDownload(soundType);
            // The value saved is whatever tipNetPlay holds now, so a "true" or "false" result
            // received before "ok" decides what is stored.
            PreferenceStore.getInstance(activity).putBoolean("isTipNetPaly", StoragePaths.tipNetPlay);
            EventBus.getDefault().post("OK", "ACTION_isTipNetPaly");
        } else if (result.equals("false")) {
            StoragePaths.tipNetPlay = true;
        } else if (result.equals("true")) {
            StoragePaths.tipNetPlay = false;
        }
    }
}
