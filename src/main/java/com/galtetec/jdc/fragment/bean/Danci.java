/*
 * Holds one word entry as plain data, mapped to a database table through xUtils, whose @Id marks
 * the key field. The entry has text fields, two flags stored as strings, the book name it belongs
 * to, a list of Liju, and three local path slots. Every object field starts non-null: empty
 * strings, the flags as "false", a fixed book label and an empty list. Readers therefore see these
 * defaults until a setter replaces them.
 */
package com.galtetec.jdc.fragment.bean;

import com.lidroid.xutils.db.annotation.Id;

import java.util.ArrayList;
import java.util.List;

public class Danci {
	/**
	 * Primary key for the xUtils table mapping; Danci has no getter or setter for it.
	 */
	@Id
	private int id;
	// 单词序号
	private int wordIndex=0;

	// 单词名称
	private String wordName="";
	// 单词音标
	private String wordSymbol="";
	// 单词语音
	private String wordSymbolSound="";
	// 单词语音缓存地址
	private String wordSymbolSound_loacdPath="";
	
	// 单词构词
	private String gouci = ""; 
	
	// 单词释义
	private String shiyi="";
	
	// 是否生词
	private String isShengci="false";
	// 是否错词
	private String iscuoci="false";
	// 所属科目
	private String forkemuName="四级必备词汇";
	
	// 例句
	private List<Liju> mLijus = new ArrayList<Liju>();

	/**
	 * Fields keep their initialisers, so a new instance already has every default listed above.
	 */
	public Danci() {
		super();
	}

	/************************************************** SET AND GET *******************************************/
	public String getWordName() {
		return wordName;
	}
	public void setWordName(String wordName) {
		this.wordName = wordName;
	}
	public String getWordSymbol() {
		return wordSymbol;
	}
	public void setWordSymbol(String wordSymbol) {
		this.wordSymbol = wordSymbol;
	}
	public String getWordSymbolSound() {
		return wordSymbolSound;
	}
	public void setWordSymbolSound(String wordSymbolSound) {
		this.wordSymbolSound = wordSymbolSound;
	}
	public String getGouci() {
		return gouci;
	}
	public void setGouci(String gouci) {
		this.gouci = gouci;
	}
	/**
	 * Returns the list itself, not a copy, so adding to it changes this entry's examples.
	 */
	public List<Liju> getmLijus() {
		return mLijus;
	}
	/**
	 * Replaces the list reference; a null argument makes later getmLijus calls return null instead
	 * of an empty list.
	 */
	public void setmLijus(List<Liju> mLijus) {
		this.mLijus = mLijus;
	}
	public int getWordIndex() {
		return wordIndex;
	}

	public void setWordIndex(int wordIndex) {
		this.wordIndex = wordIndex;
	}

	public String getWordSymbolSound_loacdPath() {
		return wordSymbolSound_loacdPath;
	}

	public void setWordSymbolSound_loacdPath(String wordSymbolSound_loacdPath) {
		this.wordSymbolSound_loacdPath = wordSymbolSound_loacdPath;
	}

	/**
	 * The flag is a String, not a boolean; it starts as "false" and the setter stores whatever it
	 * is given.
	 */
	public String getIsShengci() {
		return isShengci;
	}

	public void setIsShengci(String isShengci) {
		this.isShengci = isShengci;
	}

	public String getIscuoci() {
		return iscuoci;
	}

	public void setIscuoci(String iscuoci) {
		this.iscuoci = iscuoci;
	}
	/**
	 * Defaults to the same label as Shuji's kemuName, so an entry and a book created without
	 * setters match by name.
	 */
	public String getForkemuName() {
		return forkemuName;
	}

	public void setForkemuName(String forkemuName) {
		this.forkemuName = forkemuName;
	}

	public String getShiyi() {
		return shiyi;
	}

	public void setShiyi(String shiyi) {
		this.shiyi = shiyi;
	}
	/**
	 * Three fixed path slots kept apart from mLijus; nothing in this class links a slot to a list
	 * element.
	 */
	private String liju_loacdPath1="";
	private String liju_loacdPath2="";
	private String liju_loacdPath3="";
	public String getLiju_loacdPath1() {
		return liju_loacdPath1;
	}
	public void setLiju_loacdPath1(String liju_loacdPath1) {
		this.liju_loacdPath1 = liju_loacdPath1;
	}
	public String getLiju_loacdPath2() {
		return liju_loacdPath2;
	}
	public void setLiju_loacdPath2(String liju_loacdPath2) {
		this.liju_loacdPath2 = liju_loacdPath2;
	}
	public String getLiju_loacdPath3() {
		return liju_loacdPath3;
	}
	public void setLiju_loacdPath3(String liju_loacdPath3) {
		this.liju_loacdPath3 = liju_loacdPath3;
	}
}
