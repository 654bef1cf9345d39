/*
 * Application subclass that, when the app starts, stores itself in static fields and initializes
 * the map, preferences, crash reporting and push libraries. It also keeps a static list of
 * activities, which the finish methods walk to close screens.
 */
package com.rennolio.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.store.Prefs;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.rennolio.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedList;
import java.util.List;

public class ManagerApp extends Application {

	public static Context appContext;
	public static ManagerApp instance;
	public static List<Activity> activities = new LinkedList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Finishes every tracked activity, then ends the process with status 0.
	 */
	public static void exitApp() {
		finishAllActivities();
		System.exit(0);

	}

	public static List<Activity> getActivities() {
		return activities;
	}
	
	public static Context getAppContext() {
		return appContext;
	}

	public static ManagerApp getInstance() {
		return instance;
	}
	
	/**
	 * 关闭除MainActivity以外的Activity
	 */
	public static void finishOtherActivities() {
		// MainActivity instances are skipped. Null entries and activities already finishing are
		// ignored, so an activity listed twice is finished only once.
		for (Activity activity : activities) {
			if (null != activity && !activity.isFinishing()) {
				if (activity instanceof MainActivity) {
					continue;
				}
				activity.finish();
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the library calls, because HttpRequest builds its queue from getInstance and
		// would get null if this had not yet run.
		appContext = this;
		instance = this;
		SDKInitializer.initialize(this);
		SDKInitializer.setCoordType(CoordType.BD09LL);
		Prefs.initialize(this);
		//bugly崩溃统计
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
		PushManager.getInstance().initialize(this);
	}

	/**
	 * 关闭全部Activity
	 */
	public static void finishAllActivities() {
		for (Activity activity : activities) {
			if (null != activity && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}


}
