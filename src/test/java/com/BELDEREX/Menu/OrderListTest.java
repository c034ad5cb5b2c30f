/*
 * Builds orders on the category and food pages and checks OrderList's rows, totals, course
 * positions and removal. It also checks a side dish row and reopening an unsent item's food page.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The order list. */
public class OrderListTest extends AppTestBase {
	/**
	 * Builds the view for the given position from the order list's adapter.
	 */
	static View row(OrderList screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.order_list);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void countsCoursesAndTotalsOfTheItems() throws Exception {
		CategoryDetailList pages = openCategory(openRestaurant("Golden Goose"), 0);
		count(pages, 0, 2);
		count(pages, 0, -2); // a half garlic soup: 60 % of 50
		count(pages, 1, 2); // two goulash soups
		OrderList screen = orderList(pages);
		ListView list = (ListView) screen.findViewById(R.id.order_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Garlic soup", text(row(screen, 0), R.id.food_name));
		// Worked numbers: the half garlic soup is 30 and two goulash soups at 70 each are 140, so
		// the total is 170.
		assertEquals("30", text(row(screen, 0), R.id.food_amount));
		assertEquals("140", text(row(screen, 1), R.id.food_amount));
		assertEquals("170 Кč", text(screen.getWindow().getDecorView(), R.id.order_price));

		row(screen, 1).findViewById(R.id.plus).performClick();
		// A third goulash soup adds 70: 30 plus 210 is 240.
		assertEquals("240 Кč", text(screen.getWindow().getDecorView(), R.id.order_price));

		row(screen, 0).findViewById(R.id.position).performClick();
		AlertDialog courses = ShadowAlertDialog.getLatestAlertDialog();
		// Choosing the third course for the garlic soup moves it below goulash, and its position
		// reads "3".
		org.robolectric.Shadows.shadowOf(courses).clickOnItem(2);
		assertEquals("Goulash soup", text(row(screen, 0), R.id.food_name));
		assertEquals("3", text(row(screen, 1), R.id.position_text));

		View garlic = row(screen, 1);
		garlic.findViewById(R.id.minus).performClick(); // a half portion goes to nothing,
		// Unlike on the category page, where a minus on a half portion removes the item at once,
		// here it first goes to 0.
		assertEquals(0, currentOrder().getOrderList().get(1).getFoodCount());
		garlic.findViewById(R.id.minus).performClick(); // then below it is removed
		assertEquals(1, currentOrder().getOrderList().size());
		assertEquals(1, list.getAdapter().getCount());
		// Only the three goulash soups remain: 3 × 70 is 210.
		assertEquals("210 Кč", text(screen.getWindow().getDecorView(), R.id.order_price));
	}

	@Test
	public void sideDishIsPricedAndAnUnsentItemOpensItsFoodPage() throws Exception {
		DetailFoodList detail = FoodDetailTest.openFood(openCategory(openRestaurant("Golden Goose"), 1), 0);
		View page = page(detail, R.id.detailfood_list);
		ListView sides = (ListView) page.findViewById(R.id.side_list);
		sides.getAdapter().getView(0, null, sides).findViewById(R.id.side_ico2).performClick();
		page.findViewById(R.id.select).performClick();
		click(detail, R.id.order);
		OrderList screen = next(detail, OrderList.class);
		// The side dish is joined to the name after a plus and a newline, and its price is listed
		// separately. The amount is 250 plus 35, which is 285.
		assertEquals("Roast duck+\nPotatoes", text(row(screen, 0), R.id.food_name));
		assertEquals("250\n+\n35", text(row(screen, 0), R.id.food_price));
		assertEquals("285", text(row(screen, 0), R.id.food_amount));
		clickRow((ListView) screen.findViewById(R.id.order_list), 0);
		DetailFoodList edit = next(screen, DetailFoodList.class);
		// The reopened page is told the item's index in the order, 0, through the current_order
		// extra.
		assertEquals(0, edit.getIntent().getIntExtra("current_order", -1));
		assertEquals("Roast duck", text(page(edit, R.id.detailfood_list), R.id.food_name));
	}
}
