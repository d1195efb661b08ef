package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.h;

/**
 * Stand-in for umeng's share action (class c_2): e() hands the text, link and image to Android's
 * share sheet (ACTION_SEND; the image is saved to the media store to get a shareable uri) and
 * tells the listener it went out, or why not.
 */
public class c_2 {
	private final Activity activity;
	private SHARE_MEDIA media;
	private g listener;
	private String text = "";
	private String url;
	private h image;

	public c_2(Activity activity) {
		this.activity = activity;
	}

	public c_2 a(SHARE_MEDIA media) {
		this.media = media;
		return this;
	}

	public c_2 a(g listener) {
		this.listener = listener;
		return this;
	}

	public c_2 a(String text) {
		this.text = text;
		return this;
	}

	public c_2 c(String url) {
		this.url = url;
		return this;
	}

	public c_2 a(h image) {
		this.image = image;
		return this;
	}

	public void e() {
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
				listener.a(media);
			}
		} catch (ActivityNotFoundException e) {
			if (listener != null) {
				listener.a(media, e);
			}
		}
	}
}
