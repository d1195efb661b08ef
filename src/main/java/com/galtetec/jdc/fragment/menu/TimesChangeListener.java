/*
 * Stores the two counts confirmed in TimesDialog into StoragePaths and persists them under the
 * configRightNum and configErrrNum keys.
 */
package com.galtetec.jdc.fragment.menu;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.dialog.TimesDialog;

/**
 * Receives the dialog's counts, which onWordFrequencyClick passes back as rightTimes and
 * wrongTimes.
 */
class TimesChangeListener implements TimesDialog.TimesCallback {
    final LeftDrawerFragment fragment;

    TimesChangeListener(LeftDrawerFragment leftDrawerFragment) {
        fragment = leftDrawerFragment;
    }

    @Override
    public void onTimesSet(int rightCount, int wrongCount) {
        StoragePaths.rightTimes = rightCount;
        StoragePaths.wrongTimes = wrongCount;
        // Uses the fragment's context field, set in onCreate, so saving depends on that having
        // run.
        PreferenceStore.getInstance(fragment.context).putInt("configRightNum", StoragePaths.rightTimes);
        PreferenceStore.getInstance(fragment.context).putInt("configErrrNum", StoragePaths.wrongTimes);
    }
}
