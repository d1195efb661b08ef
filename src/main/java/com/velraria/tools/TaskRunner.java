package com.velraria.tools;

import java.util.TimerTask;

class TaskRunner extends TimerTask {

	final TaskTimer owner;

	TaskRunner(TaskTimer tt) {

		owner = tt;
	}

	@Override
	public void run() {
		
		owner.runCount++;
		
		// running is cleared only once a callback has fired. runCount counts every run.
		if (owner.callback != null) {
			owner.callback.onFire();
			owner.running = false;
		}
	}
}
