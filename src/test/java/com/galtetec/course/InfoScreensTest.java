/*
 * Robolectric tests of the secondary screens. They cover the donors list built from an online JSON
 * parameter, the about screen's texts and their online overrides, the back buttons of the help and
 * action screens, and the test flow. That flow runs from TestFragment through ReadyTestActivity
 * and ActionTestActivity to TestResoultActivity. Inputs are injected by putting values into
 * OnlineConfigAgent or into StoragePaths fields before the screen is built.
 */
package com.galtetec.course;

import static com.galtetec.course.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.galtetec.jdc.fragment.menu.TestFragment;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Donors, about and help, and the test screens. */
public class InfoScreensTest extends AppTestCase {

	/**
	 * Two entries, the second carrying only a name, must both become rows, and the first entry's
	 * money value must appear in a formatted row text.
	 */
	@Test
	public void donorsFromTheDrawerParameterAreListed() throws Exception {
		com.umeng.onlineconfig.OnlineConfigAgent.getInstance().put("jdc_juanzengjson",
				"[{\"name\":\"小王\",\"money\":\"5\",\"way\":\"支付宝\",\"time\":\"2015-01-02\"},{\"name\":\"小李\"}]");
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		main.findViewById(R.id.user_qqziliao).performClick();
		ListView rows = next(main, HaoxinrenActivity.class).findViewById(R.id.lv_swipelist);
		assertEquals(2, rows.getAdapter().getCount());
		assertNotNull(shadowOf(rows).findItemContainingText("转账金额：￥5"));
	}

	@Test
	public void noOrBadDonorDataShowsNoMessages() {
		// null, the literal string null and truncated JSON must each end in the same empty-list
		// toast rather than an exception.
		for (String json : new String[] {null, "null", "[{"}) {
			// The test sets the static field directly instead of going through the drawer and the
			// online parameter.
			StoragePaths.haoxinrenJson = json;
			ShadowToast.reset();
			Robolectric.buildActivity(HaoxinrenActivity.class).setup();
			assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aboutShowsVersionAlipayAndAboutText() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("当前版本：V1.0", text(about, R.id.tvKemu_dangqianbanben));
		assertEquals("支付宝：support@app.example", text(about, R.id.tvKemu_xiaoxueyingyu_niujinban));
		assertEquals(about.getString(R.string.tv_tip_guanyushuming), text(about, R.id.c_kaifabiji));
		com.umeng.onlineconfig.OnlineConfigAgent.getInstance().put("jdc_zhifubao", "donate@example.org");
		com.umeng.onlineconfig.OnlineConfigAgent.getInstance().put("jdc_c_kaifabiji", "开发笔记：第二版");
		about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("支付宝：donate@example.org", text(about, R.id.tvKemu_xiaoxueyingyu_niujinban));
		assertEquals("开发笔记：第二版", text(about, R.id.c_kaifabiji));
	}

	@Test
	public void helpAndActionScreensOpenAndClose() {
		for (Class<? extends Activity> screen : List.of(HelpActivity.class, ActionActivity.class)) {
			Activity opened = Robolectric.buildActivity(screen).setup().get();
			opened.findViewById(R.id.iv_btn_back).performClick();
			assertTrue(opened.isFinishing());
		}
	}

	@Test
	public void testFragmentLeadsThroughReadyToTheTestAndItsResult() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		// The fragment is added by hand to content_frame. It gets idle time so its view exists
		// before the start button is looked up.
		TestFragment tests = new TestFragment(main, main);
		main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, tests).commit();
		idleFor(100);
		tests.getView().findViewById(R.id.btn_start_test).performClick();
		ReadyTestActivity ready = next(main, ReadyTestActivity.class);
		ready.findViewById(R.id.btn_start_test).performClick();
		ActionTestActivity test = next(ready, ActionTestActivity.class);
		// On the test screen, btn_fanzhen must lead to the result screen; next() fails the flow at
		// whichever step opens nothing.
		test.findViewById(R.id.btn_fanzhen).performClick();
		next(test, TestResoultActivity.class);
	}
}
