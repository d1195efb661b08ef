/*
 * Persisted pair of a word name and a book name, both starting as empty strings, with an int
 * primary key for the xUtils table mapping.
 */
package com.galtetec.jdc.fragment.bean;

import com.lidroid.xutils.db.annotation.Id;

public class JizhuDanci {
	/**
	 * Unlike Danci's key, this one has public accessors.
	 */
	@Id
	private int id;
	// 记住单词名称
	private String jd_wordName="";
	
	
	// 记住
	private String jd_forkemuName="";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getJd_wordName() {
		return jd_wordName;
	}

	public void setJd_wordName(String jd_wordName) {
		this.jd_wordName = jd_wordName;
	}

	public String getJd_forkemuName() {
		return jd_forkemuName;
	}

	public void setJd_forkemuName(String jd_forkemuName) {
		this.jd_forkemuName = jd_forkemuName;
	}

}
