/*
 * Drives a category page's plus and minus buttons and checks both the current order and the header
 * total after each tap.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

/** The category pages. */
public class CategoryPagesTest extends AppTestBase {
	@Test
	public void foodCountsGoIntoTheOrderAndTheHeaderTotalFollows() throws Exception {
		CategoryDetailList pages = openCategory(openRestaurant("Golden Goose"), 0);
		View page = page(pages, R.id.detailfood_list);
		assertEquals("< Soups >", text(page, R.id.category_name));
		ListView foods = (ListView) page.findViewById(R.id.food_list);
		View garlic = foods.getAdapter().getView(0, null, foods);
		assertEquals("Garlic soup", text(garlic, R.id.food_name));
		assertEquals("50 Кč\n", text(garlic, R.id.food_price));
		garlic.findViewById(R.id.plus).performClick();
		garlic.findViewById(R.id.plus).performClick();
		assertEquals("100 Кč", text(pages.getWindow().getDecorView(), R.id.order_price));
		garlic.findViewById(R.id.minus).performClick();
		garlic.findViewById(R.id.minus).performClick(); // half portion: 60 % of the price
		// From one portion, a minus skips zero and stores -1, which the header prices as a half
		// portion: 60 % of 50 is 30.
		assertEquals(-1, currentOrder().getOrderList().get(0).getFoodCount());
		assertEquals("30 Кč", text(pages.getWindow().getDecorView(), R.id.order_price));
		garlic.findViewById(R.id.minus).performClick();
		// A minus below the half portion removes the item from the order instead of keeping a zero
		// count.
		assertEquals(0, currentOrder().getOrderList().size());
		garlic.findViewById(R.id.plus).performClick();
		// Adding again creates a fresh item for food 101 at the full price.
		assertEquals(101, currentOrder().getOrderList().get(0).getFoodID());
		assertEquals("50 Кč", text(pages.getWindow().getDecorView(), R.id.order_price));
	}
}
