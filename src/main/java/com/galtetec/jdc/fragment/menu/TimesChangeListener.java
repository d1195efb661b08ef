package com.galtetec.jdc.fragment.menu;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.dialog.TimesDialog;

/**
 * Receives the dialog's counts. defaultMode holds the right count and selectedIndex the wrong
 * count, and onWordFrequencyClick passes them back in that order.
 */
class TimesChangeListener implements TimesDialog.TimesCallback {
    final LeftDrawerFragment fragment;

    TimesChangeListener(LeftDrawerFragment leftDrawerFragment) {
        fragment = leftDrawerFragment;
    }

    @Override
    public void onTimesSet(int rightCount, int wrongCount) {
        StoragePaths.defaultMode = rightCount;
        StoragePaths.selectedIndex = wrongCount;
        PreferenceStore.getInstance(fragment.context).putInt("configRightNum", StoragePaths.defaultMode);
        PreferenceStore.getInstance(fragment.context).putInt("configErrrNum", StoragePaths.selectedIndex);
    }
}
