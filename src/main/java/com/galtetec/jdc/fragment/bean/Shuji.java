/*
 * Plain holder for one book: its name, its word count kept as a String, and its list of Danci
 * entries.
 */
package com.galtetec.jdc.fragment.bean;

import java.util.ArrayList;
import java.util.List;

public class Shuji {
		
	// 科目
	private String kemuName="四级必备词汇";
	// 所含单词数
	private String kemuWordNum="";
	
	// 单词
	private List<Danci> mDanci = new ArrayList<Danci>();
	
	
	public Shuji() {
		super();
	}

	public String getKemuName() {
		return kemuName;
	}

	public void setKemuName(String kemuName) {
		this.kemuName = kemuName;
	}

	public String getKemuWordNum() {
		return kemuWordNum;
	}

	public void setKemuWordNum(String kemuWordNum) {
		this.kemuWordNum = kemuWordNum;
	}

	/**
	 * Returns the live list; ReciteFragment shows its size() as the book's total word count.
	 */
	public List<Danci> getmDanci() {
		return mDanci;
	}

	public void setmDanci(List<Danci> mDanci) {
		this.mDanci = mDanci;
	}
	
	
}
