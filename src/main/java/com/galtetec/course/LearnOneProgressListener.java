package com.galtetec.course;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.dialog.TimesDialog;

/**
 * Applies and persists the two counts chosen in TimesDialog.
 */
class LearnOneProgressListener implements TimesDialog.TimesCallback {
    final LearnOneActivity activity;

            LearnOneProgressListener(LearnOneActivity learnOneActivity) {
        activity = learnOneActivity;
    }

    @Override
    public void onTimesSet(int rightCount, int wrongCount) {
        StoragePaths.rightTimes = rightCount;
        StoragePaths.wrongTimes = wrongCount;
        // The labels keep the list the word came from: mode 1 is the mistake list, which has no
        // error limit.
        if (activity.studyMode == 1) {
            activity.progressNameText.setText("" + activity.getString(R.string.tv_cuocijindu));
            activity.inputTipsText.setText("" + activity.getString(R.string.tv_shurutishishuom_1).replaceAll("X", "" + StoragePaths.rightTimes));
        } else {
            activity.progressNameText.setText("" + activity.getString(R.string.tv_shengcijindu));
            activity.inputTipsText.setText("" + activity.getString(R.string.tv_shurutishishuom_2).replaceAll("X", "" + StoragePaths.rightTimes).replaceAll("E", "" + StoragePaths.wrongTimes));
        }
        // The same keys LearnProgressListener writes, so all learn screens share the settings.
        PreferenceStore.getInstance(activity).putInt("configRightNum", StoragePaths.rightTimes);
        PreferenceStore.getInstance(activity).putInt("configErrrNum", StoragePaths.wrongTimes);
    }
}
