/*
 * Checks the start screen: switching language with a flag, handing the device location to the
 * restaurant list, the wait dialog closing on a timer when no location arrives, and showing a
 * location service failure code. FormInfo is built directly with Robolectric. The location is
 * simulated through the LocationManager shadow, and the next screen is read from the intent the
 * form started.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start screen. */
public class StartScreenTest extends AppTestBase {
	@Test
	public void flagSwitchesLanguageStoresItAndRestartsScreen() {
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		click(form, R.id.lang_de);
		// The German flag stores 4 and changes the resources' locale to "de".
		assertEquals(4, prefs().getInt("language_pref", 0));
		assertEquals("de", form.getResources().getConfiguration().locale.getLanguage());
		assertTrue(form.isFinishing());
		Intent restart = shadowOf(form).getNextStartedActivity();
		assertEquals(FormInfo.class.getName(), restart.getComponent().getClassName());
		// The restarted screen carries a flag saying that it was started after a locale change.
		assertTrue(restart.getBooleanExtra("start_after_change_locale", false));
	}

	@Test
	public void deviceLocationIsHandedOnAndClosesTheWaitDialog() {
		// With fine location granted, the screen waits for a fix and shows the wait dialog.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(48.15);
		location.setLongitude(17.11);
		shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		waitForIdle();
		// A location fix closes the wait dialog.
		assertFalse(wait.isShowing());
		((CheckBox) form.findViewById(R.id.agree)).setChecked(true);
		// Next is tapped with the agreement box checked.
		click(form, R.id.next);
		// Going on marks the first-run screen as shown.
		assertFalse(prefs().getBoolean("first_show_pref", true));
		Intent intent = shadowOf(form).getNextStartedActivity();
		assertEquals(RestaurantList.class.getName(), intent.getComponent().getClassName());
		// The fix reaches the restaurant list as the "location" extra.
		assertEquals(48.15, ((Location) intent.getParcelableExtra("location")).getLatitude(), 1e-9);
	}

	@Test
	public void withoutLocationTheWaitDialogClosesByTimerAndNextOpensTheList() throws Exception {
		// Location permission is not granted here, so no fix ever arrives.
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		final Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// Real time has to pass so that the wait dialog's timer fires; the sleep is a little over
		// seven seconds.
		Thread.sleep(7200);
		waitFor(() -> !wait.isShowing());
		click(form, R.id.next);
		Intent intent = shadowOf(form).getNextStartedActivity();
		assertEquals(RestaurantList.class.getName(), intent.getComponent().getClassName());
		// Without a fix no location extra is sent, and the list finds its own location.
		assertNull(intent.getParcelableExtra("location"));
	}

	@Test
	public void locationServiceFailureShowsItsErrorCode() {
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		// Error code 9 is passed straight to the failure handler.
		form.onConnectionFailed(new ConnectionResult(9));
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("Error", ((TextView) alert.findViewById(R.id.titleTextView)).getText().toString());
		// The dialog shows the bare code as its text.
		assertEquals("9", ((TextView) alert.findViewById(R.id.textTextView)).getText().toString());
		alert.findViewById(R.id.okTextView).performClick();
		assertFalse(alert.isShowing());
	}
}
