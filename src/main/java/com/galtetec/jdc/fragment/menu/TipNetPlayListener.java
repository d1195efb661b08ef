/*
 * Saves the tip switch: each change of the drawer's tip check box sets StoragePaths.tipNetPlay,
 * persists it under isTipNetPaly, the key refreshSettings loads, and relabels the box with its on
 * or off text.
 */
package com.galtetec.jdc.fragment.menu;

import android.widget.CompoundButton;

import com.galtetec.course.R;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

class TipNetPlayListener implements CompoundButton.OnCheckedChangeListener {
    final LeftDrawerFragment fragment;

    TipNetPlayListener(LeftDrawerFragment leftDrawerFragment) {
        fragment =  leftDrawerFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StoragePaths.tipNetPlay = isChecked;

        // Uses the fragment's activity, so the fragment must still be attached when the box
        // changes.
        PreferenceStore.getInstance(fragment.getActivity()).putBoolean("isTipNetPaly",StoragePaths.tipNetPlay);
        if (StoragePaths.tipNetPlay){
            fragment.tipCheckBox.setText(fragment.getString(R.string.tv_tip_kaiqi));
        }else {
            fragment.tipCheckBox.setText(fragment.getString(R.string.tv_tip_guanbi));
        }

    }
}
