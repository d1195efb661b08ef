package com.galtetec.jdc.fragment.share;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Reports share outcomes with short toasts. The one-argument a reports success, the two-argument a
 * reports failure without showing the throwable, and b reports a cancel.
 */
class ShareListener implements com.umeng.socialize.g {
	final ShareFragment owner;

	ShareListener(ShareFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(SHARE_MEDIA share_media) {
		Toast.makeText(owner.getActivity(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a(SHARE_MEDIA share_media, Throwable throwable) {
		Toast.makeText(owner.getActivity(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void b(SHARE_MEDIA share_media) {
		Toast.makeText(owner.getActivity(), share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
	}
}
