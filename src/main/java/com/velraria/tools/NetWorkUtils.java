package com.velraria.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells which kind of network the device is using now.
 */
public class NetWorkUtils {

	public enum NetWorkState {
		NONE, WIFI, MOBILE
	}

	private final Context context;

	public NetWorkUtils(Context context) {
		this.context = context;
	}

	/**
	 * NONE without a connected network, MOBILE on mobile data, WIFI on any other connected
	 * network.
	 */
	public NetWorkState getNetWorkState() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetWorkState.NONE;
		}
		return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetWorkState.MOBILE : NetWorkState.WIFI;
	}
}
