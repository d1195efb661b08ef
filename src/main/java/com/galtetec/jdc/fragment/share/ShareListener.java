/*
 * Share callback attached by ShareFragment to every platform share. Each result is shown as a
 * short toast: the platform name followed by a status text, shown in the owner's current activity.
 */
package com.galtetec.jdc.fragment.share;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Reports share outcomes with short toasts; a failure is reported without showing the throwable.
 */
class ShareListener implements com.umeng.socialize.UMShareListener {
	/**
	 * Read only for getActivity(), looked up when each callback arrives rather than at
	 * construction.
	 */
	final ShareFragment owner;

	ShareListener(ShareFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {
		Toast.makeText(owner.getActivity(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		Toast.makeText(owner.getActivity(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {
		Toast.makeText(owner.getActivity(), share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
	}
}
