/*
 * Reports a course file download on ChangeActivity. It shows a toast when the download starts,
 * sends progress to the activity's dialogHolder while loading, and reports completion or failure
 * back to that holder. Every holder update is skipped while dialogHolder is null.
 */
package com.galtetec.course;

import android.widget.Toast;

import com.velraria.tools.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ChangeDownloadCallback extends RequestCallBack<File> {
    final ChangeActivity activity;

            ChangeDownloadCallback(ChangeActivity changeActivity) {
        activity = changeActivity;
    }

    @Override
    public void onStart() {
        activity.showShortToast("开始下载课程，请稍等····");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (activity.dialogHolder != null) {
            // Both longs are cast to int, so the values stay exact only up to Integer.MAX_VALUE
            // bytes.
            activity.dialogHolder.setProgressMax((int) total);
            activity.dialogHolder.setProgress((int) current);
        }
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (activity.dialogHolder != null) {
            activity.dialogHolder.onDownloadComplete();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // onDownloadEnded gets false when no network is reported and true when one is connected.
        // The holder can then tell an offline failure from any other failure.
        if (!DeviceInfo.isNetworkConnected(activity)) {
            Toast.makeText(activity, "当前网络已断开", Toast.LENGTH_SHORT).show();
            if (activity.dialogHolder != null) {
                activity.dialogHolder.onDownloadEnded(false);
            }
        } else if (activity.dialogHolder != null) {
            activity.dialogHolder.onDownloadEnded(true);
        }
    }
}
