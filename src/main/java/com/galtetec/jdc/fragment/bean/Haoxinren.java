package com.galtetec.jdc.fragment.bean;

/**
 * A donor row, read by Gson from the donor list parameter.
 */
public class Haoxinren {
	// 姓名
	private String name;
	// 金额
	private String money;
	// 转账方式
	private String way;
	// 时间
	private String time;

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}

	public String getWay() {
		return way;
	}

	public String getTime() {
		return time;
	}
}
