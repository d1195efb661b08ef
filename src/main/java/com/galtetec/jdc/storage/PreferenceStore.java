/*
 * Reads and writes key-value settings in one SharedPreferences file named "GINFO" followed by the
 * package name, opened in mode 0 (private). A static instance serves as a shared store through
 * getInstance. Each put method makes its own editor and commits at once, while clearAll and remove
 * use the editor created in the constructor. Getters return a fixed default when the key is
 * absent: "" for getString, false for getBoolean and "0000" for getPin.
 */
package com.galtetec.jdc.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceStore {
    private SharedPreferences prefs = null;
    private Editor editor = null;
    private String packageName = "";
    private Context context;

    private boolean dirty = false;
    private static PreferenceStore instance = null;

    /**
     * Every construction replaces the static instance, so after new PreferenceStore(ctx)
     * getInstance returns this object and not the earlier one.
     */
    public PreferenceStore(Context context) {
        this.packageName = context.getPackageName();
        this.prefs = context.getSharedPreferences("GINFO" + this.packageName, 0);
        this.editor = this.prefs.edit();

        instance = this;
    }

    /**
     * Only the first call's context is used. Later calls return the existing instance and ignore
     * their argument. The method is synchronized so two threads cannot both create one.
     */
    public synchronized static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }

        return instance;
    }

    /**
     * 清除所有存储信息
     */
    public void clearAll() {
        // commit writes to storage synchronously and blocks the calling thread until done. After
        // this, every getter returns its default.
        if (this.editor != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }

    public void remove(String key) {
        if (this.editor != null) {
            this.editor.remove(key);
            this.editor.commit();
        }
    }

    /**
     * A fresh editor per call means each put commits only its own key.
     */
    public void putString(String key, String value) {
        Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * An absent key returns "" rather than null, so callers cannot tell a missing key from an
     * empty value.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Has the same effect as putInt: it writes one int and commits it immediately.
     */
    public void putInt2(String key, int value) {
        Editor e = prefs.edit();
        e.putInt(key, value);
        e.commit();
    }

    public void commitAll(String[] group) {
        Editor e = this.prefs.edit();

        e.commit();
    }

    /**
     * Reads the "isSaveGameInfo" key and returns false when it has never been stored.
     */
    public boolean isSaveGameInfoEnabled() {
        return getBoolean("isSaveGameInfo", false);
    }

    public String getPin(String key) {
        return prefs.getString(key, "0000");
    }

}
