/*
 * Handler made in BaseActivity's constructor; it passes each message it receives to that
 * activity's handleMessage on the handler's thread.
 */
package com.galtetec.jdc.base;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {

    final BaseActivity activity;

    ActivityHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }

}
