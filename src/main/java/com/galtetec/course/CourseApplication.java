package com.galtetec.course;

import android.app.Application;

import com.galtetec.jdc.c.DatabaseManager;
import com.galtetec.jdc.storage.PreferenceStore;
import com.galtetec.jdc.storage.StoragePaths;

/**
 * The start of the process: sets up the storage paths, the database and the saved learning
 * counts once, before any screen routes.
 */
public class CourseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		StoragePaths.initPaths(this);
		DatabaseManager.getInstance().init(this);
		PreferenceStore store = PreferenceStore.getInstance(this);
		StoragePaths.rightTimes = store.getInt("configRightNum", StoragePaths.rightTimes);
		StoragePaths.wrongTimes = store.getInt("configErrrNum", StoragePaths.wrongTimes);
	}
}
