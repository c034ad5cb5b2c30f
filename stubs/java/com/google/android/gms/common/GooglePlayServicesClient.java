/*
 * Stand-in for Google Play services' GooglePlayServicesClient callbacks (only the members the app calls).
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {
	public static interface ConnectionCallbacks {
		public void onConnected(Bundle dataBundle);

		public void onDisconnected();
	}

	public static interface OnConnectionFailedListener {
		public void onConnectionFailed(ConnectionResult connectionResult);
	}
}
