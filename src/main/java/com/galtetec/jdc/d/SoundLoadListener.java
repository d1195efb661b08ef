package com.galtetec.jdc.d;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundEffectPlayer outer;
	private final int soundKey;
	private final int loop;

	SoundLoadListener(SoundEffectPlayer outer, int soundKey, int loop) {
		this.outer = outer;
		this.soundKey = soundKey;
		this.loop = loop;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Plays the sample that finished loading, also when a later call has replaced this
		// listener. A loop of 0 plays once and -1 repeats until stopped.
		soundPool.play(sampleId, outer.streamVolume, outer.streamVolume, 1, loop, (float) 1.0);
	}
}
