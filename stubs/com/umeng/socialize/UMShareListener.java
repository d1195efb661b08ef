package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for umeng's UMShareListener: onResult(media) success, onError(media, error) failure,
 * onCancel(media) cancelled.
 */
public interface UMShareListener {
	void onResult(SHARE_MEDIA media);

	void onError(SHARE_MEDIA media, Throwable error);

	void onCancel(SHARE_MEDIA media);
}
