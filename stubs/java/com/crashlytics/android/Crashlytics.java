/*
 * Stand-in for the Crashlytics crash-reporting service, which is not rebuilt here:
 * starting it does nothing, so the app runs without crash reports.
 */
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {
	public static void start(Context context) {
	}
}
