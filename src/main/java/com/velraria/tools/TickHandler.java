package com.velraria.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a TickTimer on the main thread. MSG_TICK counts one interval down and calls onTick, or
 * onFinish once no time is left; MSG_PAUSE pauses by dropping the queued tick.
 */
class TickHandler extends Handler {

	final TickTimer timer;

	TickHandler(TickTimer timer) {
		super(Looper.getMainLooper());
		this.timer = timer;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == TickTimer.MSG_PAUSE) {
			removeMessages(TickTimer.MSG_TICK);
			return;
		}
		synchronized (timer) {
			timer.remainingTime -= timer.interval;
			if (timer.remainingTime <= 0) {
				timer.onFinish();
			} else {
				// Progress is the percent already elapsed, as in TickTimer.setProgress.
				timer.onTick(timer.remainingTime, (int) ((timer.totalDuration - timer.remainingTime) * 100 / timer.totalDuration));
				sendMessageDelayed(obtainMessage(TickTimer.MSG_TICK), timer.interval);
			}
		}
	}
}
