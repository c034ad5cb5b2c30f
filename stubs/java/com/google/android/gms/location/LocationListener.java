/*
 * Stand-in for Google Play services' location listener (only the members the app calls).
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
	public void onLocationChanged(Location location);
}
