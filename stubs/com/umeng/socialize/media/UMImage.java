package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for umeng's share image (class h): a bitmap to attach to a share.
 */
public class h {
	public final Bitmap bitmap;

	public h(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
