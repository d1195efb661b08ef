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
	boolean running = false;
	public int runCount = 0;
	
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
	
	/**
	 * A TimerTask can be scheduled only once, so a second schedule or scheduleRepeating call on
	 * one instance throws IllegalStateException.
	 */
	public void schedule(Callback callback, long delay) {
		
		this.callback = callback;
		
		timer.schedule(task, delay);
		
		running = true;
	}

	public void scheduleRepeating(Callback callback, long delay, long period) {
		
		this.callback = callback;
		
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
	}

	/**
	 * After reset, timer and task stay null, because only the constructor creates them.
	 */
	public void reset() {
		
		if (timer != null) {
			timer.cancel();
		}
		
		if (timer != null) {
			timer.purge();
		}
		
		timer = null;
		task = null;	
		callback = null;
		running = false;
		runCount = 0;
	}
	
	public boolean isRunning() {
		
		return running;
	}
}
