/*
 * Plays an audio path through one static MediaPlayer shared by all callers. getInstance recreates
 * the player after release, while instance methods called after release without it throw a
 * NullPointerException. With next equal to 1, the play methods stop and reset the player, then
 * prepare and start it synchronously. Otherwise they only call prepareAsync, and nothing here
 * starts that playback.
 */
package com.galtetec.jdc.d;

import android.media.MediaPlayer;

import java.io.IOException;

public class MusicPlayer {
	private static MediaPlayer mediaPlayer;
	private static MusicPlayer instance = null;

	public static void initPlayer() {

		if (mediaPlayer == null)
			mediaPlayer = new MediaPlayer();
	}

	public static synchronized MusicPlayer getInstance() {
		if (instance == null) {
			instance = new MusicPlayer();
		}
		initPlayer();

		return instance;
	}

	/* 播放 */
	public void play(final String path, int next, boolean looping) {
		// reset returns the player to the Idle state from any state, which setDataSource requires;
		// stop only acts on a playing track.
		stop();
		mediaPlayer.reset();
		if (next == 1) {
			stop();
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepare();
				mediaPlayer.start();
				// With looping true, the track repeats until stop or another play call.
				mediaPlayer.setLooping(looping);
			} catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
				// playback errors are ignored
			}
		} else {
			try {
				mediaPlayer.setDataSource(path);
				// Prepared only once the source is set; a failed source is printed and skipped.
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/* 播放 */
	public void playWithCompletion(final String path, int next, boolean looping, MediaPlayer.OnCompletionListener listener) {
		// Any next other than 1 does nothing, not even stopping the current track.
		if (next == 1) {
			stop();
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepare();
				mediaPlayer.start();
				mediaPlayer.setLooping(looping);
				// While looping is true, the completion listener is not called, since the track
				// never ends.
				mediaPlayer.setOnCompletionListener(listener);
			} catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
				// playback errors are ignored
			}
		}

	}

	/* 播放 */
	public void playWithCallback(final String path, int next, MediaPlayer.OnCompletionListener listener) {
		// Works like playWithCompletion with looping off, but a next other than 1 still loads the
		// path asynchronously.
		if (next == 1) {
			stop();
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepare();
				mediaPlayer.start();
				mediaPlayer.setLooping(false);
				mediaPlayer.setOnCompletionListener(listener);
			} catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
				// playback errors are ignored
			}
		} else {
			// setDataSource needs the Idle state, so an earlier track is stopped and reset first.
			stop();
			mediaPlayer.reset();
			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	/* 暂停 */
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	/* 停止 */
	public void stop() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
	}

	/**
	 * Frees the native player and clears the field so the next getInstance builds a new one.
	 */
	public void release() {

		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
