/*
 * Wraps a TelephonyManager and a private preferences file behind a lazily created shared instance,
 * and offers the SIM state code, masked phone number, serial, subscriber id and operator details.
 * Every accessor re-fetches the telephony service if its field is null, using the Context kept
 * from construction. getMaskedPhoneNumber chains removePrefix and then maskPhoneNumber over the
 * line-1 number.
 */
package com.velraria.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SIM卡相关bean
 */
public class SimInfo {

	private static SimInfo instance;

	private TelephonyManager telephony;
	
	private SharedPreferences prefs;
	
	private SharedPreferences.Editor prefsEditor;

	private Context context;

	public static String cachedString = "";

	//0 表示SIM正常
	//1 表示未发现SIM卡
	//2 表示SIM卡被锁定或未准备好
	public static int simStateCode = 0;
	
	private static final String TAG = SimInfo.class.getName();
	
	/**
	 * The first caller's Context is kept by the shared instance for as long as it lives. Later
	 * calls ignore their argument.
	 */
	public static SimInfo getInstance(Context context) {

		if (instance == null) {			
			instance = new SimInfo(context);
		}
		return instance;
	}
	
	public SimInfo(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("SIM_fSTATE_CONFIG", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public int getSimStateCode() {
		if( telephony == null ){
			telephony = (TelephonyManager) context
			.getSystemService(Context.TELEPHONY_SERVICE);
		}
		// Maps the SIM state to 0 when ready, 1 when absent and 2 for every other state. The
		// result is also written to the static simStateCode.
		switch (telephony.getSimState()) {
			case TelephonyManager.SIM_STATE_ABSENT:
				simStateCode = 1;
				break;
			case TelephonyManager.SIM_STATE_READY:
				simStateCode = 0;
				break;
			default:
				simStateCode = 2;
				break;
		}
		return simStateCode;
	}

	/**
	 * 验证输入的手机号码是否合法
	 */
	public boolean isMobileNumber(String number) {
		String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}
	/**
	 * 隐藏手机号的某些信息
	 * @param number
	 * @return
     */
	public String maskPhoneNumber(String number){
		StringBuilder sb = new StringBuilder();
		// Keeps the first three characters and everything from index 7, so 13812345678 becomes
		// 138****5678. Input shorter than 7 characters throws StringIndexOutOfBoundsException.
		sb.append(number.substring(0, 3));
		sb.append("****").append(number.substring(7, number.length()));
		return sb.toString();
	}
	

	/**
	 * Returns the input string without the given prefix; an empty input gives "".
	 *
	 * @param prefix
	 * @param input
	 * @return
	 */
	public String removePrefix(String prefix, String input) {
		String returnValue = input;
		// TextUtils.isEmpty also catches null, so a missing line-1 number comes back as "" rather
		// than null.
		if (!TextUtils.isEmpty(input)) {
			if (prefix.length() > 0
					&& input.startsWith(prefix)) {
				returnValue = input.substring(prefix.length());
			}
		}else{
			returnValue = "";
		}

		return returnValue;
	}
	/**
	 * 获取经过隐藏的Phone Number
	 * @return
	 */
	public String getMaskedPhoneNumber(String areaPrefix) {
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		// The areaPrefix is stripped before masking. An empty result returns "" without calling
		// maskPhoneNumber.
		String phone = removePrefix(areaPrefix,telephony.getLine1Number());
		return phone != null && !TextUtils.isEmpty(phone)?maskPhoneNumber(phone):"";
	}
	/**
	 * 获取SIM卡编号
	 * @return
	 */
	public String getSimSerialNumber(){
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		String simSerialNumber = telephony.getSimSerialNumber();
		// null and empty both come back as "".
		return simSerialNumber == null || TextUtils.isEmpty(simSerialNumber)?"":simSerialNumber;
	}

	/**
	 * 获取SubscriberId
	 */
	public String getSubscriberId(){
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony.getSubscriberId();
	}
	/**
	 * 获取手机运营商信息
	 */
	public String getSimOperator(){
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony.getSimOperator();
	}
	/**
	 * 获取手机运营商名称
	 */
	public String getSimOperatorName(){
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony.getSimOperatorName();
	}
	/**
	 * 获取手机所在国家的ISO码
	 */
	public String getSimCountryIso(){
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony.getSimCountryIso();
	}
	public String getOperatorName() {
		if(telephony==null)
			telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		String numericOperator = telephony.getSimOperator();
		String operatorName = null;
		// Exact match on the SIM operator code, unlike the subscriber-ID prefix match in
		// DeviceInfo. Unknown codes get a fallback name; null comes back only when the code
		// itself is null.
		if(numericOperator==null) return null;
		else if(numericOperator.equals("46000") || numericOperator.equals("46002") || numericOperator.equals("46007"))
			operatorName = "中国移动";
		else if(numericOperator.equals("46001"))
			operatorName = "中国联通";
		else if(numericOperator.equals("46003"))
			operatorName = "中国电信";
		else
			operatorName = "未知运营商";
		return operatorName;
	}


}
