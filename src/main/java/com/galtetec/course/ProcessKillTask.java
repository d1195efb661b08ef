/*
 * Shuts the app down in a fixed order. It closes the static contentSwitcher if set, notifies
 * MobclickAgent of the kill, finishes MainActivity, kills the process and finally calls
 * System.exit.
 */
package com.galtetec.course;

import android.os.Process;

class ProcessKillTask implements Runnable {
    final MainExitCallback callback;

            ProcessKillTask(MainExitCallback mainExitCallback) {
        callback = mainExitCallback;
    }

    @Override
    public void run() {
        if (MainActivity.contentSwitcher != null) {
            MainActivity.contentSwitcher.close();
        }
        com.umeng.analytics.MobclickAgent.onKillProcess(callback.activity);
        callback.activity.finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
