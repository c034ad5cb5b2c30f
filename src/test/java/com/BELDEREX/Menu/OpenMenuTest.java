/*
 * Opens Golden Goose's categories from the restaurant list, once with the server up and once from
 * the cache with the server stopped. Both times it checks how the categories fill the rows.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Opening a restaurant's menu. */
public class OpenMenuTest extends AppTestBase {
	/**
	 * Reads one name slot, such as list_name1, from the given row of the category list.
	 */
	static String categoryName(CategoryList screen, int row, int nameId) {
		ListView list = (ListView) screen.findViewById(R.id.category_list);
		View v = list.getAdapter().getView(row, null, list);
		return ((TextView) v.findViewById(nameId)).getText().toString();
	}

	@Test
	public void rowOpensCategoriesThreeToARowWithoutHiddenOnes() throws Exception {
		CategoryList screen = openRestaurant("Golden Goose");
		assertEquals("Golden Goose", ((TextView) screen.findViewById(R.id.restaurant_name)).getText().toString());
		ListView list = (ListView) screen.findViewById(R.id.category_list);
		// Two rows hold four visible categories: three on the first and one on the second.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Soups", categoryName(screen, 0, R.id.list_name1));
		assertEquals("Desserts", categoryName(screen, 0, R.id.list_name3));
		assertEquals("Side dishes", categoryName(screen, 1, R.id.list_name1));
		View second = list.getAdapter().getView(1, null, list);
		// The second slot of the short row is INVISIBLE rather than showing an empty name.
		assertEquals(View.INVISIBLE, second.findViewById(R.id.list_name2).getVisibility());
	}

	@Test
	public void restaurantCachedBeforeOpensFromTheCacheWithoutTheServer() throws Exception {
		openRestaurant("Golden Goose").findViewById(R.id.exit).performClick(); // leaving caches the restaurant
		// With the server stopped, the list must come from the cache, which holds exactly the one
		// restaurant left earlier.
		RestaurantList list = restaurantListWithServerDown();
		waitFor(() -> ((ListView) list.findViewById(R.id.restaurant_list)).getAdapter().getCount() == 1);
		CategoryList screen = openRestaurant(list, "Golden Goose");
		assertEquals("Soups", categoryName(screen, 0, R.id.list_name1));
		assertEquals("Side dishes", categoryName(screen, 1, R.id.list_name1));
	}
}
