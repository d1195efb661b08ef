package com.galtetec.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.fragment.bean.Danci;
import com.galtetec.jdc.fragment.store.FragmentRegistry;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as a new process would, and resets the process-wide state
 * (static fields, the bus, the tab cache) that Robolectric keeps from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	private static Process courseServer;

	@After
	public void resetProcessState() throws Exception {
		for (String name : new String[] {"subscribers", "stickyEvents", "stickyTags"}) {
			Field field = EventBus.class.getDeclaredField(name);
			field.setAccessible(true);
			((List<?>) field.get(EventBus.getDefault())).clear();
		}
		Field params = com.umeng.onlineconfig.OnlineConfigAgent.class.getDeclaredField("params");
		params.setAccessible(true);
		((java.util.Map<?, ?>) params.get(com.umeng.onlineconfig.OnlineConfigAgent.getInstance())).clear();
		FragmentRegistry.getInstance(RuntimeEnvironment.getApplication()).setEntries(new HashMap<>());
		StoragePaths.currentBook = null;
		StoragePaths.firstRunSet = true;
		StoragePaths.rightTimes = 2;
		StoragePaths.wrongTimes = 1;
		StoragePaths.tipNetPlay = true;
		StoragePaths.soundOn = true;
		StoragePaths.learnCount = 0;
		Field store = PreferenceStore.class.getDeclaredField("instance");
		store.setAccessible(true);
		store.set(null, null);
	}

	/** Runs the main looper for the given time, as the app's delayed messages need. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Asserts that the activity opened the given screen and starts it. */
	public static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen opened", intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Saves a course file of the course server as the chosen course, as the picker does. */
	static String saveCourse(String name) throws Exception {
		File file = new File(StoragePaths.wordDownloadPath, name + ".txt");
		Files.copy(new File("stubs/courseserver/course/" + name + ".txt").toPath(), file.toPath());
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putString("isRunSetPathWord", file.getPath());
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isFirstRunSet", false);
		return file.getPath();
	}

	/** Starts the app with a saved course and returns the main screen it lands on. */
	public static MainActivity startWithCourse(String name) throws Exception {
		saveCourse(name);
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		idleFor(2000);
		MainActivity main = next(logo, MainActivity.class);
		idleFor(100);
		return main;
	}

	/** Puts the course's first words in the mistake or new-word list, as the learn screens do, and opens that list. */
	static <T extends Activity> T openList(MainActivity main, Class<T> list, int words) throws Exception {
		boolean mistakes = list == CuociWordActivity.class;
		for (Danci word : StoragePaths.currentBook.getmDanci().subList(0, words)) {
			assertTrue(mistakes ? DatabaseManager.getInstance().insertMistake(word) : DatabaseManager.getInstance().addNewWord(word));
			EventBus.getDefault().post("OK", mistakes ? "ADD_CUOCIKU_ACTION" : "ADD_SHENGCIKU_ACTION");
		}
		main.findViewById(mistakes ? R.id.ll_cuoci_konglan : R.id.ll_new_words_konglan).performClick();
		return next(main, list);
	}

	/** Opens the main screen's drawer as a user does: a drag to the right from the left edge of its window. */
	public static void openDrawer(MainActivity main) {
		View window = main.getWindow().getDecorView();
		long down = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		float[] xs = {5, 200, 200};
		for (int i = 0; i < actions.length; i++) {
			MotionEvent event = MotionEvent.obtain(down, down + 50 * i, actions[i], xs[i], window.getHeight() / 2f, 0);
			window.dispatchTouchEvent(event);
			event.recycle();
		}
		idleFor(100);
		assertTrue("the drawer did not open", main.isMenuShowing());
	}

	/** Makes the active network wifi or mobile data (ConnectivityManager.TYPE_*) or, with -1, none. */
	static void network(int type) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0
				? null : ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Types the text on the screen's own keyboard (CustomKeyboard) and presses its submit key. */
	static void answer(Activity screen, String text) throws Exception {
		Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		listener.setAccessible(true);
		KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) listener.invoke(
				screen.findViewById(R.id.keyboard_view));
		for (char c : text.toCharArray()) {
			keys.onKey(c, null);
		}
		keys.onKey(Keyboard.KEYCODE_CANCEL, null);
		idleFor(100);
	}

	/** Starts the course server on this machine unless it already runs. */
	static synchronized void startCourseServer() throws Exception {
		if (courseServer != null || answers()) {
			return;
		}
		courseServer = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1",
				"--directory", "stubs/courseserver").redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(courseServer::destroy));
		for (int i = 0; i < 100 && !answers(); i++) {
			Thread.sleep(100);
		}
	}

	private static boolean answers() {
		try (Socket socket = new Socket("127.0.0.1", 8765)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
