/*
 * Stand-in for Google Play services' LocationClient (only the members the app calls).
 * It hands on to Android's LocationManager: connect() reports onConnected, requestLocationUpdates
 * forwards the device's location updates to the listener, disconnect() removes them.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

public class LocationClient {
	private final LocationManager locationManager;
	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private android.location.LocationListener forwarder;
	private boolean connected;

	public LocationClient(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
			GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		// This stub calls onConnected at once, on the caller's thread, with a null bundle; Play
		// services connects asynchronously.
		callbacks.onConnected(null);
	}

	public boolean isConnected() {
		return connected;
	}

	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		forwarder = new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, forwarder,
				Looper.getMainLooper());
	}

	public void disconnect() {
		if (forwarder != null)
			locationManager.removeUpdates(forwarder);
		forwarder = null;
		connected = false;
		callbacks.onDisconnected();
	}
}
