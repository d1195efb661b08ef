/*
 * Applies the counts chosen in a TimesDialog. It stores them in StoragePaths, refreshes the
 * progress and input-tip labels, and saves them under configRightNum and configErrrNum.
 */
package com.galtetec.course;

import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.dialog.TimesDialog;

class LearnAllProgressListener implements TimesDialog.TimesCallback {
    final LearnAllActivity activity;

            LearnAllProgressListener(LearnAllActivity learnAllActivity) {
        activity = learnAllActivity;
    }

    @Override
    public void onTimesSet(int rightCount, int wrongCount) {
        StoragePaths.rightTimes = rightCount;
        StoragePaths.wrongTimes = wrongCount;
        activity.tvJinduName.setText("" + activity.getString(R.string.tv_jidancijindu));
        // replaceAll substitutes every X and every E in the template. With rightCount 3 and
        // wrongCount 2, "X ... E" becomes "3 ... 2", and any other X or E in the text changes as
        // well.
        activity.tvInputTips.setText("" + activity.getString(R.string.tv_shurutishishuom_2).replaceAll("X", "" + StoragePaths.rightTimes).replaceAll("E", "" + StoragePaths.wrongTimes));
        PreferenceStore.getInstance(activity).putInt("configRightNum", StoragePaths.rightTimes);
        PreferenceStore.getInstance(activity).putInt("configErrrNum", StoragePaths.wrongTimes);
    }
}
