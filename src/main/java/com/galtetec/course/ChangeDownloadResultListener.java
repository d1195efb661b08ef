/*
 * Answers the download prompt of a DownloadDialog. "ok" starts the course download on the owning
 * activity; any other result hides the activity's action sheet if one exists.
 */
package com.galtetec.course;

import com.galtetec.jdc.fragment.share.ShareFragment;

class ChangeDownloadResultListener implements ShareFragment.OnResultListener {
    final ChangeActivity.DownloadDialog owner;

            ChangeDownloadResultListener(ChangeActivity.DownloadDialog downloadDialog) {
        owner = downloadDialog;
    }

    @Override
    public void onResult(String result) {
        if (result.equals("ok")) {
            owner.activity.startDownload();
        } else if (owner.activity.actionSheet != null) {
            owner.activity.actionSheet.hide();
        }
    }
}
