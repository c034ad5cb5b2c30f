/*
 * Covers leaving a restaurant from CategoryList, with and without the rating dialog, and the QR
 * login on the start screen. The rating test follows the stars and text from the dialog into the
 * server's stored ratings. The QR tests wait for the started CategoryList or for the login to
 * reach the auth preferences. One of them holds the server's answer back so that it can cancel
 * midway.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.EditText;

import com.BELDEREX.Util.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Leaving with a rating, and logging in by QR code. */
public class ExitAndQrTest extends AppTestBase {
	@Test
	public void atATableWithReviewsExitSendsTheRatingCachesTheRestaurantAndLogsOut() throws Exception {
		// Being logged in at a table is what makes exit show the rating dialog; the next test is
		// logged out and gets none.
		loggedInAtTable();
		CategoryList screen = openRestaurant("Golden Goose");
		click(screen, R.id.exit);
		Dialog rating = ShadowDialog.getLatestDialog();
		rating.findViewById(R.id.rate_food).findViewById(R.id.rate_5).performClick();
		rating.findViewById(R.id.rate_interior).findViewById(R.id.rate_1).performClick();
		((EditText) rating.findViewById(R.id.rate_text)).setText("Lovely duck");
		rating.findViewById(R.id.confirm).performClick();
		// Confirming finishes the screen, empties the login preference and stores the restaurant
		// in data_pref_name under its id "1".
		assertTrue(screen.isFinishing());
		assertEquals("", prefs().getString("login_pref", null));
		assertTrue(screen.getSharedPreferences("data_pref_name", 0).contains("1"));
		// The server data starts with one rating, so the sent one is the second; it is sent in the
		// background, hence the wait.
		waitFor(() -> server.data().restaurants.get(0).ratings.size() == 2);
		restaurantserver.RestaurantServer.Rating sent = server.data().restaurants.get(0).ratings.get(1);
		assertEquals(5, sent.rate_food);
		// Service was never tapped, so 4 is the value the dialog sends for an untouched row.
		assertEquals(4, sent.rate_service);
		assertEquals(1, sent.rate_interior);
		assertEquals("Lovely duck", sent.comment);
	}

	@Test
	public void otherwiseExitIsStraight() throws Exception {
		CategoryList screen = openRestaurant("Golden Goose");
		ShadowDialog.reset();
		click(screen, R.id.exit);
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(screen.isFinishing());
		assertEquals("", Utility.getContentProvider(screen).getCurrentRestaurant(screen).getName()); // the restaurant is closed
	}

	@Test
	public void qrCodeOnTheStartScreenOpensTheMenuAndLogsIn() throws Exception {
		final FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		click(form, R.id.qrLogin);
		// The scanned code carries the restaurant id, the login and the password. The next screen
		// appears only after a background load, hence the wait.
		TableCallsTest.scanned(form, "http://menu.example/qr?rId=1&login=table7&pass=1234");
		waitFor(() -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
		CategoryList screen = next(form, CategoryList.class);
		assertEquals("Golden Goose", text(screen.getWindow().getDecorView(), R.id.restaurant_name));
		waitFor(() -> prefs().getInt("tableid_pref", -1) == 7); // logged in over https
		assertTrue(prefs().getBoolean("auth_inside_pref", false));
	}

	@Test
	public void cancellingTheProgressStopsTheQrLogin() throws Exception {
		final CountDownLatch answer = new CountDownLatch(1);
		final List<String> asked = new CopyOnWriteArrayList<String>();
		// The handler records each path it is asked for and holds every answer for up to ten
		// seconds, so the progress dialog is still up when back is pressed.
		plainHttp(ex -> {
			asked.add(ex.getRequestURI().getPath());
			try {
				answer.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			server.handle(ex);
		});
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		click(form, R.id.qrLogin);
		TableCallsTest.scanned(form, "http://menu.example/qr?rId=1&login=table7&pass=1234");
		form.getSupportFragmentManager().executePendingTransactions();
		Dialog progress = ((android.support.v4.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
		assertEquals(0, progress.getWindow().getAttributes().flags
				& (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)); // it takes the back key
		// Back is pressed before the first answer is let through; the two finishTasks calls then
		// drain the lookup already under way and anything it might start.
		progress.onBackPressed();
		waitForIdle();
		answer.countDown();
		finishTasks(); // the location lookup
		finishTasks(); // and what it would start
		// Only the first request ever reached the server and no screen was started, so the cancel
		// stopped the login before its next step.
		assertEquals("[/get_json.php]", asked.toString());
		assertNull(org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
	}

	@Test
	public void badQrCodeShowsTheError() {
		FormInfo form = Robolectric.buildActivity(FormInfo.class).setup().get();
		click(form, R.id.qrLogin);
		// Without a pass parameter the code is refused with error 1's text as a toast, with no
		// waiting needed.
		TableCallsTest.scanned(form, "http://menu.example/qr?rId=1&login=table7");
		assertEquals(Utility.getError(form, 1), toast());
	}
}
