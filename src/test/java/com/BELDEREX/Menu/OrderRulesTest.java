/*
 * Checks the plain data rules beneath the menu and the order: sorting and summing items by course,
 * closing up course gaps, half-portion pricing, currency formatting and splitting a side-dish
 * category into rows. Each test builds its own Order, OrderItem, Restaurant or Category objects
 * directly rather than going through the screens. The half-price test first installs a Restaurant
 * into the content provider, because OrderItem pricing reads the half price from there.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import com.BELDEREX.Data.Category;
import com.BELDEREX.Data.Food;
import com.BELDEREX.Data.Order;
import com.BELDEREX.Data.OrderItem;
import com.BELDEREX.Data.Restaurant;
import com.BELDEREX.Util.Utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/** The rules that the menu and the order rest on. */
public class OrderRulesTest extends AppTestBase {
	/**
	 * Builds an item with just the fields these rules use: course, unit price and count.
	 */
	private static OrderItem item(int course, float price, int count) {
		OrderItem item = new OrderItem(RuntimeEnvironment.getApplication());
		item.setImplicitOrder(course);
		item.setPriceFood(price);
		item.setFoodCount(count);
		return item;
	}

	/**
	 * Joins the course numbers in list order, so "13" means the course-1 item comes before the
	 * course-3 item.
	 */
	private static String courses(Order order) {
		StringBuilder s = new StringBuilder();
		for (OrderItem item : order.getOrderList())
			s.append(item.getImplicitOrder());
		return s.toString();
	}

	@Test
	public void orderSumsAndSortsByCourse() {
		Order order = new Order();
		// Soup is course 3, 2 × 50 = 100; the next item is course 1, 1 × 70 = 70.
		OrderItem soup = item(3, 50, 2);
		order.addOrderItem(soup);
		order.addOrderItem(item(1, 70, 1));
		// Soup went in first but is listed second, so adding keeps the list sorted by course.
		assertEquals("13", courses(order));
		assertEquals(170f, order.getTotalSum(), 0);
		// The item at index 0 (course 1) moves to course 4, and the list re-sorts to "34".
		order.setImplicitOrder(0, 4);
		assertEquals("34", courses(order));
		order.deleteOrderItem(soup);
		// The total is recomputed after deletion: 170 − 100 = 70.
		assertEquals(70f, order.getTotalSum(), 0);
	}

	@Test
	public void emptyCoursesAreClosedUp() {
		Order order = new Order();
		order.addOrderItem(item(2, 1, 1));
		order.addOrderItem(item(4, 1, 1));
		// Courses 2 and 4 have gaps before them; they are renumbered from 1 with no holes, giving
		// "12".
		order.deleteEmptyImplicitOrder();
		assertEquals("12", courses(order));
		order = new Order();
		order.addOrderItem(item(1, 1, 1));
		order.addOrderItem(item(4, 1, 1));
		order.addOrderItem(item(4, 1, 1));
		order.deleteEmptyImplicitOrder();
		// Items that share a course keep sharing one after renumbering: 1, 4, 4 becomes 1, 2, 2.
		assertEquals("122", courses(order));
	}

	@Test
	public void halfPortionsArePricedByTheRestaurantsHalfPrice() {
		Restaurant r = new Restaurant();
		r.setHalfPrice("60");
		// The half price is read from the current restaurant, so it has to be set before any half
		// item is priced.
		Utility.getContentProvider(RuntimeEnvironment.getApplication()).setCurrentRestaurant(r);
		OrderItem half = item(1, 50, 0);
		// The count is given as a string with a decimal comma, as typed in a locale that uses one.
		half.setFoodCount("0,5");
		half.setPriceSlide(30);
		// The 60 % applies to the food and the side dish together: (50 + 30) × 60 / 100 = 48.
		assertEquals(48f, half.getTotalPrice(), 1e-4);
		half.setFoodCount(0);
		// A count of 0 prices the item at 0, even after it was a half portion.
		assertEquals(0f, half.getTotalPrice(), 0);
		// A whole portion is just unit price × count: 80 × 2 = 160.
		assertEquals(160f, item(1, 80, 2).getTotalPrice(), 0);
	}

	@Test
	public void currenciesFormatWithTheirSymbolOnTheirSide() {
		// With rounding on, code 0 gives 12.6 → "13" with the symbol after the value.
		assertEquals("13 Кč", Utility.getCurrencyValSingle(0, 12.6f, true));
		// Code 1 puts its symbol before the value, and unrounded output keeps two decimals with a
		// comma.
		assertEquals("€ 12,60", Utility.getCurrencyValSingle(1, 12.6f, false));
		// getCurrencyVal differs from getCurrencyValSingle by the trailing newline.
		assertEquals("$ 13\n", Utility.getCurrencyVal(2, 12.6f, true));
		assertEquals("12,60 Ru\n", Utility.getCurrencyVal(4, 12.6f, false));
		// formatPrice without rounding gives the same two-decimal, comma form without any symbol.
		assertEquals("12,60", Utility.formatPrice(12.6f, false));
	}

	@Test
	public void sideListHoldsOnlyTheFoodsSideCategoryByThrees() {
		// Two side categories whose foods have IDs c·10 + f and order IDs that run backwards (4,
		// 3, 2, 1), so sorting by order ID reverses them.
		HashMap<Integer, Category> map = new HashMap<Integer, Category>();
		for (int c = 1; c <= 2; c++) {
			Category cat = new Category();
			cat.setID("" + c);
			cat.setSide("1");
			for (int f = 1; f <= 4; f++) {
				Food food = new Food();
				food.setID("" + (c * 10 + f));
				food.setOrderID("" + (5 - f));
				cat.addFoodItem(food);
			}
			map.put(c, cat);
		}
		Restaurant r = new Restaurant();
		r.setCategoryList(map);
		// Only category 2 is asked for. Its foods sorted by order ID are 24, 23, 22, 21, and in
		// rows of three that gives [24, 23, 22] and [21].
		ArrayList<ArrayList<Food>> rows = r.getCategorySideListAdapter(2);
		assertEquals(2, rows.size());
		assertEquals(24, rows.get(0).get(0).getID());
		assertEquals(3, rows.get(0).size());
		assertEquals(21, rows.get(1).get(0).getID());
	}
}
