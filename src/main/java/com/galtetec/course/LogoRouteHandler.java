/*
 * Routes from the logo screen using the saved course path. It loads isRunSetPathWord into
 * StoragePaths.coursePath. When no file exists there, it clears the saved path, sets first-run
 * setup and opens ChangeActivity. Otherwise a non-empty path is read, decrypted with the shared
 * key and parsed into StoragePaths.currentBook, and then MainActivity opens.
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

class LogoRouteHandler extends Handler {
    final LogoActivity activity;

            LogoRouteHandler(LogoActivity logoActivity) {
        activity = logoActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        StoragePaths.coursePath = PreferenceStore.getInstance(activity).getString("isRunSetPathWord", "");
        // The existence check runs first, so the empty-path test below is reached only for a path
        // that exists.
        if (!FileUtils.fileExists(StoragePaths.coursePath)) {
            PreferenceStore.getInstance(activity).putString("isRunSetPathWord", "");
            StoragePaths.firstRunSet = true;
            // isFirstRunSet is persisted so that SplashFirstRunHandler, which reads this key, also
            // sends a later launch to ChangeActivity.
            PreferenceStore.getInstance(activity).putBoolean("isFirstRunSet", StoragePaths.firstRunSet);
            activity.startNextActivity(ChangeActivity.class, null);
            activity.finish();
        } else if (!TextUtils.isEmpty(StoragePaths.coursePath)) {
            String encryptedText = FileUtils.readFileToString(StoragePaths.coursePath);
            try {
                // On a decrypt or parse error the activity stays open with a toast.
                String json = CryptoUtils.decrypt(StoragePaths.decryptedKey, encryptedText);
                StoragePaths.currentBook = new Gson().fromJson(json, Shuji.class);
                activity.startNextActivity(MainActivity.class, null);
                activity.finish();
            } catch (GeneralSecurityException | JsonParseException e) {
                activity.showToast("该课程资源有误，麻烦你反馈一下给我们，谢谢！");
            }
        }
    }
}
