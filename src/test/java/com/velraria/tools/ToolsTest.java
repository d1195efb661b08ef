/*
 * Checks the rules of FileUtils, FileUtils2, TickTimer, TaskTimer and DeviceInfo that the app
 * relies on, with Robolectric shadows setting storage, network and phone state. The file checks
 * cover where the cache folder goes, reading a missing file, folder size, and moves or saves that
 * fail without touching the source. TickTimer runs on the looper clock that idleFor moves, while
 * TaskTimer's repeats are awaited in real time with a latch. The device checks cover a mobile
 * connection, a missing subscriber id and SIM serial, and screen pixels for a given density.
 */
package com.velraria.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.galtetec.course.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The tool library's rules that the app's callers rest on. */
public class ToolsTest extends AppTestCase {

	/**
	 * The application context, shared by every check.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void cacheFolderAndFileText() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = FileUtils.getDiskCacheDir(context, "记单词");
		// With storage mounted, the folder goes under external storage and is created.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "记单词"), dir);
		assertTrue(dir.isDirectory());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, the plain cache dir comes back, without the name appended.
		assertEquals(context.getCacheDir(), FileUtils.getDiskCacheDir(context, "记单词"));

		File file = new File(dir, "book.txt");
		// A file that does not exist reads as an empty string rather than an error.
		assertEquals("", FileUtils.readFileToString(file.getPath()));
		Files.write(file.toPath(), "四级必备词汇".getBytes(StandardCharsets.UTF_8));
		assertEquals("四级必备词汇", FileUtils.readFileToString(file.getPath()));
	}

	/** A started three-second TickTimer with a one-second interval that records its ticks and finish. */
	private static TickTimer recordingTickTimer(final List<String> calls) {
		// After one second 2000 ms remain and progress is 33, the whole part of 1000 * 100 / 3000;
		// at zero there is no tick, only onFinish.
		return new TickTimer(3000, 1000) {
			public void onTick(long remainingTime, int progress) {
				calls.add(remainingTime + "/" + progress);
			}

			public void onFinish() {
				calls.add("finish");
			}
		}.start();
	}

	@Test
	public void tickTimerTicksEachIntervalThenFinishes() {
		final List<String> calls = new ArrayList<String>();
		recordingTickTimer(calls);
		idleFor(1000);
		assertEquals("[2000/33]", calls.toString());
		idleFor(2000);
		assertEquals("[2000/33, 1000/66, finish]", calls.toString());
	}

	@Test
	public void dirSizeAndMovesAndSavesThatFail() throws Exception {
		File root = context.getCacheDir();
		File sub = new File(root, "size/sub");
		sub.mkdirs();
		Files.write(new File(sub, "big").toPath(), new byte[1024 * 1024]);
		// A single 1 MiB file in sub counts as 1 MB for its parent, so the size includes
		// subfolders.
		assertEquals(1, FileUtils2.getDirSizeMb(sub.getParentFile()));

		// The destination holds a folder named like a source file and a file named like a source folder.
		for (String kind : new String[] {"FileUtils", "FileUtils2"}) {
			File src = new File(root, kind + "/src"), dest = new File(root, kind + "/dest");
			new File(src, "sub").mkdirs();
			// A folder named a.txt in dest clashes with the file a.txt in src, and a file named
			// sub clashes with the folder sub.
			new File(dest, "a.txt").mkdirs();
			Files.write(new File(src, "a.txt").toPath(), "A".getBytes());
			Files.write(new File(src, "sub/b.txt").toPath(), "B".getBytes());
			Files.write(new File(dest, "sub").toPath(), "file".getBytes());
			// Both move methods report the clash as false and leave both source files where they
			// were.
			assertFalse(kind.equals("FileUtils") ? FileUtils.moveDirectory(src, dest) : new FileUtils2(context).moveDir(src, dest));
			assertTrue(new File(src, "a.txt").isFile());
			assertTrue(new File(src, "sub/b.txt").isFile());
		}

		Bitmap shot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// Saving into a folder that does not exist returns false.
		assertFalse(FileUtils.saveBitmapIfMissing(new File(root, "missing/shot.png").getPath(), shot));
	}

	@Test
	public void timersPauseResumeCancelAndReset() throws Exception {
		final List<String> calls = new ArrayList<String>();
		TickTimer tick = recordingTickTimer(calls);
		idleFor(500);
		// Paused at 500 ms, before the first tick; three seconds of clock then pass with no calls.
		tick.pause();
		idleFor(3000);
		assertEquals("[]", calls.toString());
		tick.resume();
		// After resume, 2000 ms bring the same two ticks and the finish as an unpaused run, so no
		// tick was lost or repeated while paused.
		idleFor(2000);
		assertEquals("[2000/33, 1000/66, finish]", calls.toString());

		TaskTimer task = new TaskTimer();
		// A null callback is accepted for scheduling; cancelling before it fires leaves the timer
		// not running.
		task.schedule(null, 60000);
		task.cancel();
		assertFalse(task.isRunning());
		// reset is called before the cancelled timer is used again.
		task.reset();
		final CountDownLatch fired = new CountDownLatch(2);
		task.scheduleRepeating(new TaskTimer.Callback() {
			public void onFire() {
				fired.countDown();
			}
		}, 10, 10);
		// The latch waits in real time, up to five seconds, for two repeats; the timer counts as
		// running until it is cancelled.
		assertTrue(fired.await(5, TimeUnit.SECONDS));
		assertTrue(task.isRunning());
		task.cancel();
	}

	@Test
	public void deviceWithoutSimSerialOrExtraInfo() {
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		// An active mobile connection gives kind 2.
		assertEquals(2, DeviceInfo.getNetworkKind(context));

		ShadowTelephonyManager phone = shadowOf(context.getSystemService(TelephonyManager.class));
		phone.setSubscriberId(null);
		// With no subscriber id, the operator name is null and the type is 0.
		assertNull(DeviceInfo.getOperatorName(context));
		assertEquals(0, DeviceInfo.getOperatorType(context));
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		phone.setSimSerialNumber(null);
		assertEquals(1, DeviceInfo.getSimStatus(context));
		// A ready SIM without a serial gives status 1, and a second call gives the same.
		assertEquals(1, DeviceInfo.getSimStatus(context));

		RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
		// 360 by 640 dp at xhdpi, twice the base density, come back as 720 by 1280 pixels.
		assertEquals("[720, 1280]", java.util.Arrays.toString(DeviceInfo.getDisplayPixels(context)));
	}
}
