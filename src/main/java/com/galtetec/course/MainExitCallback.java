/*
 * Handles the exit confirmation. On "ok" it posts a ProcessKillTask to a new Handler on the
 * current thread's looper, so the shutdown runs after this callback returns.
 */
package com.galtetec.course;

import android.os.Handler;

import com.galtetec.jdc.fragment.share.ShareFragment;

class MainExitCallback implements ShareFragment.OnResultListener {
    final MainActivity activity;

            MainExitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        if (result.equals("ok")) {
            new Handler().post(new ProcessKillTask(this));
        }
    }
}
