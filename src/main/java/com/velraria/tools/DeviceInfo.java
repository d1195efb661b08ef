/*
 * Static helpers read device, SIM, network, memory, CPU and app-package details from Android
 * system services, Build constants and the /proc files. Many of them fall back to an empty string,
 * 0, -1, null or a fixed address when a service or value is missing. getDeviceInfo gathers many of
 * these reads into a fresh DeviceInfo, whose public fields hold that snapshot. getIpAddress picks
 * the Wi-Fi lookup or the interface scan from the code returned by getNetworkKind. getSimStatus
 * stores the last SIM serial in shared preferences, so each call is compared with the one before
 * it. A few helpers act on the UI or other apps: soft-input mode, screen size, the WebView user
 * agent and launching a package.
 */
package com.velraria.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: DeviceInfo
 */

public class DeviceInfo {

	/**
	 * Created on first call and then reused. getDeviceInfo does not use it; it always builds a
	 * fresh DeviceInfo.
	 */
	private static DeviceInfo instance;
	
	public static DeviceInfo getInstance() {
		if(instance == null)
			instance = new DeviceInfo();
		return instance;
	}

	/**
	 * 获取设备的入网地址
	 * 
	 * @param Context
	 * @return macAddress
	 */
	public static String getMacAddress(Context context){
		// Starts empty, so a missing Wi-Fi service or missing connection info gives "" rather than
		// null.
		String macAddress = "";
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				macAddress = wifiInfo.getMacAddress();
				// getMacAddress itself may return null, so the value is normalised here and this
				// method never returns null.
				macAddress = macAddress == null ? "" : macAddress;
			}
		}
		return macAddress;
	}
	
	public static int getVersionCode(Context context){
		// 1 is the fallback when the package lookup throws. getVersionCodeOrMinus does the same
		// lookup but falls back to -1, so a caller can tell a failure from a real code.
		int versionCode = 1;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
	public static String getVersionName(Context context){
		// "" is used only when the lookup throws. Otherwise whatever versionName holds is returned
		// as is.
		String versionName = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	/**
	 * 获取IMEI号
	 * 
	 * @param Context
	 * @return deviceId
	 */
	public static String getDeviceId(Context context){
		// Unlike getImeiChecked, this method does no permission check before calling getDeviceId.
		String deviceId = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			deviceId = tm.getDeviceId();
		}
		// Both a missing service and a null id end up as "", so callers never receive null.
		deviceId = deviceId == null ? "" : deviceId;
		return deviceId;
	}

	/**
	 * 获取设备的IP地址
	 * 
	 * @param Context
	 * @return
	 */
	public static String getIpAddress(Context context) {
		// This fixed address is returned when getNetworkKind gives -1, meaning no active network
		// or a type that is neither Wi-Fi nor mobile.
		String ipAddress = "192.168.0.0";
		// Kind 1 is Wi-Fi. Kinds 2 and 3 are both mobile and share the interface scan. Each
		// getNetworkKind call reads the active network anew.
		if (getNetworkKind(context) == 1) {  //通过WIFI方式接入互联网
			ipAddress =  getWifiIpAddress(context);
		}
		else if (getNetworkKind(context) == 2 || getNetworkKind(context) == 3) { //通过GPRS/CMWAP方式接入互联网
			ipAddress =  getLocalIpAddress();
		}	
		return ipAddress;
	}

	// 获取WIFI网络的地址
	public static String getWifiIpAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		String ipAddress ;
		// With Wi-Fi switched off the result is "", not the fixed fallback that getIpAddress uses.
		if (wifiManager.isWifiEnabled())
			ipAddress = intToIpv4(wifiManager.getConnectionInfo().getIpAddress());
		else
			ipAddress = "";
		return ipAddress;
	}

	// 获取本地地址(非回环、非链路本地的地址)
	public static String getLocalIpAddress() {
		try {
			// Walks every interface and every address in enumeration order and returns the first
			// one that is neither loopback nor link-local, which may be an IPv6 address. It gives
			// null when nothing qualifies or when the scan throws SocketException.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& !inetAddress.isLinkLocalAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	// 获取第一个非回环地址
	public static String getNonLoopbackIpAddress() {
		// Same scan as getLocalIpAddress, but link-local addresses are kept. It can therefore
		// return an fe80:: address that the other method skips.
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface
					.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();
				Enumeration<InetAddress> addresses = networkInterface
						.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress inetAddress = addresses.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	/**
	 * The int holds the first octet in its low byte. For example, 0x0100A8C0 gives 0xC0=192,
	 * 0xA8=168, 0x00=0 and 0x01=1, so the result is 192.168.0.1. The & 0xFF mask keeps each octet
	 * in 0..255 even when the shift drags in the sign bit.
	 */
	private static String intToIpv4(int ip) {
		return new StringBuilder().append(ip & 0xFF).append(".")
				.append((ip >> 8) & 0xFF).append(".").append((ip >> 16) & 0xFF)
				.append(".").append((ip >> 24) & 0xFF).toString();
	}

	/**
	 * 检测当的网络（WLAN、3G/2G）状态
	 * 
	 * @param context
	 *            Context
	 * @return true 表示网络可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A null context gives false instead of throwing.
		if(context != null){
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
	

	/**
	 * Check if there is any connectivity to a Wifi network
	 * @param context
	 * @return
	 */
	public static boolean isWifiAvailable(Context context) {
		if(context != null){
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Asks about the Wi-Fi network specifically, whatever network is active, so this can
			// be true while mobile data carries the traffic.
			NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
	
	//检测连接网络类型
	public static int getNetworkKind(Context context){
        // Codes: -1 means no active network or another type, 1 means Wi-Fi, 2 means mobile, and 3
        // means mobile whose extra info equals cmnet, ignoring case. getIpAddress branches on
        // these values.
        int netType = -1;
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if(info != null){
			int nType = info.getType();
			if(nType == ConnectivityManager.TYPE_MOBILE) {
				Log.e("networkInfo.getExtraInfo()", "networkInfo.getExtraInfo() is " + info.getExtraInfo());
				// Calling equalsIgnoreCase on the literal means a null extra info just falls
				// through to 2.
				if("cmnet".equalsIgnoreCase(info.getExtraInfo())) {
					netType = 3;
				}
				else {
					netType = 2;
				}
			}
			else if(nType == ConnectivityManager.TYPE_WIFI) {
				netType = 1;
			}
		}
        return netType;
    }

	/**
	 * 获取手机识别码  检测权限
	 * @param context
	 * @return
	 */
	public static String getImeiChecked(Context context) {
		TelephonyManager phoneMgr= (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		String imei = null;
		// Returns null when READ_PHONE_STATE is not granted. getDeviceId and getDeviceIdRaw skip
		// this check.
		if(context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, context.getPackageName())
				== PackageManager.PERMISSION_GRANTED) {
			imei = phoneMgr.getDeviceId();
		}
		return imei;
	}

	/**
	 * Retrieve the phone number, if it's known by the SIM card
	 * @return
	 */
	public static String getPhoneNumber(Context context) {
		TelephonyManager phoneMgr= (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns whatever the SIM reports, which may be null or empty.
		return phoneMgr.getLine1Number();
	}

	/**
	 * Returns the input string without the given prefix, or the input unchanged
	 * if it does not start with the prefix.
	 *
	 * @param prefix
	 * @param input
	 * @return
	 */
	public static final String removePrefix(String prefix, String input) {
		String returnValue = input;
		// Only a leading occurrence is removed, so removePrefix("86", "8613800") gives "13800". An
		// empty prefix returns the input untouched, even a null one. With a non-empty prefix, a
		// null input throws NullPointerException.
		if (prefix.length() > 0 && input.startsWith(prefix)) {
			returnValue = returnValue.substring(prefix.length());
		}
		return returnValue;
	}

	public static int getPhoneType(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns the raw TelephonyManager phone-type constant without mapping it.
		return tm.getPhoneType();
	}

	/**
	 * 获取设备型号
	 *
	 * @return deviceModel
	 */
	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}
	/**
	 * 获取操作系统版本
	 *
	 * @return osVersion
	 */
	public static String getOsVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取SDK版本
	 *
	 * @return sdk
	 */
	public static int getSdkVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static String getNetworkCountryIso(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkCountryIso();
	}

	public static String getNetworkOperator(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperator();
	}

	public static String getNetworkOperatorName(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperatorName();
	}

	public static int getNetworkType(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkType();
	}

	public static boolean isNetworkConnected(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// True only when there is an active network and it is connected, not merely available.
		return info != null && info.isConnected();
	}

	public static String getNetworkTypeName(Context context){
		String ntName = "";
		// The connection check comes first. Without a connection the name is OFFLINE, and a
		// network that vanishes before the second lookup also gives OFFLINE.
		boolean isConnected = isNetworkConnected(context);
		if(!isConnected) ntName = "OFFLINE";
		else {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			ntName = info != null ? info.getTypeName() : "OFFLINE";
		}
		return ntName;
	}

	/**
	 * 获取可用内存大小
	 *
	 * @return availableMemory
	 */
	public static long getAvailableMemory(Context context) {
		// 获取android当前可用内存大小
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// Fills mi in place. availMem is in bytes.
		am.getMemoryInfo(mi);
		long availableMemory = mi.availMem;// 当前系统的可用内存（字节）
		// Two integer divisions give whole megabytes, truncating: 1,610,612,736 bytes gives 1536.
		availableMemory = availableMemory / 1024 / 1024;// 转换成MB
		return availableMemory;
	}

	/**
	 * 获取总内存大小
	 *
	 * @param context
	 * @return
	 */
	public static long getTotalMemory(Context context) {
		// 读取到的行
		String line = "";
		// 总内存的大小
		long totalMemorySize = -1;
		FileReader fr = null;
		BufferedReader reader = null;

		// 读取文件中的第一行
		try {
			// The first line of /proc/meminfo reads like "MemTotal: 3882712 kB".
			fr = new FileReader(MEMINFO_PATH);
			reader = new BufferedReader(fr);
			// 第一行是总内存的大小
			line = reader.readLine();
			reader.close();
			// Splitting on whitespace takes the second token, so 3882712 becomes 3791 MB after the
			// division by 1024. -1 comes back only when opening or reading fails. A null line, a
			// missing token or a non-numeric token throws instead.
			line = line.split("\\s+")[1];
			// 字符串转化成数值
			totalMemorySize = Long.valueOf(line);
			// 转换成MB
			totalMemorySize = totalMemorySize / 1024;
		} catch (FileNotFoundException e) {
			return totalMemorySize;
		} catch (IOException e) {
			return totalMemorySize;
		}
		return totalMemorySize;
	}

	/**
	 * 获取产品的名称
	 *
	 * @return
	 */
	public static String getProduct() {
		return Build.PRODUCT;
	}
	/**
	 * 获取设备的名称
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}
	/**
	 *获取设备厂商
	 * @return
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * 获取CPU名字
	 *
	 * @return cpuModel
	 */
	public static String getCpuModel() {
		String line = "";
		BufferedReader reader;
		try {
			FileReader fr = new FileReader(CPUINFO_PATH);
			reader = new BufferedReader(fr);
			// Only the first line of /proc/cpuinfo is read.
			line = reader.readLine();
			reader.close();
			// Keeps what follows the first colon and its whitespace, so "Processor : AArch64
			// Processor rev 4" gives "AArch64 Processor rev 4". The limit of 2 keeps any later
			// colons in the value. A line without a colon followed by whitespace throws.
			line = line.split(":\\s+", 2)[1];
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return line;
	}

    /**
     * Kernel pseudo-files, read afresh on each call to getCpuModel or getTotalMemory.
     */
    private static final String CPUINFO_PATH = "/proc/cpuinfo";
    private static final String MEMINFO_PATH = "/proc/meminfo";

    /**
    * 手机串号
    */
    public String imei;

    /**
    * 手机类型
    */
    public int phoneType;

    /**
    * SDK版本
    */
    public int sdkVersion;

    /**
    * 注册网络的国家代码
    */
    public String networkCountryIso;
    
    /**
     * 注册网络的国家+运营商代码
     */
    public String networkOperator;
    
    /**
     * 注册网络的运营商名称
     */
    public String networkOperatorName;
    
    /**
     * 网络类型
     */
    public int networkType;

    /**
    * 网络是否已连接
    */
    public boolean connected;

    /**
    * 当前使用的网络类型名称
    */
    public String networkTypeName;

    /**
    * 剩余内存大小
    */
    public long availableMemory;

    /**
    * 总内存大小
    */
    public long totalMemory;

    /**
    * 处理器型号
    */
    public String cpuModel;

    /**
    * 手机产品字号
    */
    public String product;

    /**
    * 手机型号
    */
    public String model;

    /**
    * 手机制造商
    */
    public String manufacturer;
  
   

    /**
     * 网络连接状态
     */
	public static final int MODE_NONE = 0;					//无网络
	/**
	 * getApnMode returns MODE_NONE, MODE_CTWAP, MODE_CMWAP or MODE_OTHER.
	 */
	public static final int MODE_CMWAP = 4;					//移动联通wap网络
	public static final int MODE_CTWAP = 5;					//电信wap网络
	public static final int MODE_OTHER = 6;

	/**
	 * Lower-case APN names used by getApnMode. ctwap is tested against the start of the preferred
	 * APN's user column. The other three must equal the lower-cased network extra info exactly.
	 */
	public static final String CTWAP_APN = "ctwap";
	public static final String CMWAP_APN = "cmwap";
	public static final String GWAP3_APN = "3gwap";
	public static final String UNIWAP_APN = "uniwap";

	public static String cachedString1="";
	public static String cachedString2="";
	public static String cachedString3="";
	public static String cachedString4="";

	/**
	 * Content URI of the preferred APN row. getApnMode reads its user and proxy columns.
	 */
	public static Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn"); //wap设置



	/**
     * 获取网络类型
     * @param context
     * @return
     */
	public static int getApnMode(Context context){
		int netMode;
		try {
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			// No active network, or one that is not available, gives MODE_NONE.
			if (ni == null || !ni.isAvailable()) {
				Log.i("", "=====================>无网络");
				netMode = MODE_NONE;
			} else {
				int type = ni.getType();
				// Wi-Fi, and any type that is neither Wi-Fi nor mobile, gives MODE_OTHER.
				if (type == ConnectivityManager.TYPE_WIFI) {
					Log.i("", "=====================>wifi网络");
					netMode = MODE_OTHER;
				} else if (type == ConnectivityManager.TYPE_MOBILE) {
					//如果是wap上网，会有代理信息
					Cursor c = context.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
					// For mobile, the preferred APN's user field is checked first. A user starting
					// with ctwap returns MODE_CTWAP at once, and the cursor is closed before that
					// early return.
					if (c != null) {
						c.moveToFirst();
						String user = c.getString(c.getColumnIndex("user"));
						if (!TextUtils.isEmpty(user)) {
							Log.i("", "=====================>代理：" + c.getString(c.getColumnIndex("proxy")));
							if (user.startsWith(CTWAP_APN)) {
								Log.i("", "=====================>电信wap网络");
								netMode = MODE_CTWAP;
								c.close();
								return netMode;
							}
						}
						c.close();
					}
					// Otherwise the lower-cased extra info must equal cmwap, 3gwap or uniwap to
					// give MODE_CMWAP. Anything else, including null, ends as MODE_OTHER.
					String extraInfo = ni.getExtraInfo();
					Log.i("", "netMode ================== " + extraInfo);
					if (extraInfo != null) {
						extraInfo = extraInfo.toLowerCase();
						if (extraInfo.equals(CMWAP_APN) || extraInfo.equals(GWAP3_APN)|| extraInfo.equals(UNIWAP_APN)) {
							Log.i("", "=====================>移动联通wap网络");
							netMode = MODE_CMWAP;
							return netMode;
						}
					}
					netMode = MODE_OTHER;
				} else {
					netMode = MODE_OTHER;
				}
			}

		} catch (Exception ioe) {
			ioe.printStackTrace();
			netMode = MODE_OTHER;
		}
		return netMode;
	}

    /**
    * 获取设备信息
    * @param context Context
    * @return 设备信息
    */
    public static DeviceInfo getDeviceInfo(Context context)
    {
        // The fields are filled one call after another. connected and networkTypeName each query
        // the network separately, so they can disagree if the network changes between the two
        // calls.
        DeviceInfo info = new DeviceInfo();
        // imei is null when READ_PHONE_STATE is not granted.
        info.imei = getImeiChecked(context);
		info.phoneType = getPhoneType(context);
		info.sdkVersion = getSdkVersion();
		info.networkCountryIso = getNetworkCountryIso(context);
		info.networkOperator = getNetworkOperator(context);
		info.networkOperatorName = getNetworkOperatorName(context);
		info.networkType = getNetworkType(context);
		info.connected = isNetworkConnected(context);
		info.networkTypeName = getNetworkTypeName(context);
		info.availableMemory = getAvailableMemory(context);
		// totalMemory is -1 when /proc/meminfo cannot be read, and cpuModel below is null when
		// /proc/cpuinfo cannot be read.
		info.totalMemory = getTotalMemory(context);
		info.cpuModel = getCpuModel();
		info.product = getProduct();
		info.model = getModel();
		info.manufacturer = getManufacturer();
        return info;
    }
    
    /**
     * Keys in the personalSimState preferences file, used only by getSimStatus.
     */
    private static final String FIRST_RUN_KEY = "FIRST_RUN";  
	private static final String ICCID_KEY = "ICCID";
	
	/**
	 * 获取运营商名字  
	 * @param context
	 * @return
	 */
	public static String getOperatorName(Context context){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator=telManager.getSubscriberId();
		System.out.println(operator);
		// Matches on a prefix of the subscriber ID, and two prefixes map to the same name. No
		// subscriber ID (no SIM) or any other prefix gives null.
		if(operator == null)
			return null;
		if(operator.startsWith("46000"))
			return "中国移动";
		else if(operator.startsWith("46002"))
			return "中国移动";
		else if(operator.startsWith("46001"))
			return "中国联通";
		else if(operator.startsWith("46003"))
			return "中国电信";
		else
			return null;
	}

	/**
	 * 获取运营商类型  
	 * @param context
	 * @return
	 */
	public static int getOperatorType(Context context){
		// 1, 2 and 3 follow the same prefix groups as getOperatorName. 0 is returned for anything
		// else, also when there is no subscriber ID.
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator=telManager.getSubscriberId();
		System.out.println(operator);
		if(operator == null)
			return 0;
		if(operator.startsWith("46000"))
			return 1;
		else if(operator.startsWith("46002"))
			return 1;
		else if(operator.startsWith("46001"))
			return 2;
		else if(operator.startsWith("46003"))
			return 3;
		else
			return 0;
	}

	/**
	 * 获取SIM卡状态
	 * @param context
	 * @return
	 */
	public static int getSimStatus(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Status codes: 1 means the SIM is ready and the serial is unchanged or this is the first
		// run, 2 means the serial changed since the stored one, 3 means no SIM, and 4 covers any
		// other SIM state.
		int status = 4;
		
		int simState = telManager.getSimState();

		if(simState == TelephonyManager.SIM_STATE_READY) {
	
				String sim = telManager.getSimSerialNumber();
		
				System.out.println("SIM卡编号"+sim);
		
				SharedPreferences settings = context.getSharedPreferences("personalSimState", Context.MODE_PRIVATE);
		
				// FIRST_RUN defaults to true, so the first call with a ready SIM stores its serial
				// and reports 1.
				boolean firstRun = settings.getBoolean(FIRST_RUN_KEY, true);  
		
				SharedPreferences.Editor editor = settings.edit();
				if (firstRun) // 如果是第一次运行  
				{
					editor.putBoolean(FIRST_RUN_KEY, false);  
					editor.putString(ICCID_KEY, sim);  
					// commit writes synchronously, so the next call sees the stored serial.
					editor.commit();
					status=1;  
				} 
				else // 不是第一次运行  
				{  
					// null when no serial was stored (the serial was null then), so an unreadable
					// serial on both runs counts as unchanged.
					String oldSim=settings.getString(ICCID_KEY, null);  
					System.out.println("更换----AA :SIM卡编号"+oldSim);  
					System.out.println("更换----BB :SIM卡编号"+sim);  
					// TextUtils.equals treats two nulls as equal. On a change the new serial
					// replaces the stored one, so the next call with the same card reports 1
					// again.
					if(!TextUtils.equals(sim, oldSim))  
					{  
				           
							editor.putString(ICCID_KEY, sim);  
							editor.commit();			
							status=2;
					}
					else
							status = 1;
				}  
			
			}
		else if(simState == TelephonyManager.SIM_STATE_ABSENT)
			status = 3;

		return status;		
		
	}

	/**
	 * 设置软键盘模式为SOFT_INPUT_ADJUST_PAN，弹出软键盘不会遮挡住输入栏
	 * @param activity
	 */
	public static void setSoftInputAdjust(Activity activity) {
		// ADJUST_PAN pans the window instead of resizing it, keeping the focused field visible
		// above the keyboard.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	/**
	 * Is the external storage (e.g. sdcard) mounted?
	 * @return
	 */
	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts. A read-only mount gives false.
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Gets the device ID without checking the permission.
	 *
	 * @param context context whose device ID to get
	 * @return device ID
	 */
	public static String getDeviceIdRaw(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Unlike getDeviceId, a null id is passed through unchanged.
		return tm.getDeviceId();
	}

	public static String getUserAgent(Context context){
		// A throwaway WebView reports the default user agent and is destroyed right after.
		// Creating a WebView needs a thread with a Looper, normally the main thread.
		WebView w=new WebView(context);
		w.layout(0,0,0,0);
		String userAgent = w.getSettings().getUserAgentString();
		w.destroy();
		return userAgent;
	}

	/**
	 * 获取屏幕分辨率
	 * @param context
	 */
	private static int[] getScreenSize(Context context){
		// The cast requires context to be an Activity. Any other Context throws
		// ClassCastException.
		WindowManager wm = ((Activity)context).getWindowManager();
		int screenWidth = wm.getDefaultDisplay().getWidth();
		int screenHeight = wm.getDefaultDisplay().getHeight();
		return new int[]{screenWidth,screenHeight };
	}
	
	/**
	 * 预先获取系统注册相关信息
	 * @param context
	 */
	public static void prefetchInfo(Context context) {
		// The results are not kept. Because of getScreenSize, this call needs an Activity context.
		getPhoneNumberAsLong(context);
		getScreenSize(context);
		getDeviceIdRaw(context);
	}

	private static long getPhoneNumberAsLong(Context context) {
		TelephonyManager tm = (TelephonyManager) context					
				.getSystemService(Context.TELEPHONY_SERVICE);
		return parseLongOrZero(tm.getLine1Number());
	}
	
	public static long parseLongOrZero(String str) {
		// Null, empty or non-numeric input gives 0. Long.parseLong accepts a leading plus, so
		// "+8613800138000" parses, while "138-0013" gives 0.
		if (str == null || str.length() == 0) return 0;
		
		long value;
		try {
			value = Long.parseLong(str);
		} catch (Exception e) {
			value = 0;
		}
		
		return value;
	}


	public static int[] getDisplayPixels(Context context) {
		WindowManager windowmanager = (WindowManager)context
			.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowmanager.getDefaultDisplay();
		
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		
		// widthPixels and heightPixels are already physical pixels, at any density.
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		
		return new int[] {width, height};
	}

	/**
	 * Joins width and height with an asterisk, as in 1080*1920.
	 */
	public static String getScreenResolution(Context context){
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getWidth()+"*"+display.getHeight();
	}

	public static boolean isActiveNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Same result as isNetworkAvailable, except that a null context throws here instead of
		// giving false.
		return info == null ? false : info.isAvailable();
	}

	public static void logPackageInfo(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			String log = pi.packageName;
			int versionCode = pi.versionCode;
			String versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	/**
	 * 启动一个app
	 * @param context
	 */
	public static void launchApp(Context context,String packagename){
		PackageManager packageManager = context.getPackageManager();
		// null means no launchable activity exists for that package name, and nothing is started.
		Intent intent = packageManager.getLaunchIntentForPackage(packagename);
		if(intent == null) {
			System.out.println("APP not found!");
			return;
		}
		context.startActivity(intent);
	}
	
    public static int getSdkInt() {
        int sdkInt = 0;
        try {
            // Build.VERSION.SDK is the API level as a string. A non-numeric value leaves 0.
            // getSdkVersion reads the int field instead.
            sdkInt = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return sdkInt;
    }

	/**
	 * 获取 SIM SerialNumber
	 * @return String SimSerial
	 */
	public static String getSimSerialNumber(Context context){
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String sn = "";
		// The serial is read only for a ready SIM, otherwise the result is "". A ready SIM can
		// still yield null.
		if(tm.getSimState()==TelephonyManager.SIM_STATE_READY){
			sn = tm.getSimSerialNumber();
		}
		return sn;
	}

	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}
	public static int getVersionCodeOrMinus(Context context){
		int versionCode = -1;
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	/**
	 * 验证输入的手机号码是否合法
	 */
	public static boolean isValidMobileNumber(String number) {
		// 13:0~9,15:0~3,5~9,18:0,5~9
		String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
		// Accepts exactly 11 digits: a three-digit prefix plus eight more. 13912345678 matches and
		// 15412345678 does not. A null number throws.
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}
}
