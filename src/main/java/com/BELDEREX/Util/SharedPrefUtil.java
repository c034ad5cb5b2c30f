/*
 * Stores and reads single string values in app-private SharedPreferences files whose name the
 * caller passes in. Every method is static synchronized, so calls from different threads run one
 * at a time. A null context makes a method return null or false, or do nothing.
 */
package com.BELDEREX.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {
	/**
	 * Key names that callers pass as prefName.
	 */
	public final static String LOCATION_LAT = "location_lat";

	public final static String LOCATION_LNG = "location_lng";

	public final static String AUTH_DIALOG_TYPE = "auth_dialog_type";
	
	public final static String REVIEW = "review";
	
	public final static String SUCCESS = "success";
	
	/**
	 * Null means either no context or no value under that key; containsPref tells the two apart.
	 */
	public synchronized static String loadPref(Context context, String prefName, String fileName) {
		if (context != null)
			return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(prefName, null);

		return null;
	}

	public synchronized static boolean containsPref(Context context, String prefName, String fileName) {
		if (context == null)
			return false;

		try {
			SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			return settings.contains(prefName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * commit() writes to storage before returning, so a loadPref right after sees the new value; a
	 * null prefValue is passed straight to putString.
	 */
	public synchronized static void savePref(Context context, String prefName, String prefValue, String fileName) {
		if (context == null)
			return;

		try {
			SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(prefName, prefValue);
			editor.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public synchronized static void removePref(Context context, String prefName, String fileName) {
		if (context == null)
			return;

		try {
			SharedPreferences settings = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.remove(prefName);
			editor.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
