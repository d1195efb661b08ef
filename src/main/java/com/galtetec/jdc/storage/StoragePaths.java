/*
 * Static settings shared across the app: cache folder paths, the learning counts, the current
 * book, sound and network flags, and share text. Fields start with folder names relative to a
 * cache root. initPaths makes them absolute under the app's "记单词" disk cache directory, creates
 * the folders and fills decryptedKey. Code that reads soundCachePath, wordDownloadPath or
 * screenShotCachePath needs initPaths to have run first, or it gets the bare relative names.
 */
package com.galtetec.jdc.storage;

import android.content.Context;
import android.os.Environment;

import com.velraria.tools.FileUtils;
import com.galtetec.jdc.fragment.bean.Shuji;

/**
 * 文件路径配置类
 *
 */

public class StoragePaths {

    public static final String WORD_BOOK_FOLDER = "记单词";

    /**
     * Starts at the external storage root; initPaths replaces it with the disk cache directory for
     * WORD_BOOK_FOLDER.
     */
    public static String cacheRoot = Environment.getExternalStorageDirectory().toString();

    // 缓存下载文件夹
    public static String soundCachePath = "/SoundCache";// 声音缓存
    public static String screenShotCachePath = "/ScreenShotCache";// 截屏缓存
    /**
     * Only the sound, screenshot and word-download paths are prefixed and created by initPaths;
     * this one and the other folder names keep their relative form.
     */
    public static String imaCollectPath = "/ImaCollect";// 收集夹
    public static String imaDownPath = "/ImaDown";// 下载夹
    public static String ringtonePath = "/RingMyset";// 铃声夹位置
    public static String wordDownloadPath = "/WordDowntPath";// 单词数据下载位置
    public static String cipherText = "qb6u+sqU7r7imdCC6xTjrRUThUS+B5s/1lFaEk12dqo="; // 密文
    public static String cipherKey = "YOUR_CIPHER_KEY_";
    public static String decryptedKey = "";
    public static String apkCachePath = "/ApkCach";// APK下载位置
    public static String lastPath = "";
    public static int rightTimes = 2;

    public static int wrongTimes = 1;
    public static int learnCount = 0;

    public static Shuji currentBook;
    public static boolean isDebug = false;
    public static boolean firstRunSet = true;
    public static boolean tipNetPlay = true;
    public static boolean soundOn = true;

    public static String coursePath = "";
    public static String haoxinrenJson = "";

    public static String shareMessage = "发现一个非常好用的记单词软件！你也快来试一试吧！真心的非常好用！！！";
    public static String downloadUrl = "http://fir.im/exampleapp";
    public static String updateFlag = "false";

    /**
     * Each call first resets the relative names and then adds the root, so calling it twice does
     * not prefix twice. For example, with a cache root of "/c/记单词", soundCachePath becomes
     * "/c/记单词/SoundCache". An exception at any step is caught and ignored, so the fields keep the
     * values assigned before that step.
     */
    public static void initPaths(Context context) {
        try {
            soundCachePath = "/SoundCache";// 声音缓存
            screenShotCachePath = "/ScreenShotCache";// 截屏缓存
            decryptedKey = com.velraria.tools.CipherUtils.decrypt(cipherKey, cipherText);
            wordDownloadPath = "/WordDowntPath";// 单词数据下载位置
            cacheRoot = FileUtils.getDiskCacheDir(context, WORD_BOOK_FOLDER).getPath();
            soundCachePath = cacheRoot + soundCachePath;
            wordDownloadPath = cacheRoot + wordDownloadPath;
            screenShotCachePath = cacheRoot + screenShotCachePath;
            FileUtils.createDirectory(soundCachePath);
            FileUtils.createDirectory(wordDownloadPath);
            FileUtils.createDirectory(screenShotCachePath);
        } catch (Exception e) {

        }
    }
}
