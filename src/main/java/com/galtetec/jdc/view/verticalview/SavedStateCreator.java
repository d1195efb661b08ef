/*
 * Parcel callbacks for the pager's SavedState: one rebuilds a state from a parcel with the given
 * class loader, and the other allocates an array of the requested size.
 */
package com.galtetec.jdc.view.verticalview;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
    public VerticalViewPager.SavedState createFromParcel(Parcel in,
                                                  ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
