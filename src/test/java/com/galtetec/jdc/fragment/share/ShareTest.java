package com.galtetec.jdc.fragment.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galtetec.course.AppTestCase;
import com.galtetec.course.MainActivity;
import com.galtetec.course.R;
import com.galtetec.jdc.actionsheet.ActionSheet;
import com.galtetec.jdc.storage.StoragePaths;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

/** The drawer's text share and the recite page's screenshot share, through the share sheet. */
public class ShareTest extends AppTestCase {

	/** Taps a target on the share sheet shown last and returns the share it handed to the chooser with its image. */
	private static Intent pick(MainActivity main, int target) {
		View sheet = null;
		// The loop keeps the last ActionSheet in the list of window views.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
			sheet = view instanceof ActionSheet ? view : sheet;
		}
		sheet.findViewById(target).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual share in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
		return send;
	}

	@Test
	public void drawerSharesTheTextWithTheBundledImageToEachTarget() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		openDrawer(main);
		View drawer = main.getSupportFragmentManager().findFragmentById(R.id.right_menu_frame).getView();
		int[] targets = {R.id.tv_wechat, R.id.tv_wx_cycle, R.id.tv_qq, R.id.tv_qzone, R.id.tv_sina};
		String[] names = {"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE", "SINA"};
		for (int i = 0; i < targets.length; i++) {
			// The invite is tapped again for each target, so every target gets a sheet opened
			// afresh.
			drawer.findViewById(R.id.user_yaoqing).performClick();
			Intent send = pick(main, targets[i]);
			assertEquals(StoragePaths.shareMessage + " " + StoragePaths.downloadUrl, send.getStringExtra(Intent.EXTRA_TEXT));
			// Each target's name appears in its success toast, for example WEIXIN for tv_wechat.
			assertEquals(names[i] + " 分享成功啦", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void recitePageSavesAScreenshotAndSharesIt() throws Exception {
		MainActivity main = startWithCourse("sijibibeicihui");
		main.findViewById(R.id.btn_share).performClick();
		assertEquals("正在截屏，请稍等····", ShadowToast.getTextOfLatestToast());
		// The file is checked only after 500 ms, once the capture announced by the toast has been
		// written.
		idleFor(500);
		assertTrue(new File(StoragePaths.screenShotCachePath, "shareshotpath.png").length() > 0);
		Intent send = pick(main, R.id.tv_qq);
		// The text carries the book name and the mastered count, 0 for a fresh start.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("我在《四级必备词汇》已掌握了0个单词了哟！"));
	}
}
