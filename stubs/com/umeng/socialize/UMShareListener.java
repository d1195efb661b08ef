package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for umeng's share listener (interface g): a(media) success, a(media, error) failure,
 * b(media) cancelled.
 */
public interface g {
	void a(SHARE_MEDIA media);

	void a(SHARE_MEDIA media, Throwable error);

	void b(SHARE_MEDIA media);
}
