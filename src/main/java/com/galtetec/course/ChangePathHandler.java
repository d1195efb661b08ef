/*
 * Switches the app to the course file at path when any message is dispatched. It reads the file,
 * decrypts it with the shared key and parses it into a Shuji. It then saves the path, drops the
 * old course and HTTP helper, cancels a running download and installs the new book in
 * StoragePaths. If a course was already loaded, it hides the sheet, posts a change event and
 * toasts; otherwise it opens MainActivity. Either way the activity finishes.
 */
package com.galtetec.course;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.galtetec.jdc.fragment.bean.Shuji;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;
import com.velraria.tools.CryptoUtils;
import com.velraria.tools.FileUtils;

import org.simple.eventbus.EventBus;

class ChangePathHandler extends Handler {
    final ChangeActivity activity;
    private final String path;

            ChangePathHandler(ChangeActivity changeActivity, String path) {
        activity = changeActivity;
        this.path = path;
    }

    @Override
    public void dispatchMessage(Message message) {
        // The message contents are never read, so each dispatch rereads the file from disk.
        String encryptedText = FileUtils.readFileToString(path);
        try {
            String json = CryptoUtils.decrypt(StoragePaths.decryptedKey, encryptedText);
            Shuji book = new Gson().fromJson(json, Shuji.class);
            // The path is saved and isFirstRunSet cleared only after the file decrypts and parses,
            // so a bad file leaves the current course and the saved path as they were.
            PreferenceStore.getInstance(activity).putString("isRunSetPathWord", path);
            PreferenceStore.getInstance(activity).putBoolean("isFirstRunSet", false);
            StoragePaths.currentBook = null;
            activity.courseHttpUtils = null;
            if (activity.downloadHandler != null) {
                activity.downloadHandler.isPaused();
                activity.downloadHandler.cancel();
            }
            StoragePaths.currentBook = book;
            activity.hideProgress();
            if (activity.hasCurrentCourse) {
                if (activity.actionSheet != null) {
                    activity.actionSheet.hide();
                }
                // Subscribers registered for this tag learn that the course was replaced.
                EventBus.getDefault().post("OK", "ACTION_ReChangeKemuAction");
                activity.showShortCenterToast(activity.getString(R.string.tv_tip_klexiugaichengg));
            } else {
                activity.openActivity(MainActivity.class);
            }
            activity.finish();
        } catch (Exception e) {
            activity.hideProgress();
            activity.showShortCenterToast(activity.getString(R.string.tv_tip_klejiemicuowu));
        }
    }
}
