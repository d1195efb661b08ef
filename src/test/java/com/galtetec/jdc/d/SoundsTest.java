/*
 * Checks the two sound players: SoundEffectPlayer, which plays short raw effects through a
 * SoundPool only while StoragePaths.soundOn is set, and the MusicPlayer instance, which plays a
 * file from the sound cache and calls back at its end. Robolectric's shadows supply the audio. A
 * SoundPool load completes only when the test reports it, and MediaPlayer gets a length or an
 * exception for each data source. MusicPlayer is one shared instance, so its state carries over
 * from one call to the next within a test.
 */
package com.galtetec.jdc.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.galtetec.course.AppTestCase;
import com.galtetec.course.R;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The sound effects follow the sound switch; the player plays a word's file to its end. */
public class SoundsTest extends AppTestCase {

	@Test
	public void effectsPlayOnlyWhileSoundIsOn() throws Exception {
		SoundEffectPlayer player = new SoundEffectPlayer(RuntimeEnvironment.getApplication());
		// The pool is private, so reflection reaches it to get Robolectric's shadow for load and
		// play checks.
		Field field = SoundEffectPlayer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(player));

		StoragePaths.soundOn = false;
		player.play(R.raw.cuowu, 2, 0);
		// With sound off, nothing is even loaded.
		assertTrue(player.loadedSounds.isEmpty());

		StoragePaths.soundOn = true;
		player.play(R.raw.shake_award, 1, 0);
		// On a device the load finishes by itself; under the shadow the test reports it, and the
		// play follows that report.
		pool.notifyResourceLoaded(R.raw.shake_award, true);
		assertTrue(pool.wasResourcePlayed(R.raw.shake_award));

		// Played again, the loaded effect plays at once instead of being loaded anew.
		pool.clearPlayed();
		player.play(R.raw.shake_award, 1, 0);
		assertTrue(pool.wasResourcePlayed(R.raw.shake_award));
	}

	@Test
	public void musicPlayerPlaysAFileToItsEndAndSkipsABadOne() {
		String word = StoragePaths.soundCachePath + "/word.mp3", bad = StoragePaths.soundCachePath + "/bad.mp3";
		// word.mp3 is given a length of 1000 ms, and bad.mp3 throws IOException when set as the
		// source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(word), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("not audio"));
		List<String> ended = new ArrayList<>();

		MusicPlayer.getInstance().playWithCallback(bad, 1, player -> ended.add(bad));
		// The bad file leaves the player stopped, and its callback never runs, as the final list
		// shows.
		assertFalse(MusicPlayer.getInstance().isPlaying());
		MusicPlayer.getInstance().playWithCallback(word, 1, player -> ended.add(word));
		assertTrue(MusicPlayer.getInstance().isPlaying());
		// After the 1000 ms length the track ends, playing stops, and only word's callback has
		// run.
		idleFor(1000);
		assertFalse(MusicPlayer.getInstance().isPlaying());
		assertEquals(List.of(word), ended);
	}

	/** A next other than 1 only prepares: after a played track, and for a file that is not audio, without a crash. */
	@Test
	public void musicPlayerPreparesAfterAPlayedTrackAndSkipsABadFile() throws Exception {
		String word = StoragePaths.soundCachePath + "/word.mp3", bad = StoragePaths.soundCachePath + "/bad.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(word), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.addException(DataSource.toDataSource(bad), new IOException("not audio"));
		Field field = MusicPlayer.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		// A device's player throws where a call does not fit its state.
		shadowOf((MediaPlayer) field.get(MusicPlayer.getInstance())).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

		// Under EMULATE these calls run without throwing; a next of 2 prepares word without
		// starting it, and bad.mp3 through either method leaves the player stopped.
		try {
			MusicPlayer.getInstance().playWithCallback(word, 1, null);
			MusicPlayer.getInstance().playWithCallback(word, 2, null);
			assertFalse(MusicPlayer.getInstance().isPlaying());
			MusicPlayer.getInstance().play(bad, 2, false);
			MusicPlayer.getInstance().playWithCallback(bad, 2, null);
			assertFalse(MusicPlayer.getInstance().isPlaying());
		} finally {
			// The player is one shared instance, so it is released even when an assert fails,
			// which keeps its state out of later tests.
			MusicPlayer.getInstance().release();
		}
	}
}
