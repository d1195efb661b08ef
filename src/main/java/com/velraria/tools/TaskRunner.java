package com.velraria.tools;

import java.util.TimerTask;

class TaskRunner extends TimerTask {

	final TaskTimer owner;

	TaskRunner(TaskTimer owner) {

		this.owner = owner;
	}

	@Override
	public void run() {
		
		owner.runCount++;
		
		// running is cleared only once a one-shot callback has fired; a repeating task keeps
		// running until cancelled. runCount counts every run.
		if (owner.callback != null) {
			owner.callback.onFire();
			if (!owner.repeating) owner.running = false;
		}
	}
}
