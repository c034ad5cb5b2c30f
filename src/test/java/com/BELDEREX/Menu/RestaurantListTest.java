/*
 * Checks the restaurant list screen: ordering by distance with and without a location, the row
 * contents, filtering by name, falling back to cached restaurants when loading fails, the language
 * chooser and exit. Screens are started and driven through AppTestBase helpers, and rows are read
 * straight from the ListView adapter. One test swaps the HTTP handler so that only the location
 * request gets a non-JSON reply, while every other path is still passed on to the test server.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BELDEREX.Data.Restaurant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The restaurant list. */
public class RestaurantListTest extends AppTestBase {
	/**
	 * Reads the Restaurant behind a row from the adapter, not from the row's view.
	 */
	private static String name(RestaurantList list, int row) {
		return ((Restaurant) ((ListView) list.findViewById(R.id.restaurant_list)).getAdapter().getItem(row)).getName();
	}

	private static int count(RestaurantList list) {
		return ((ListView) list.findViewById(R.id.restaurant_list)).getAdapter().getCount();
	}

	@Test
	public void withoutLocationAsksTheIpServiceThenListsNearestFirst() throws Exception {
		// The intent has no location extra, so the list has to find one some other way before
		// sorting by distance.
		RestaurantList list = restaurantList(new Intent());
		// the stand-in reports Prague: Prague, then Brno, then Bratislava
		assertEquals("Golden Goose", name(list, 0));
		assertEquals("Phone Pizza", name(list, 1));
		// Builds row 0 from the adapter to check the formatted address, phone and rating.
		View row = ((ListView) list.findViewById(R.id.restaurant_list)).getAdapter().getView(0, null, null);
		assertEquals("Prague, Old Town 1", ((TextView) row.findViewById(R.id.list_address)).getText().toString());
		assertEquals("+420 111 222 333", ((TextView) row.findViewById(R.id.list_phone)).getText().toString());
		assertEquals("Rating: 4.00", ((TextView) row.findViewById(R.id.list_rate)).getText().toString());
	}

	@Test
	public void handedLocationListsNearItAndSearchAndRefreshFilterByName() throws Exception {
		Location bratislava = new Location((String) null);
		bratislava.setLatitude(48.15);
		bratislava.setLongitude(17.11);
		// Near Bratislava, the table-only restaurant sorts first.
		RestaurantList list = restaurantList(new Intent().putExtra("location", bratislava));
		assertEquals("Table Only", name(list, 0));
		EditText search = (EditText) list.findViewById(R.id.search_text);
		search.setText("PIZ");
		// Filtering runs on key-up. "PIZ" matches "Phone Pizza", so the match ignores case.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_Z));
		assertEquals(1, count(list));
		assertEquals("Phone Pizza", name(list, 0));
		search.setText("");
		// Refresh with an empty search brings back all three restaurants.
		click(list, R.id.refresh);
		assertEquals(3, count(list));
	}

	@Test
	public void failedLoadShowsCachedRestaurantsAndLoadingError() throws Exception {
		// Opening a restaurant and then leaving it puts it in the cache that the failed load falls
		// back to.
		openRestaurant("Table Only").findViewById(R.id.exit).performClick(); // leaving caches the restaurant
		RestaurantList list = restaurantListWithServerDown();
		// The error toast comes after the load fails in the background, so the test polls for it.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(list.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast());
		assertEquals(1, count(list));
		assertEquals("Table Only", name(list, 0));
		click(list, R.id.refresh);
		// A refresh while the server is still down keeps the single cached entry.
		assertEquals(1, count(list));
	}

	@Test
	public void aLocationReplyThatIsNotJsonListsWithoutLocation() throws Exception {
		plainHttp(ex -> {
			// Every path except the location lookup goes to the normal test server.
			if (!ex.getRequestURI().getPath().equals("/get_json.php")) {
				server.handle(ex);
				return;
			}
			byte[] page = "<html>busy</html>".getBytes();
			ex.sendResponseHeaders(200, page.length);
			ex.getResponseBody().write(page);
			ex.close();
		});
		// The HTML reply does not parse as JSON, yet all three restaurants are still listed.
		assertEquals(3, count(restaurantList(new Intent())));
	}

	@Test
	public void languageChooserSwitchesTheInterfaceLanguage() throws Exception {
		RestaurantList list = restaurantList(new Intent());
		LinearLayout panel = (LinearLayout) list.findViewById(R.id.lang_choose);
		click(list, R.id.lang_cur);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Four language entries; entry 1 carries tag "2", which is the value stored in
		// language_pref.
		assertEquals(4, panel.getChildCount());
		View russian = panel.getChildAt(1).findViewById(R.id.lang_button);
		assertEquals("2", russian.getTag());
		russian.performClick();
		assertEquals(2, prefs().getInt("language_pref", 0));
		// Choosing a language finishes the list and starts it again so that the new language takes
		// effect.
		assertTrue(list.isFinishing());
		assertEquals(RestaurantList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitClearsLoginAndClosesFormInfo() throws Exception {
		prefs().edit().putString("login_pref", "table7").putBoolean("is_auth_pref", true).commit();
		RestaurantList list = restaurantList(new Intent());
		click(list, R.id.exit);
		assertTrue(list.isFinishing());
		// Exit empties the login string and clears the auth flag rather than leaving them as they
		// were.
		assertEquals("", prefs().getString("login_pref", null));
		assertTrue(!prefs().getBoolean("is_auth_pref", true));
		// The start screen that exit opens finishes as well, so the app closes completely.
		FormInfo form = next(list, FormInfo.class);
		assertTrue(form.isFinishing());
	}
}
