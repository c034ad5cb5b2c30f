package com.BELDEREX.Menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import restaurantserver.RestaurantServer;

/** Starts the restaurant server stand-in once, resets it before each test, and drives the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Shared by every test. null means the next resetServer must start it again on ports 80 and
	 * 443.
	 */
	protected static RestaurantServer server;
	private static HttpServer plain;

	@Before
	public void resetServer() throws Exception {
		if (server == null) {
			server = new RestaurantServer(new File("stubs/data/restaurants.json"));
			server.start(80, 443);
		}
		server.reset();
	}

	/** Puts the given handler on plain http (port 80) in front of the stand-in, whose https stays on 443. */
	protected static void plainHttp(HttpHandler handler) throws Exception {
		server.stop();
		server.start(0, 443);
		plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		plain.createContext("/", handler);
		plain.start();
	}

	@After
	public void stopPlainHttp() {
		if (plain != null) {
			plain.stop(0);
			plain = null;
			server.stop();
			server = null;
		}
	}

	/** Waits until the AsyncTasks started so far have run, then delivers their results. */
	protected static void finishTasks() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this countDown runs only after
		// every task queued before it. A hung task blocks await forever.
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await();
		// Results that tasks post back to the main thread are delivered only once the main looper
		// runs.
		waitForIdle();
	}

	/** Runs the main looper until the condition holds (background tasks run on their own threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// 300 tries 20 ms apart give about 6 seconds. The looper is idled first so results posted
		// from background threads land before each check.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		// One last check, so a timeout fails with a message instead of returning silently.
		assertTrue("timed out", condition.call());
	}

	protected static void waitForIdle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity the given one started last, created and resumed. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so a second next() for the same
		// start fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no " + type.getSimpleName() + " started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** RestaurantList started as FormInfo's next does, once its rows are loaded. */
	protected static RestaurantList restaurantList(Intent intent) throws Exception {
		final RestaurantList list = Robolectric.buildActivity(RestaurantList.class, intent).setup().get();
		final ListView rows = (ListView) list.findViewById(R.id.restaurant_list);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		return list;
	}

	/** Stops the server and opens RestaurantList, which falls back on the restaurants cached before. */
	protected static RestaurantList restaurantListWithServerDown() {
		server.stop();
		server = null;
		return Robolectric.buildActivity(RestaurantList.class).setup().get();
	}

	/** Taps the row of the restaurant with the given name and returns the CategoryList it opens. */
	protected static CategoryList openRestaurant(final RestaurantList list, String name) throws Exception {
		ListView rows = (ListView) list.findViewById(R.id.restaurant_list);
		// Every row with the name is clicked. With no match nothing is clicked, and the wait below
		// times out.
		for (int i = 0; i < rows.getAdapter().getCount(); i++)
			if (((com.BELDEREX.Data.Restaurant) rows.getAdapter().getItem(i)).getName().equals(name))
				clickRow(rows, i);
		waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		return next(list, CategoryList.class);
	}

	protected static CategoryList openRestaurant(String name) throws Exception {
		return openRestaurant(restaurantList(new Intent()), name);
	}

	/** Taps the category at the given place on CategoryList and returns the CategoryDetailList it opens. */
	protected static CategoryDetailList openCategory(CategoryList screen, int index) {
		ListView list = (ListView) screen.findViewById(R.id.category_list);
		int[] logos = { R.id.list_logo1, R.id.list_logo2, R.id.list_logo3 };
		// Categories sit three to a row: index 4 is row 1, second logo. Hidden categories are not
		// counted.
		list.getAdapter().getView(index / 3, null, list).findViewById(logos[index % 3]).performClick();
		return next(screen, CategoryDetailList.class);
	}

	/** Taps plus (or, with a negative count, minus) on a food row of the shown category page. */
	protected static void count(CategoryDetailList pages, int row, int clicks) {
		ListView foods = (ListView) page(pages, R.id.detailfood_list).findViewById(R.id.food_list);
		View food = foods.getAdapter().getView(row, null, foods);
		// A negative count taps minus that many times; zero taps nothing.
		for (int i = 0; i < Math.abs(clicks); i++)
			food.findViewById(clicks > 0 ? R.id.plus : R.id.minus).performClick();
	}

	/** Orders a food from a restaurant's category page and opens OrderList with it. */
	protected static OrderList orderOf(String restaurant, int category, int row, int clicks) throws Exception {
		CategoryDetailList pages = openCategory(openRestaurant(restaurant), category);
		count(pages, row, clicks);
		return orderList(pages);
	}

	/** The order button of a category page. */
	protected static OrderList orderList(CategoryDetailList pages) {
		click(pages, R.id.order);
		return next(pages, OrderList.class);
	}

	/** The shown page of a ViewPager screen. */
	protected static View page(Activity a, int pagerId) {
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(pagerId);
		// Lets the pager lay its pages out before their positions are read.
		waitForIdle();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// Decor views such as title strips are pager children too, but not pages.
			if (((android.support.v4.view.ViewPager.LayoutParams) page.getLayoutParams()).isDecor)
				continue;
			// The shown page is the one whose left edge sits at the pager's current scroll.
			if (page.getLeft() - pager.getScrollX() == 0)
				return page;
		}
		throw new AssertionError("no page shown");
	}

	protected static String text(View v, int id) {
		return ((android.widget.TextView) v.findViewById(id)).getText().toString();
	}

	protected static com.BELDEREX.Data.Order currentOrder() {
		return com.BELDEREX.Util.Utility.getContentProvider(RuntimeEnvironment.getApplication()).getCurrentOrder();
	}

	/** Logs in as if at table 7 of Golden Goose. */
	protected static void loggedInAtTable() {
		// The same login, password and table id that the QR codes in the tests carry.
		prefs().edit().putBoolean("is_auth_pref", true).putBoolean("auth_inside_pref", true).putString("login_pref", "table7")
				.putString("password_pref", "1234").putInt("tableid_pref", 7).commit();
	}

	protected static String toast() {
		return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	protected static void clickRow(ListView list, int position) {
		// measure(0, 0) asks for an unspecified size. layout then gives the list 1000 x 5000 px
		// before the click.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 5000);
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
	}

	protected static android.content.SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE.
		return RuntimeEnvironment.getApplication().getSharedPreferences("auth_pref_name", 0);
	}
}
