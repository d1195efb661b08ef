package com.galtetec.jdc.fragment.bean;

import com.lidroid.xutils.db.annotation.Id;

/**
 * An example sentence of a word; forWordName links it to its word in the database.
 */
public class Liju {
	@Id
	private int id;
	// 英文例句
	private String english="";
	// 中文翻译
	private String chinese="";
	// 例句语音
	private String sound="";
	// 所属单词
	private String forWordName="";

	public String getEnglish() {
		return english;
	}

	public String getChinese() {
		return chinese;
	}

	public String getSound() {
		return sound;
	}

	public void setForWordName(String forWordName) {
		this.forWordName = forWordName;
	}
}
