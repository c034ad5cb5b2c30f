/*
 * Checks saved-restaurant mode: a V gesture on a restaurant's category screen stores that
 * restaurant, hides saving and My Orders on the order screen, makes exit clear the order and
 * login, and sends both the start screen and the restaurant list straight to that restaurant.
 * Drawing the gesture again clears the stored ID. drawGesture feeds synthetic touch events to the
 * GestureOverlayView, then idles the main looper so that the recognition can run.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Saved-restaurant mode. */
public class SavedRestaurantTest extends AppTestBase {
	/** Draws the V of res/raw/gestures on the overlay. */
	static void drawGesture(CategoryList screen) {
		// The points run 10 steps down-right from (100,100) to (190,280), then 9 steps up-right
		// from (210,260) to (290,100), forming a V.
		GestureOverlayView overlay = (GestureOverlayView) screen.findViewById(R.id.gestures);
		long t = SystemClock.uptimeMillis();
		int[][] points = new int[19][];
		for (int i = 0; i < 10; i++)
			points[i] = new int[] { 100 + 10 * i, 100 + 20 * i };
		for (int i = 1; i < 10; i++)
			points[9 + i] = new int[] { 200 + 10 * i, 280 - 20 * i };
		for (int i = 0; i < points.length; i++) {
			// The first point is DOWN, the last is UP and the rest are MOVE, each event 10 ms
			// after the one before.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, points[i][0], points[i][1], 0));
		}
		// Idling the main looper for two seconds runs the overlay's queued work, so the stroke is
		// handled before the preferences are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void gestureSavesTheRestaurantWhichThenOpensDirectly() throws Exception {
		CategoryList screen = openRestaurant("Golden Goose");
		drawGesture(screen);
		// The restaurant's ID, 1, is stored; −1 means no restaurant is saved.
		assertEquals(1, prefs().getInt("restoran_saveid_pref", -1));

		CategoryDetailList pages = openCategory(screen, 0);
		count(pages, 0, 1);
		OrderList orders = orderList(pages);
		assertEquals(View.INVISIBLE, orders.findViewById(R.id.save_order).getVisibility());
		assertEquals(View.INVISIBLE, orders.findViewById(R.id.myorders).getVisibility());
		loggedInAtTable();
		click(orders, R.id.exit);
		// In this mode exit empties the current order as well as the login.
		assertEquals(0, currentOrder().getOrderList().size());
		assertEquals("", prefs().getString("login_pref", null));
		FormInfo form = next(orders, FormInfo.class);
		// Next on the start screen opens the saved restaurant directly and skips the list.
		click(form, R.id.next);
		CategoryList reopened = next(form, CategoryList.class);
		assertEquals("Golden Goose", text(reopened.getWindow().getDecorView(), R.id.restaurant_name));

		RestaurantList list = Robolectric.buildActivity(RestaurantList.class, new Intent()).setup().get();
		// Even the restaurant list, started directly, forwards to that restaurant's category
		// screen.
		assertEquals(CategoryList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		// The same gesture on the reopened screen clears the saved restaurant back to −1.
		drawGesture(reopened);
		assertEquals(-1, prefs().getInt("restoran_saveid_pref", 0));
	}
}
