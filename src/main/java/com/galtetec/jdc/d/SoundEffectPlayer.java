/*
 * Plays short sound resources through a SoundPool, caching each sample id under a caller-chosen
 * key so that a sound is loaded only once. Nothing plays while StoragePaths.soundOn is false, and
 * the volume is the music stream level read once in init.
 */
package com.galtetec.jdc.d;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.galtetec.jdc.storage.StoragePaths;

import java.util.HashMap;

public class SoundEffectPlayer {
	private static SoundEffectPlayer instance = null;
	int streamVolume;
	private SoundPool soundPool;
	HashMap<Integer, Integer> loadedSounds;
	private Context context;

	/**
	 * The context of the first call is kept; later calls return the same player and ignore their
	 * argument.
	 */
	public static synchronized SoundEffectPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundEffectPlayer(context);
		}

		return instance;
	}

	public SoundEffectPlayer(Context cxt) {
		this.context = cxt;
		init();
	}

	public void init() {
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		loadedSounds = new HashMap<>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private void load(int soundResId, int soundKey) {
		// The key is also passed as the priority argument of load, and the id is stored as soon as
		// load returns, before loading ends.
		loadedSounds.put(soundKey, soundPool.load(context, soundResId, soundKey));
	}

	/**
	 * Loads the sound on its first call and plays it from the load callback, which each load call
	 * replaces. Later calls play the loaded sound at once.
	 */
	public void play(int soundResId, int soundKey, int loop) {
		if (StoragePaths.soundOn) {
			if (loadedSounds.containsKey(soundKey)) {
				soundPool.play(loadedSounds.get(soundKey), streamVolume, streamVolume, 1, loop, 1.0f);
				return;
			}
			soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, soundKey, loop));
			load(soundResId, soundKey);
		}
	}
}
