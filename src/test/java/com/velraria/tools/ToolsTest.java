package com.velraria.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.galtetec.course.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 20: the tool library's rules that the app's callers rest on. */
public class ToolsTest extends AppTestCase {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void cacheFolderAndFileText() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = FileUtils.getDiskCacheDir(context, "记单词");
		assertEquals(new File(Environment.getExternalStorageDirectory(), "记单词"), dir);
		assertTrue(dir.isDirectory());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertEquals(context.getCacheDir(), FileUtils.getDiskCacheDir(context, "记单词"));

		File file = new File(dir, "book.txt");
		assertEquals("", FileUtils.readFileToString(file.getPath()));
		Files.write(file.toPath(), "四级必备词汇".getBytes(StandardCharsets.UTF_8));
		assertEquals("四级必备词汇", FileUtils.readFileToString(file.getPath()));
	}

	@Test
	public void tickTimerTicksEachIntervalThenFinishes() {
		final List<String> calls = new ArrayList<String>();
		new TickTimer(3000, 1000) {
			public void onTick(long remainingTime, int progress) {
				calls.add(remainingTime + "/" + progress);
			}

			public void onFinish() {
				calls.add("finish");
			}
		}.start();
		idleFor(1000);
		assertEquals("[2000/33]", calls.toString());
		idleFor(2000);
		assertEquals("[2000/33, 1000/66, finish]", calls.toString());
	}
}
