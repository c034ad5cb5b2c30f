/*
 * Caches a restaurant and reopens it with the server down. It then brings the server back with a
 * changed menu and runs the sync by hand, checking the screen, the current order and the cached
 * images afterwards. A second test checks that image deletion works after a fresh start of the
 * app.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.ListView;

import com.BELDEREX.CustomUI.CustomApplication;
import com.BELDEREX.Util.Utility;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;

import java.io.File;

import restaurantserver.RestaurantServer;

/** Syncing a cached restaurant's menu. */
public class MenuSyncTest extends AppTestBase {
	/**
	 * Loads the URL into a throwaway ImageView and returns its disc cache file once that file
	 * exists.
	 */
	private static File cachedImage(final String url) throws Exception {
		final ImageView view = new ImageView(org.robolectric.RuntimeEnvironment.getApplication());
		CustomApplication.loadImage(view.getContext(), view, url);
		waitFor(() -> ImageLoader.getInstance().getDiscCache().get(url).exists());
		return ImageLoader.getInstance().getDiscCache().get(url);
	}

	@Test
	public void syncDropsItemsOffTheMenuDeletesNewerImagesAndRefreshesTheScreen() throws Exception {
		openRestaurant("Golden Goose").findViewById(R.id.exit).performClick(); // leaving caches the restaurant
		File duck = cachedImage("http://menu.example/img/food.png?duck");
		File strudel = cachedImage("http://menu.example/img/food.png?strudel");
		RestaurantList list = restaurantListWithServerDown();
		waitFor(() -> ((ListView) list.findViewById(R.id.restaurant_list)).getAdapter().getCount() == 1);
		CategoryDetailList pages = openCategory(openRestaurant(list, "Golden Goose"), 0);
		// One of each of the first two soups goes into the order; both foods vanish from the menu
		// below.
		count(pages, 0, 1);
		count(pages, 1, 1);
		assertEquals(2, currentOrder().getOrderList().size());

		resetServer(); // the server is back with a changed menu
		RestaurantServer.Category soups = server.data().restaurants.get(0).categories.get(0);
		soups.names.put("en", "Hot soups");
		// Soups are renamed and emptied. The roast duck gets the duck image with a new moddate,
		// while the first food of the third category gets the strudel image with its moddate
		// unchanged.
		soups.foods.clear();
		RestaurantServer.Food roast = server.data().restaurants.get(0).categories.get(1).foods.get(0);
		roast.img = "http://menu.example/img/food.png?duck";
		roast.moddate = "02.11.2026 10:00:00";
		server.data().restaurants.get(0).categories.get(2).foods.get(0).img = "http://menu.example/img/food.png?strudel";
		Utility.getContentProvider(pages).startSync(pages); // as opening the cached restaurant does

		waitFor(() -> text(page(pages, R.id.detailfood_list), R.id.category_name).equals("< Hot soups >"));
		// With the soups' foods gone, sync drops both items from the order.
		assertEquals(0, currentOrder().getOrderList().size());
		// Only the image whose food carries the new moddate is deleted; the other one stays.
		assertFalse(duck.exists());
		assertTrue(strudel.exists());
	}

	@Test
	public void anImageCachedInAnEarlierRunIsDeletedBeforeAnyIsLoaded() throws Exception {
		File old = cachedImage("http://menu.example/img/food.png?old");
		java.lang.reflect.Field loader = CustomApplication.class.getDeclaredField("imageLoader");
		loader.setAccessible(true);
		// Clearing the static imageLoader by reflection and rerunning onCreate makes the app start
		// as it would on a new run.
		loader.set(null, null); // a new run: the app starts, no image is loaded yet
		org.robolectric.RuntimeEnvironment.getApplication().onCreate();
		// The file from before the restart is still found and removed, and the count of 1 says
		// that exactly one was.
		assertEquals(1, CustomApplication.deleteCacheImage("http://menu.example/img/food.png?old"));
		assertFalse(old.exists());
	}
}
