package com.umeng.socialize.bean;

/**
 * Stand-in for umeng's SHARE_MEDIA: the share targets the app offers.
 */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
