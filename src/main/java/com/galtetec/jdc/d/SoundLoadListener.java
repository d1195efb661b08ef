package com.galtetec.jdc.d;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundEffectPlayer player;
	private final int soundKey;
	private final int loop;

	SoundLoadListener(SoundEffectPlayer player, int soundKey, int loop) {
		this.player = player;
		this.soundKey = soundKey;
		this.loop = loop;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		// Plays the sample that finished loading, also when a later call has replaced this
		// listener. A loop of 0 plays once and -1 repeats until stopped.
		soundPool.play(sampleId, player.streamVolume, player.streamVolume, 1, loop, 1.0f);
	}
}
