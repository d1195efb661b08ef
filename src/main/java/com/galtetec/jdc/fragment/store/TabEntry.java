/*
 * Mutable pair of a tab title and its fragment; both fields are public, and fragment may be null,
 * as with TabFactory.createMemoryBoxTab.
 */
package com.galtetec.jdc.fragment.store;

import android.support.v4.app.Fragment;

public class TabEntry {
	public String title = "";
	public Fragment fragment;
	public TabEntry(String title, Fragment fragment) {
		super();
		this.title = title;
		this.fragment = fragment;
	}

}
