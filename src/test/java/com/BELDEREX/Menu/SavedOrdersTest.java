/*
 * Checks saved orders from start to finish: saving up to five, the limit toast, the pager of saved
 * orders, recycling rows between half and whole portions, choosing a saved order as the current
 * one, deleting it, and keeping the header total in step. The test builds an order of a half
 * garlic soup (30) and a goulash soup (70), 100 in all, then adds a second goulash to make 170.
 * Saved orders come back from the content provider cache and appear as pages of a ViewPager.
 */
package com.BELDEREX.Menu;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.BELDEREX.Util.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Saved orders, a half portion among them; the header total follows after save and after choose. */
public class SavedOrdersTest extends AppTestBase {
	@Test
	public void upToFiveOrdersAreSavedShownChosenAndDeleted() throws Exception {
		CategoryDetailList pages = openCategory(openRestaurant("Golden Goose"), 0);
		count(pages, 0, 1);
		count(pages, 0, -1); // a half garlic soup: 60 % of 50
		count(pages, 1, 1); // a goulash soup, 70
		OrderList orders = orderList(pages);
		// The first save stores the order at 100.
		click(orders, R.id.save_order);
		assertEquals(orders.getString(R.string.save_order_text), ShadowToast.getTextOfLatestToast());
		// Adding a goulash (2 × 70 + 30 = 170) changes only the current order, not the copy
		// already saved.
		OrderListTest.row(orders, 1).findViewById(R.id.plus).performClick(); // the current order goes on changing, and its header follows
		assertEquals("170 Кč", text(orders.getWindow().getDecorView(), R.id.order_price));
		for (int i = 0; i < 4; i++)
			click(orders, R.id.save_order);
		// Five orders are already saved, so a sixth is refused with error6.
		click(orders, R.id.save_order);
		assertEquals(orders.getString(R.string.error6), ShadowToast.getTextOfLatestToast());

		click(orders, R.id.myorders);
		MyOrders mine = next(orders, MyOrders.class);
		assertEquals(5, ((ViewPager) mine.findViewById(R.id.myorders_list)).getAdapter().getCount());
		View page = page(mine, R.id.myorders_list);
		// The first page is the first order saved, still at 100, and its name includes the total.
		assertEquals("< My order (100 Кč\n) >", text(page, R.id.order_name));
		GridView items = (GridView) page.findViewById(R.id.orderitem_list);
		assertEquals("Garlic soup", text(items.getAdapter().getView(0, null, items), R.id.list_name));
		// Row 0 is a half portion. Its view is passed back as the recycled view for whole row 1,
		// which has to hide the half-portion dot.
		View recycled = items.getAdapter().getView(1, items.getAdapter().getView(0, null, items), items); // a half row shows a whole one
		assertEquals(View.GONE, recycled.findViewById(R.id.dot).getVisibility());

		// Before choosing, the header still shows the current order at 170.
		assertEquals("170 Кč", text(mine.getWindow().getDecorView(), R.id.order_price));
		page.findViewById(R.id.choose).performClick();
		// Choosing replaces the current order, so the goulash is back to a count of 1 and the
		// header shows 100.
		assertEquals(1, currentOrder().getOrderList().get(1).getFoodCount());
		assertEquals("100 Кč", text(mine.getWindow().getDecorView(), R.id.order_price));

		page.findViewById(R.id.delete).performClick();
		// Deleting removes the order from the cache and from the pager.
		assertEquals(4, Utility.getContentProvider(mine).getCachedOrders(mine).size());
		assertEquals(4, ((ViewPager) mine.findViewById(R.id.myorders_list)).getAdapter().getCount());

		click(mine, R.id.order);
		OrderList chosen = next(mine, OrderList.class);
		// The chosen order is now the current one, so another goulash brings it back to 170.
		OrderListTest.row(chosen, 1).findViewById(R.id.plus).performClick();
		assertEquals("170 Кč", text(chosen.getWindow().getDecorView(), R.id.order_price));
	}
}
