package com.galtetec.course;

import android.os.Process;

/**
 * Closes MainActivity.contentSwitcher, if set, before the process is ended.
 */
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
        Process.killProcess(Process.myPid());
        com.umeng.analytics.MobclickAgent.onKillProcess(callback.activity);
        callback.activity.finish();
        System.exit(0);
    }
}
