package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for umeng's ShareAction: share() hands the text, link and image to Android's
 * share sheet (ACTION_SEND; the image is saved to the media store to get a shareable uri) and
 * tells the listener it went out, or why not.
 */
public class ShareAction {
	private final Activity activity;
	private SHARE_MEDIA media;
	private UMShareListener listener;
	private String text = "";
	private String url;
	private UMImage image;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA media) {
		this.media = media;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		this.url = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		this.image = image;
		return this;
	}

	public void share() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		if (image != null && image.bitmap != null) {
			String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.bitmap, "share", text);
			if (uri != null) {
				send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
			}
		}
		try {
			activity.startActivity(Intent.createChooser(send, String.valueOf(media)));
			if (listener != null) {
				listener.onResult(media);
			}
		} catch (ActivityNotFoundException e) {
			if (listener != null) {
				listener.onError(media, e);
			}
		}
	}
}
