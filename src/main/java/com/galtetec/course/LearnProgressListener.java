/*
 * Applies the right and wrong counts from a TimesDialog. It stores them in StoragePaths, rewrites
 * the progress and input-tip labels, and saves the counts under configRightNum and configErrrNum.
 */
package com.galtetec.course;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.dialog.TimesDialog;

class LearnProgressListener implements TimesDialog.TimesCallback {
    final LearnActivity activity;

            LearnProgressListener(LearnActivity learnActivity) {
        activity = learnActivity;
    }

    @Override
    public void onTimesSet(int rightCount, int wrongCount) {
        StoragePaths.rightTimes = rightCount;
        StoragePaths.wrongTimes = wrongCount;
        activity.tv_jinduname.setText("" + activity.getString(R.string.tv_jidancijindu));
        // Every X becomes the right count and every E the wrong count. For example, 3 and 2 turn
        // "X/E" into "3/2", and any other X or E character is replaced too.
        activity.tv_inputTips.setText("" + activity.getString(R.string.tv_shurutishishuom_2).replaceAll("X", "" + StoragePaths.rightTimes).replaceAll("E", "" + StoragePaths.wrongTimes));
        PreferenceStore.getInstance(activity).putInt("configRightNum", StoragePaths.rightTimes);
        PreferenceStore.getInstance(activity).putInt("configErrrNum", StoragePaths.wrongTimes);
    }
}
