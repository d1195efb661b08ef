/*
 * Routes from the splash screen using the saved course path. When no file exists at
 * isRunSetPathWord, it clears that path, sets and saves first-run setup, toasts and opens
 * ChangeActivity. Otherwise a non-empty path is decrypted and parsed into
 * StoragePaths.currentBook, and MainActivity opens. The progress is hidden on every branch except
 * an existing but empty path.
 */
package com.galtetec.course;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.galtetec.jdc.fragment.bean.Shuji;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.velraria.tools.CryptoUtils;
import com.velraria.tools.FileUtils;

import java.security.GeneralSecurityException;

class SplashRouteHandler extends Handler {
    final RSplashActivity activity;

            SplashRouteHandler(RSplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        StoragePaths.coursePath = PreferenceStore.getInstance(activity).getString("isRunSetPathWord", "");
        // The missing-file branch is checked first, so the empty-path test only sees paths that
        // exist.
        if (!FileUtils.fileExists(StoragePaths.coursePath)) {
            PreferenceStore.getInstance(activity).putString("isRunSetPathWord", "");
            activity.hideProgress();
            StoragePaths.firstRunSet = true;
            // Saving true makes SplashFirstRunHandler route the next launch to ChangeActivity as
            // well.
            PreferenceStore.getInstance(activity).putBoolean("isFirstRunSet", StoragePaths.firstRunSet);
            activity.showShortCenterToast("课程资源目录不存在，请重新设置课程！");
            activity.openActivity(ChangeActivity.class);
            activity.finish();
        } else if (!TextUtils.isEmpty(StoragePaths.coursePath)) {
            String encryptedText = FileUtils.readFileToString(StoragePaths.coursePath);
            try {
                // On a decrypt or parse error the splash stays open with a toast and no
                // navigation.
                String json = CryptoUtils.decrypt(StoragePaths.decryptedKey, encryptedText);
                StoragePaths.currentBook = new Gson().fromJson(json, Shuji.class);
                activity.hideProgress();
                activity.openActivity(MainActivity.class);
                activity.finish();
            } catch (GeneralSecurityException | JsonParseException e) {
                activity.hideProgress();
                activity.showShortCenterToast("该课程资源有误，麻烦你反馈一下给我们，谢谢！");
            }
        }
    }
}
