/*
 * Picks the screen after the splash. It reloads isFirstRunSet from preferences, with the in-memory
 * value as the default, and opens ChangeActivity when it is set. Otherwise it hands control to
 * navigateNext.
 */
package com.galtetec.course;

import android.os.Handler;
import android.os.Message;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

class SplashFirstRunHandler extends Handler {
    final RSplashActivity activity;

            SplashFirstRunHandler(RSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        StoragePaths.firstRunSet = PreferenceStore.getInstance(activity).getBoolean("isFirstRunSet", StoragePaths.firstRunSet);
        if (StoragePaths.firstRunSet) {
            activity.openActivity(ChangeActivity.class);
            activity.finish();
            // Returning here keeps navigateNext from running after the activity has finished.
            return;
        }
        activity.navigateNext();
    }
}
