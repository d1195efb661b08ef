/*
 * Saves the sound switch: each change of the drawer's sound check box sets StoragePaths.soundOn,
 * persists it under isOpenSound, the key refreshSettings loads, and relabels the box with its on
 * or off text.
 */
package com.galtetec.jdc.fragment.menu;

import android.widget.CompoundButton;

import com.galtetec.course.R;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final LeftDrawerFragment fragment;

    SoundSwitchListener(LeftDrawerFragment leftDrawerFragment) {
        fragment = leftDrawerFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StoragePaths.soundOn = isChecked;

        // Uses the fragment's activity, so the fragment must still be attached when the box
        // changes.
        PreferenceStore.getInstance(fragment.getActivity()).putBoolean("isOpenSound",StoragePaths.soundOn);
        if (StoragePaths.soundOn){
            fragment.soundCheckBox.setText(fragment.getString(R.string.tv_tip_kaiqi_yinxiao));
        }else {
            fragment.soundCheckBox.setText(fragment.getString(R.string.tv_tip_guanbi_yinxiao));
        }

    }
}
