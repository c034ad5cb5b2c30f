/*
 * Opens a food's detail page from a category page and checks its labels. It then checks that like,
 * note and side dish choices reach the order only when the food is selected.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.BELDEREX.Data.OrderItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The food detail pages. */
public class FoodDetailTest extends AppTestBase {
	/**
	 * Clicks the given row on the shown category page and returns the DetailFoodList it starts;
	 * OrderListTest reuses it.
	 */
	static DetailFoodList openFood(CategoryDetailList pages, int row) {
		ListView foods = (ListView) page(pages, R.id.detailfood_list).findViewById(R.id.food_list);
		clickRow(foods, row);
		return next(pages, DetailFoodList.class);
	}

	@Test
	public void pricesLikeNoteSideDishAndSelectAddTheFoodToTheOrder() throws Exception {
		DetailFoodList detail = openFood(openCategory(openRestaurant("Golden Goose"), 1), 0);
		View page = page(detail, R.id.detailfood_list);
		assertEquals("Roast duck", text(page, R.id.food_name));
		assertEquals("Half a duck", text(page, R.id.food_description));
		// The price shows a second line in euros below the crowns.
		assertEquals("250 Кč\n€ 10,00\n", text(page, R.id.food_price));
		page.findViewById(R.id.like).performClick();
		page.findViewById(R.id.like).performClick();
		// After two taps on like the count reads 11, and the selected item later reports
		// isAddLike.
		assertEquals("11", text(page, R.id.like_text));

		page.findViewById(R.id.note).performClick();
		Dialog note = ShadowDialog.getLatestDialog();
		LinearLayout presets = (LinearLayout) note.findViewById(R.id.list_panel);
		assertEquals(1, presets.getChildCount());
		// The note dialog offers one preset. Tapping it fills the dropdown text, and the typed
		// note is joined after it with a newline.
		presets.getChildAt(0).findViewById(R.id.note_button).performClick();
		assertEquals("well done", ((android.widget.TextView) note.findViewById(R.id.dropdown_text)).getText().toString());
		((EditText) note.findViewById(R.id.note_text)).setText("no onions");
		note.findViewById(R.id.confirm).performClick();

		ListView sides = (ListView) page.findViewById(R.id.side_list);
		View row = sides.getAdapter().getView(0, null, sides);
		assertEquals("Dumplings", text(row, R.id.side_name1));
		assertEquals("Potatoes", text(row, R.id.side_name2));
		row.findViewById(R.id.side_ico1).performClick();

		// Like, note and side dish stay on the page until select, so the order is still empty
		// here.
		assertEquals(0, currentOrder().getOrderList().size());
		page.findViewById(R.id.select).performClick();
		OrderItem item = currentOrder().getOrderList().get(0);
		assertEquals(201, item.getFoodID());
		assertEquals(401, item.getSlideID());
		assertEquals("well done\nno onions", item.getFoodNote());
		assertEquals(true, item.isAddLike());
		// 280 is the duck's 250 plus 30 for side 401, Dumplings.
		assertEquals(280f, currentOrder().getTotalSum(), 0);
		assertEquals("280 Кč", text(detail.getWindow().getDecorView(), R.id.order_price));
		row.findViewById(R.id.side_ico1).performClick(); // a second tap takes the side dish off
		assertEquals(250f, currentOrder().getTotalSum(), 0);
	}
}
