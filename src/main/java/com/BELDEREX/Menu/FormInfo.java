/*
 * Start screen that applies the saved interface language, finds the device location, optionally
 * reads a QR code, and then opens the restaurant or category list. onResume connects the location
 * client and shows a wait dialog; the dialog closes on the first location fix or when the timer
 * ends. A scanned code leads to updateList, which resolves a location by IP if needed, loads the
 * restaurants, picks the scanned one, stores its credentials, and then either syncs it or
 * downloads its menu before opening CategoryList. A language change restarts the activity and
 * passes flags and coordinates through the extras.
 */
package com.BELDEREX.Menu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.CustomUI.LangActivity;
import com.BELDEREX.CustomUI.ProgressDialog;
import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Restaurant;
import com.BELDEREX.Util.AbstractAsyncRequestGet;
import com.BELDEREX.Util.Constant;
import com.BELDEREX.Util.ContentProvider;
import com.BELDEREX.Util.DialogUtility;
import com.BELDEREX.Util.SharedPrefUtil;
import com.BELDEREX.Util.Utility;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Informative screen. 
 */
@SuppressWarnings("deprecation")
public class FormInfo extends FragmentActivity implements
		// location services interfaces
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener,
		ProgressDialog.OnCancelListener {
	/**
	 * Define a request code to send to Google Play services This code is
	 * returned in Activity.onActivityResult.
	 */
	private final static int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
	/**
	 * Time interval during which the location is determined.
	 */
	private static final int TIMER_DELAY = 7000;
	/**
	 * A request to connect to Location Services.
	 */
	private LocationClient locationClient;
	/**
	 * Location of the devices.
	 */
	private Location location;
	/**
	 * Whether QR code scanning was started.
	 */
	private boolean runQRCodeDetect = false;
	/**
	 * Timer.
	 */
	private Timer timer;
	/**
	 * Container contains a list of restaurants.
	 */
	private ArrayList<Restaurant> fullListItems;
	/**
	 * Dialog that indicates the process of obtaining data.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Asynchronous task to obtain data from the Internet.
	 */
	@SuppressWarnings("rawtypes")
	private AbstractAsyncRequestGet loader;
	/**
	 * Field that indicates user interface language was changed.
	 */
	private boolean isStartAfterLocaleChange;
	/**
	 * Data read from the QR code: restaurant id, login and password. 
	 */
	private String[] qrData;
	/**
	 * Wait or error dialog shown while the location is determined.
	 */
	private Dialog dialog;
	/**
	 * Index of the last element that was selected.
	 */
	private int lastItemSelected;
	/**
	 * Task that closes the wait dialog.
	 */
	private TimerTask timerTask;
	/**
	 * Whether the category list should be opened for the saved restaurant.
	 */
	private boolean isCategoryStart;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Crashlytics.start(this);
		// create a new location client, using the enclosing class to handle
		// callbacks
		locationClient = new LocationClient(this, this, this);
		// set language, defined in shared preferences
		checkLanguage(getSharedPreferences(Constant.AUTH_PREF_NAME, Context.MODE_PRIVATE)
				.getInt(Constant.LANGUAGE_PREF, 0));
		// The locale is set before setContentView, so the layout is inflated with the chosen
		// language's resources.
		setContentView(R.layout.form_info);

		Bundle extras = getIntent().getExtras();
		// A FINISH_INTENT extra closes the activity at once; the return skips all listener setup.
		if (extras != null && extras.getBoolean(FINISH_INTENT)) {
			finish();
			return;
		}
		// The extra under RESTORAN_SAVEID_PREF is read here as a boolean flag, while the
		// preference with the same key is read elsewhere as an int restaurant ID.
		if (extras != null && extras.getBoolean(Constant.RESTORAN_SAVEID_PREF))
			isCategoryStart = true;
		if (extras != null) {
			if (extras.containsKey(Constant.START_AFTER_CHANGE_LOCALE))
				isStartAfterLocaleChange = extras
						.getBoolean(Constant.START_AFTER_CHANGE_LOCALE);

			// These coordinates come from refreshLocale and rebuild the location after a language
			// restart. A value of 0 in either one counts as absent, so no location is restored
			// then.
			double start_after_change_locale_lat = 0;
			if (extras.containsKey(Constant.START_AFTER_CHANGE_LOCALE_LAT))
				start_after_change_locale_lat = extras
						.getDouble(Constant.START_AFTER_CHANGE_LOCALE_LAT);
			double start_after_change_locale_lng = 0;
			if (extras.containsKey(Constant.START_AFTER_CHANGE_LOCALE_LNG))
				start_after_change_locale_lng = extras
						.getDouble(Constant.START_AFTER_CHANGE_LOCALE_LNG);
			if (start_after_change_locale_lat != 0
					&& start_after_change_locale_lng != 0) {
				location = new Location((String) null);
				location.setLatitude(start_after_change_locale_lat);
				location.setLongitude(start_after_change_locale_lng);
			}
		}

		// language pref
		LanguageManager langManager = new LanguageManager();
		((ImageButton) findViewById(R.id.lang_en))
				.setOnClickListener(langManager);
		((ImageButton) findViewById(R.id.lang_cz))
				.setOnClickListener(langManager);
		((ImageButton) findViewById(R.id.lang_ru))
				.setOnClickListener(langManager);
		((ImageButton) findViewById(R.id.lang_sk))
				.setOnClickListener(langManager);
		((ImageButton) findViewById(R.id.lang_de))
				.setOnClickListener(langManager);
		((ImageButton) findViewById(R.id.lang_tr))
				.setOnClickListener(langManager);

		// The OnClickListener for the QR code scanning
		findViewById(R.id.qrLogin).setOnClickListener(
				new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This flag stops onResume from connecting location and showing the wait dialog
				// when the scanner activity returns.
				runQRCodeDetect = true;
				Utility.scanCode(FormInfo.this);
			}
		});
				/**
				 * The OnClickListener for the "next" button, which
				 * loads the next screen 
				 */
		((ImageButton) findViewById(R.id.next))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(((CheckBox)findViewById(R.id.agree)).isChecked()){
							SharedPreferences.Editor ed = getSharedPreferences(Constant.AUTH_PREF_NAME, Context.MODE_PRIVATE).edit();
							ed.putBoolean(Constant.FIRST_SHOW_PREF, false);
							ed.commit();
						}
						// CategoryList is opened only when the flag is set and a restaurant ID
						// other than -1 is stored. Otherwise RestaurantList is opened.
						if (isCategoryStart
								&& getSharedPreferences(Constant.AUTH_PREF_NAME,
										Context.MODE_PRIVATE).getInt(
										Constant.RESTORAN_SAVEID_PREF,
										-1) != -1) {
							Intent intent = new Intent(FormInfo.this,
									CategoryList.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(FormInfo.this,
									RestaurantList.class);
							// The location is attached only if Utility.checkLocation accepts it,
							// so RestaurantList may start without one.
							if (Utility.checkLocation(location))
								intent.putExtra(RestaurantList.LOCATION_STRING, location);
							startActivity(intent);
						}
						// Passing 0 for both animations makes the switch to the next screen
						// instant.
						overridePendingTransition(0, 0);
					}
				});

		// Resets the fallback, so updateList first tries to get a location again.
		withoutLocation = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Any activity result is passed to readQRCodeData along with its request code. A null
		// return clears the scan flag and shows error 1 instead of loading restaurants.
		qrData = Utility.readQRCodeData(requestCode, resultCode, intent);
		if (qrData != null)
			updateList();
		else {
			runQRCodeDetect = false;
			Toast.makeText(this,
					Utility.getError(getApplicationContext(), 1),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Create a dialog box.
	 */
	private void initProgressDialog() {
		FragmentTransaction ft;
		try {
			// commitAllowingStateLoss lets the dialog be added even after state has been saved;
			// any exception is only printed, and then no dialog appears.
			progressDialog = ProgressDialog.newInstance(this);
			ft = getSupportFragmentManager().beginTransaction();
			ft.add(0, progressDialog, "dialog");
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hide the dialog box.
	 */
	private void hideProgressDialog() {
		// The field is cleared even when the commit throws, so a later call never tries to remove
		// the same fragment again.
		if (progressDialog != null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.remove(progressDialog);
			try {
				ft.commitAllowingStateLoss();
				progressDialog = null;
			} catch (IllegalStateException ex) {
				progressDialog = null;
			}
		}
	}

	/**
	 * Contains a url request and processing response.
	 */
	@SuppressWarnings("rawtypes")
	private class AsyncRequestGet extends AbstractAsyncRequestGet {
		public AsyncRequestGet(Context context) {
			super(context);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			hideProgressDialog();
			// A null result is checked before cancellation, so a failed request shows the loading
			// error even if it was cancelled.
			if (result == null) {
				Toast.makeText(FormInfo.this, R.string.loading_error,
						Toast.LENGTH_LONG).show();
				return;
			}
			if (isCancelled())
				return;
			// typeOperation is the first argument given to execute: 0 for the restaurant list
			// requested by updateList, 1 for the selected restaurant's menu.
			if (typeOperation == 0) {
				fullListItems = (ArrayList<Restaurant>) result;

				if (fullListItems == null || fullListItems.isEmpty())
					Toast.makeText(FormInfo.this, R.string.loading_error,
							Toast.LENGTH_LONG).show();
				else {
					// -1 marks "no restaurant chosen" until the scanned ID is found in the list.
					lastItemSelected = -1;
					int rest_id = -1;
					try {
						// qrData[0] holds the scanned restaurant ID; text that is not a number
						// leaves -1 and leads to the unknown-error toast below.
						rest_id = Integer.parseInt(qrData[0]);
					} catch (NumberFormatException e1) {
						e1.printStackTrace();
					}
					if (rest_id != -1) {
						// With restaurant IDs [3, 8, 11] and a scanned "8", lastItemSelected
						// becomes 1. A scanned ID that is not in the list stops here with an
						// error.
						for (int i = 0; i < fullListItems.size(); i++)
							if (fullListItems.get(i).getID() == rest_id) {
								lastItemSelected = i;
								break;
							}
						if (lastItemSelected == -1) {
							Toast.makeText(FormInfo.this, R.string.error_unknown, Toast.LENGTH_LONG).show();							
							return;
						}
						try {
							// Stores the restaurant's auth dialog type as an ordinal and its
							// review flag under LangActivity's name, then the scanned login and
							// password. Any exception is only printed and the flow continues.
							SharedPrefUtil
									.savePref(
											FormInfo.this,
											SharedPrefUtil.AUTH_DIALOG_TYPE,
											Integer.toString(fullListItems
													.get(lastItemSelected)
													.getAuthDialogType()
													.ordinal()),
											LangActivity.class.getName());
							SharedPrefUtil.savePref(FormInfo.this,
									SharedPrefUtil.REVIEW, fullListItems
											.get(lastItemSelected).isReview() ? "1"
											: "0", LangActivity.class.getName());
							SharedPreferences.Editor ed = getSharedPreferences(
									Constant.AUTH_PREF_NAME,
									Context.MODE_PRIVATE).edit();
							ed.putString(Constant.LOGIN_PREF, qrData[1]);
							ed.putString(Constant.PASSWORD_PREF, qrData[2]);
							ed.commit();

						} catch (Exception e) {
							e.printStackTrace();
						}
						// If the content provider already holds this restaurant, it syncs and
						// opens CategoryList directly. Otherwise the menu is downloaded as
						// operation 1, which comes back to the branch below.
						if (getContentProvider().isPresentRestaurantById(FormInfo.this.getApplicationContext(), fullListItems.get(lastItemSelected))) {
							// The dialog was already hidden at the top of onPostExecute, so only
							// the reference is dropped.
							progressDialog = null;
							getContentProvider().startSync(FormInfo.this);
							Intent intent = new Intent(FormInfo.this, CategoryList.class);
							intent.putExtra(CategoryList.NEED_UPDATE_ORDER, true);
							startActivity(intent);
						} else {
							initProgressDialog();
							loader = new AsyncRequestGet(FormInfo.this);

							loader.execute(1,
									"http://android.restaurant-app.example/xml_menu.asp?restaurant_id="
											+ fullListItems.get(lastItemSelected).getID());
						}
					} else {
						Toast.makeText(FormInfo.this, R.string.error_unknown, Toast.LENGTH_LONG).show();
					}
					
				}
			} else if (typeOperation == 1) {
				// Guards the index before the menu is attached to the selected restaurant.
				if (lastItemSelected >= fullListItems.size()){
					Toast.makeText(FormInfo.this, R.string.error_unknown, Toast.LENGTH_SHORT).show();
					return;
				}
				// The menu arrives as categories keyed by integer; they are attached to the
				// restaurant, which then becomes the current one in the content provider.
				HashMap<Integer, Category> temp = (HashMap<Integer, Category>) result;
				Restaurant rest = fullListItems.get(lastItemSelected);
				rest.setCategoryList(temp);
				getContentProvider().setCurrentRestaurant(rest);
				SharedPreferences.Editor ed = getSharedPreferences(
						Constant.AUTH_PREF_NAME, Context.MODE_PRIVATE).edit();
				// The credentials are written again on this path, because the earlier write is
				// only attempted inside the try block.
				ed.putString(Constant.LOGIN_PREF, qrData[1]);
				ed.putString(Constant.PASSWORD_PREF, qrData[2]);
				ed.commit();
				Intent intent = new Intent(FormInfo.this, CategoryList.class);
				intent.putExtra(CategoryList.NEED_UPDATE_ORDER, true);
				startActivity(intent);
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Progress is forwarded only while a dialog exists, since OnCancel and
			// hideProgressDialog clear the field.
			if (progressDialog != null)
				progressDialog.setProgress(values[0]);
		}
	}

	/**
	 * Contains a url request and processing response.
	 */
	private class AsyncRequestLocation extends AbstractAsyncRequestGet {

		public AsyncRequestLocation(Context context) {
			super(context);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			hideProgressDialog();
			// A cancelled lookup is ignored entirely and does not call updateList.
			if (isCancelled())
				return;
			// A failed IP lookup sets withoutLocation, so the next updateList uses the stored
			// coordinates instead of asking again.
			if (result == null) {
				withoutLocation = true;
				updateList();
			} else {
				try {
					JSONObject jsonObject = new JSONObject((String) result);
					// A response that lacks lat or lng also falls back to stored coordinates;
					// otherwise the location is built from it and updateList runs again with it.
					if (jsonObject.isNull("lat") || jsonObject.isNull("lng"))
						withoutLocation = true;
					else {
						location = new Location((String) null);
						location.setLatitude(jsonObject.getDouble("lat"));
						location.setLongitude(jsonObject.getDouble("lng"));
					}
					updateList();
				} catch (JSONException e) {
					e.printStackTrace();
					withoutLocation = true;
					updateList();
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			if (progressDialog != null)
				progressDialog.setProgress(values[0]);
		}
	}

	/**
	 * Set when the IP lookup gives no location. Without it, updateList would keep starting the
	 * same lookup.
	 */
	private boolean withoutLocation;

	/**
	 * Either starts an IP location lookup and returns, or builds the restaurant request from the
	 * known or stored coordinates and loads it as operation 0.
	 */
	private void updateList() {
		Log.e("TEST", "updateList");
		// The progress dialog is shown first on every path; AsyncRequestLocation hides it and
		// updateList shows it again on the retry.
		initProgressDialog();
		String restaurant_url = "http://android.restaurant-app.example/xml_restaurants.asp";
		if (!withoutLocation) {
			if (!Utility.checkLocation(location)) {
				(loader = new AsyncRequestLocation(this)).execute(
						4,
						Constant.LOCATION_BY_IP);
				return;
			}
			// For latitude 50.08 and longitude 14.42, the query becomes "?lat=50.08&lon=14.42".
			// These coordinates are also saved for the fallback path.
			restaurant_url += "?lat=" + location.getLatitude();
			restaurant_url += "&lon=" + location.getLongitude();
			SharedPrefUtil.savePref(FormInfo.this, SharedPrefUtil.LOCATION_LAT,
					location.getLatitude() + "", RestaurantList.class.getName());
			SharedPrefUtil.savePref(FormInfo.this, SharedPrefUtil.LOCATION_LNG,
					location.getLongitude() + "", RestaurantList.class.getName());
		} else {
			// The coordinates saved from an earlier run are appended here as strings.
			Log.e("TEST", "Load location from pref");
			restaurant_url += "?lat="
					+ SharedPrefUtil.loadPref(FormInfo.this,
							SharedPrefUtil.LOCATION_LAT,
							RestaurantList.class.getName());
			restaurant_url += "&lon="
					+ SharedPrefUtil.loadPref(FormInfo.this,
							SharedPrefUtil.LOCATION_LNG,
							RestaurantList.class.getName());
		}
		// The loader field always points at the newest request, so OnCancel cancels whichever one
		// is running.
		loader = new AsyncRequestGet(this);

		loader.execute(0, restaurant_url);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle extras = intent.getExtras();
		// A relaunch of the running instance follows the same finish rule as onCreate;
		// isCategoryStart is recomputed and is false when there are no extras.
		if (extras != null && extras.getBoolean(FINISH_INTENT)) {
			finish();
			return;
		}
		if (extras != null)
			isCategoryStart = extras.getBoolean(Constant.RESTORAN_SAVEID_PREF);
		else
			isCategoryStart = false;
	}

	public final static String FINISH_INTENT = "finish_intent";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and, when isCategoryStart is set, opens CategoryList in its
		// place.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			if (isCategoryStart) {
				Intent intent = new Intent(this, CategoryList.class);
				startActivity(intent);
			}
			overridePendingTransition(0, 0);
		} else
			return super.onKeyDown(keyCode, event);
		return true;
	}

	/**
	 * Set the selected language.
	 * 
	 * @return <b>true</b> if success.
	 */
	protected boolean checkLanguage(int pos) {
		// Returns false without touching the configuration when the code is empty or matches the
		// current language, so callers restart only on a real change.
		String lang_value = Constant.getLanguages(pos);
		Configuration config = getBaseContext().getResources()
				.getConfiguration();

		if (!"".equals(lang_value) && !config.locale.getLanguage().equals(lang_value)) {
			Locale locale = new Locale(lang_value);
			// Both the JVM default locale and the resources configuration are updated, so string
			// lookups and locale-based formatting use the new language.
			Locale.setDefault(locale);
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			return true;
		}
		return false;
	}

	/**
	 * Calling the splash screen to update the interface to the selected
	 * language.
	 */
	protected void refreshLocale() {
		// Restarts this same activity with isCategoryStart and a restart flag; coordinates are
		// added only when checkLocation accepts the location, and onCreate reads all of them back.
		finish();
		Intent intent = new Intent(this, getClass());
		intent.putExtra(Constant.RESTORAN_SAVEID_PREF, isCategoryStart);
		intent.putExtra(Constant.START_AFTER_CHANGE_LOCALE, true);
		if (Utility.checkLocation(location)) {
			intent.putExtra(Constant.START_AFTER_CHANGE_LOCALE_LAT,
					location.getLatitude());
			intent.putExtra(Constant.START_AFTER_CHANGE_LOCALE_LNG,
					location.getLongitude());
		}
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	/**
	 * Manager of selecting the language.
	 */
	protected class LanguageManager implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Each language button's tag holds its language index as a string; a tag that is not a
			// number throws here.
			int newLangPref = Integer.parseInt((String) arg0.getTag());
			// The preference is saved and the screen restarted only when checkLanguage actually
			// changed the locale.
			if (checkLanguage(newLangPref)) {
				SharedPreferences.Editor editor = getSharedPreferences(
						Constant.AUTH_PREF_NAME, Context.MODE_PRIVATE).edit();
				editor.putInt(Constant.LANGUAGE_PREF, newLangPref);
				editor.commit();
				refreshLocale();
			}
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// A failure that can be resolved is handed to Play services with its request code; its
		// result also reaches onActivityResult. Other failures show the numeric error code in a
		// dialog.
		if (connectionResult.hasResolution()) {
			try {
				connectionResult
						.startResolutionForResult(this,
								CONNECTION_FAILURE_RESOLUTION_REQUEST);
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		} else {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = DialogUtility.getAlertDialog(this,
					"Error",
					Integer.toString(connectionResult.getErrorCode()), true,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
		}
	}

	@Override
	public void onConnected(Bundle dataBundle) {
		// Zero intervals with high accuracy ask for fixes as often as possible. Each fix replaces
		// the location and closes the wait dialog, and updates continue until onPause disconnects.
		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setFastestInterval(0);
		locationRequest.setInterval(0).setPriority(
				LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationClient.requestLocationUpdates(locationRequest,
				new LocationListener() {
					@Override
					public void onLocationChanged(Location location) {
						Log.e("TEST",
								"onLocationChanged location = " + location);
						FormInfo.this.location = location;
						if (dialog != null && dialog.isShowing())
							dialog.dismiss();
					}
				});
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Location updates, the wait dialog and the timer all stop when the screen pauses;
		// onResume may start them again.
		if (locationClient.isConnected())
			locationClient.disconnect();
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		destroyTimer();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Connect the client.
		if (!runQRCodeDetect && !isCategoryStart && !locationClient.isConnected()
				&& getSharedPreferences(
						Constant.AUTH_PREF_NAME, Context.MODE_PRIVATE)
						.getInt(Constant.RESTORAN_SAVEID_PREF,
								-1) == -1) {
			locationClient.connect();
		}
		// The wait condition checks isStartAfterLocaleChange instead of isCategoryStart, so the
		// two checks can differ.
		if (!runQRCodeDetect
				&& !isStartAfterLocaleChange
				&& getSharedPreferences(Constant.AUTH_PREF_NAME,
						Context.MODE_PRIVATE).getInt(
						Constant.RESTORAN_SAVEID_PREF,
						-1) == -1) {
			dialog = DialogUtility.getWaitDialog(this, R.string.wait_gps,
					true, false);
			// If no location fix arrives first, the timer closes the wait dialog after TIMER_DELAY
			// (7000 ms).
			initTimer();
		}
	}

	/**
	 * Stopping the timer.
	 */
	private void destroyTimer() {
		// Called at the start of initTimer as well, so at most one timer is pending.
		if (timer != null)
			timer.cancel();
		timer = null;
		timerTask = null;
	}

	/**
	 * Init timer.
	 */
	private void initTimer() {
		destroyTimer();
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer's own background thread, not on the UI thread.
				if (dialog != null && dialog.isShowing())
					dialog.dismiss();
			}
		};
		timer.schedule(timerTask, TIMER_DELAY);

	}

	/**
	 * @return the contentProvider
	 */
	public ContentProvider getContentProvider() {
		// Every screen shares the one ContentProvider held by the application object.
		return ((CustomApplication) getApplication()).contentProvider;
	}

	@Override
	public void OnCancel() {
		// Called when the progress dialog is cancelled; the cancelled task's onPostExecute returns
		// early because it checks isCancelled.
		if (loader != null)
			loader.cancel(true);
		hideProgressDialog();
	}
}
