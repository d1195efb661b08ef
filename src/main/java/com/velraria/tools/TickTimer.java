package com.velraria.tools;

import android.os.Handler;

/**
 * Schedule a countdown until a time in the future, with
 * regular notifications on intervals along the way.
 *
 * Example of showing a 30 second countdown in a text field:
 *
 * <pre class="code"><code class="java">
 *
 * new TickTimer(30000, 1000) {
 *
 *     public void onTick(long remainingTime, int progress) {
 *         mTextField.setText("seconds remaining: " + remainingTime / 1000);
 *     }
 *
 *     public void onFinish() {
 *         mTextField.setText("done!");
 *     }
 *  }.start();
 * </code></pre>
 */
public abstract class TickTimer {
	
	long totalDuration;
	
	final long interval;
	
	long remainingTime;

	static final int MSG_PAUSE = 2;
	
	static final int MSG_TICK = 1;

	private Handler handler = new TickHandler(this);
	
	/**
	 * @param totalDuration The number of milliseconds in the future from the call
	 *   to {@link #start()} until the countdown is done and {@link #onFinish()}
	 *   is called.
	 * @param interval The interval along the way to receive
	 *   {@link #onTick(long, int)} callbacks.
	 */
	public TickTimer(long totalDuration, long interval) {
		this.totalDuration = totalDuration;
		this.interval = interval;
		this.remainingTime = totalDuration;
	}

	// 按进度百分比设置剩余时间
	public final void setProgress(int progress) {
		synchronized (this) {
			// progress is the percent already elapsed, so totalDuration 30000 and progress 25 give
			// 22500. Multiplying before dividing keeps the precision.
			remainingTime = totalDuration * (100 - progress) / 100;
		}
	}
	
	/**
     * Cancel the countdown.
     */
	public final void stop() {
		// Clears both queued message kinds.
		handler.removeMessages(MSG_TICK);
		handler.removeMessages(MSG_PAUSE);
	}
	
	public final void pause() {
		// Drops pending MSG_TICK messages and puts MSG_PAUSE at the front of the queue. resume
		// below does the reverse.
		handler.removeMessages(MSG_TICK);
		handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_PAUSE));
	}

	public final void resume() {
		handler.removeMessages(MSG_PAUSE);
		handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_TICK));
	}

    /**
     * Start the countdown.
     */
    public synchronized final TickTimer start() {
    	
        // With no time left, onFinish runs at once on the calling thread and nothing is posted.
        // Otherwise the first message waits one full interval.
        if (remainingTime <= 0) {
        	
            onFinish();
        } else {
        	
            handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), interval);
        }
        
        return this;
    }

    /**
     * Callback fired on regular interval.
     * @param remainingTime The amount of time until finished.
     * @param progress The progress in percent.
     */
    public abstract void onTick(long remainingTime, int progress);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();
}
