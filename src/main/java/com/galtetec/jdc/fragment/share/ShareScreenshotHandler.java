/*
 * Delayed handler that ShareFragment.shareScreenshot posts to. It captures the activity's screen,
 * saves it as a PNG in the screenshot cache directory, decodes that file back into the share
 * image, and then opens the owner's share menu.
 */
package com.galtetec.jdc.fragment.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.velraria.tools.FileUtils;
import com.velraria.tools.ScreenShotUtils;
import com.galtetec.jdc.storage.StoragePaths;

class ShareScreenshotHandler extends Handler {

	final ShareFragment owner;
	private final Activity activity;

	ShareScreenshotHandler(ShareFragment owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The file name is fixed, so each capture overwrites the previous screenshot.
		String shotPath = StoragePaths.screenShotCachePath + "/shareshotpath.png";
		FileUtils.saveBitmap(ScreenShotUtils.takeScreenShot(activity), shotPath);
		owner.shareImage = new com.umeng.socialize.media.UMImage(activity, BitmapFactory.decodeFile(shotPath));
		owner.showShareMenu();
	}

}
