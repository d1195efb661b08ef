/*
 * Runs a Callback through a java.util.Timer using a TaskRunner, which increments runCount, invokes
 * the callback and clears running after a one-shot run. A TimerTask can be scheduled only once and
 * a cancelled Timer accepts no more tasks. So after one schedule or a cancel, reset must build a
 * fresh timer and task before scheduling again.
 */
package com.velraria.tools;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 基于Timer的定时任务，触发时回调Callback
 */
public class TaskTimer {

	private Timer timer;
	private TimerTask task;
	Callback callback;
	/**
	 * volatile because the Timer thread clears it while callers read isRunning on other threads.
	 */
	volatile boolean running = false;
	boolean repeating = false;
	public volatile int runCount = 0;
	
	public interface Callback {
		public void onFire();
	}

	public TaskTimer() {

		if (timer == null) {
			timer = new Timer();
		}

		if (task == null) {
			task = new TaskRunner(this);
		}
	}
	
	public void schedule(Callback callback, long delay) {
		
		this.callback = callback;
		
		timer.schedule(task, delay);
		
		running = true;
	}

	public void scheduleRepeating(Callback callback, long delay, long period) {
		
		this.callback = callback;
		repeating = true;
		
		timer.schedule(task, delay, period);
		
		running = true;
	}
	
	public void cancel() {
		
		if (timer != null) {
			
			timer.cancel();
		}
		
		if (timer != null) {
			
			timer.purge();
		}
		running = false;
	}

	/**
	 * After reset, a new timer and task are ready for the next schedule.
	 */
	public void reset() {
		
		if (timer != null) {
			timer.cancel();
		}
		
		if (timer != null) {
			timer.purge();
		}
		
		timer = new Timer();
		task = new TaskRunner(this);	
		callback = null;
		running = false;
		repeating = false;
		runCount = 0;
	}
	
	public boolean isRunning() {
		
		return running;
	}
}
