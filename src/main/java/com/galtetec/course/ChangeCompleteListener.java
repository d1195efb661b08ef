/*
 * Reacts to a DownloadDialog's prompt result. On "ok" it shows a progress message and schedules
 * reading the course at the dialog's downloadTargetPath; any other result does nothing.
 */
package com.galtetec.course;

import com.galtetec.jdc.fragment.share.ShareFragment;

class ChangeCompleteListener implements ShareFragment.OnResultListener {
    final ChangeActivity.DownloadDialog owner;

            ChangeCompleteListener(ChangeActivity.DownloadDialog downloadDialog) {
        owner = downloadDialog;
    }

    @Override
    public void onResult(String result) {
        // equals is called on result, so a null result throws here.
        if (result.equals("ok")) {
            owner.activity.showProgress(owner.activity.getString(R.string.tv_dukechengxinxi));
            owner.activity.scheduleCourseRead(owner.downloadTargetPath);
        }
    }
}
