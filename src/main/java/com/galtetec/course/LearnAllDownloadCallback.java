package com.galtetec.course;

import android.widget.Toast;

import com.velraria.tools.DeviceInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Plays the sound of soundType once its audio download finishes.
 */
class LearnAllDownloadCallback extends RequestCallBack<File> {
    final LearnAllActivity activity;
    private final int soundType;

            LearnAllDownloadCallback(LearnAllActivity learnAllActivity, int soundType) {
        activity = learnAllActivity;
        this.soundType = soundType;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // Uses the sound type captured at construction.
        activity.playCachedSound(soundType);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The toast tells offline and unstable network apart. There is no retry.
        if (!DeviceInfo.isNetworkConnected(activity)) {
            Toast.makeText(activity, "当前网络已断开", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "当前网络不稳定", Toast.LENGTH_SHORT).show();
        }
    }
}
